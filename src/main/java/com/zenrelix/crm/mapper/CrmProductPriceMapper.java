package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmProductPriceEntity;

/**
 * 产品价格
 */
public interface CrmProductPriceMapper extends BaseMapper<CrmProductPriceEntity> {
}
