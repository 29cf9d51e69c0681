package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkpurchaseapplydetaillistEntity;

/**
 * 项目采购申请明细
 */
public interface RkpurchaseapplydetaillistService extends IService<RkpurchaseapplydetaillistEntity> {

}
