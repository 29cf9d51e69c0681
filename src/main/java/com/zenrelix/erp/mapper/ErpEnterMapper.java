package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpEnterEntity;

/**
 * 物料入库单
 */
public interface ErpEnterMapper extends BaseMapper<ErpEnterEntity> {
}
