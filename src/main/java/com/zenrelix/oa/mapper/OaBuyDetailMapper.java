package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBuyDetailEntity;

/**
 * OaBuyDetail 数据访问
 */
public interface OaBuyDetailMapper extends BaseMapper<OaBuyDetailEntity> {

}
