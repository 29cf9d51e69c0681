package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmProductBuyEntity;

/**
 * 采购产品
 */
public interface CrmProductBuyMapper extends BaseMapper<CrmProductBuyEntity> {
}
