package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmProductRelationEntity;

/**
 * 客户产品关系
 */
public interface CrmProductRelationMapper extends BaseMapper<CrmProductRelationEntity> {
}
