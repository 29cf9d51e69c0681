package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkPurchaseApplyListEntity;
import com.zenrelix.contract.entity.RkpurchaseapplydetaillistEntity;
import com.zenrelix.contract.model.rkpurchaseapply.RkPurchaseApplyListPagination;

import java.util.List;

/**
 * 项目采购申请清单
 */
public interface RkPurchaseApplyListService extends IService<RkpurchaseapplydetaillistEntity> {

    /**
     * 申购单下某物料的采购申请清单
     */
    List<RkPurchaseApplyListEntity> getListForAssets(RkPurchaseApplyListPagination pagination);

    /**
     * 以该编号为前缀的下一个申请编号，如 P1-M01-001
     */
    String maxApplyCode(String applyCode);
}
