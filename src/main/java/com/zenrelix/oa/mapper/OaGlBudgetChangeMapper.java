package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaGlBudgetChangeEntity;

/**
 * OaGlBudgetChange 数据访问
 */
public interface OaGlBudgetChangeMapper extends BaseMapper<OaGlBudgetChangeEntity> {

}
