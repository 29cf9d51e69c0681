package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkpurchaseapplydetaillistEntity;

/**
 * 项目采购申请明细
 */
public interface RkpurchaseapplydetaillistMapper extends BaseMapper<RkpurchaseapplydetaillistEntity> {

}
