package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBudgetChangeEntity;

/**
 * OaBudgetChange 数据访问
 */
public interface OaBudgetChangeMapper extends BaseMapper<OaBudgetChangeEntity> {

}
