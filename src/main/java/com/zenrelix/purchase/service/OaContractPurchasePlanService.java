package com.zenrelix.purchase.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;

import java.util.List;

/**
 * 无合同采购计划
 */
public interface OaContractPurchasePlanService extends IService<OaContractPurchasePlanEntity> {

    /**
     * 无合同申请的采购计划
     */
    List<OaContractPurchasePlanEntity> getPlanListByNoContractId(String noContractId);

    /**
     * 删除无合同申请的采购计划
     */
    boolean deleteByNoContractId(String noContractId);

    /**
     * 审核通过后生成正式采购计划
     */
    void insertPlan(List<OaContractPurchasePlanEntity> planList);
}
