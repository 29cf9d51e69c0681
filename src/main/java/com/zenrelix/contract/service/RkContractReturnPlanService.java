package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;

import java.util.List;

/**
 * 合同回款计划
 */
public interface RkContractReturnPlanService extends IService<RkContractReturnPlanEntity> {

    /**
     * 合同的回款计划，按到期日期排序
     */
    List<RkContractReturnPlanEntity> getPlanByContractId(String contractId);

    /**
     * 已到期且未回款完成的回款计划
     */
    List<RkContractReturnPlanEntity> getListOverdueType();
}
