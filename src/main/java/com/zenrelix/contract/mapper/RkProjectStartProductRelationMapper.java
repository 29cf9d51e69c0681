package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectStartProductRelationEntity;

/**
 * 项目开工关联产品
 */
public interface RkProjectStartProductRelationMapper extends BaseMapper<RkProjectStartProductRelationEntity> {

}
