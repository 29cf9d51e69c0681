package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmProductEntity;

/**
 * 自研产品
 */
public interface CrmProductMapper extends BaseMapper<CrmProductEntity> {
}
