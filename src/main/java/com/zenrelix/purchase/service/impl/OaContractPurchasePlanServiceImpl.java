/*
 * Handles draft purchase plan rows that belong to a no-contract application and copies them into
 * the formal purchase plan table. Lookup and delete both filter on NO_CONTRACT_ID. insertPlan
 * converts each draft row into an OaPurchasePlanEntity, gives it a fresh id and a shared creation
 * time, and saves the batch through OaPurchasePlanService. insertPlan leaves the draft rows in
 * place, and deleteByNoContractId is a separate call.
 */
package com.zenrelix.purchase.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;
import com.zenrelix.purchase.mapper.OaContractPurchasePlanMapper;
import com.zenrelix.purchase.service.OaContractPurchasePlanService;
import com.zenrelix.purchase.service.OaPurchasePlanService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.List;

/**
 * 无合同采购计划
 */
@Service
public class OaContractPurchasePlanServiceImpl extends ServiceImpl<OaContractPurchasePlanMapper, OaContractPurchasePlanEntity> implements OaContractPurchasePlanService {

    /**
     * Service for the formal plan table, used only by insertPlan.
     */
    @Autowired
    private OaPurchasePlanService oaPurchasePlanService;

    @Override
    public List<OaContractPurchasePlanEntity> getPlanListByNoContractId(String noContractId) {
        QueryWrapper<OaContractPurchasePlanEntity> queryWrapper = new QueryWrapper<>();
        // Matches rows whose NO_CONTRACT_ID equals the given id; all matching rows are returned.
        queryWrapper.lambda().eq(OaContractPurchasePlanEntity::getNoContractId, noContractId);
        return this.list(queryWrapper);
    }

    @Override
    public boolean deleteByNoContractId(String noContractId) {
        QueryWrapper<OaContractPurchasePlanEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractPurchasePlanEntity::getNoContractId, noContractId);
        // Deletes every draft row of the application; returns false when no row matched.
        return this.remove(queryWrapper);
    }

    @Override
    public void insertPlan(List<OaContractPurchasePlanEntity> planList) {
        // Fields are matched by name, so the formal-only fields appliedCount, actualCount and
        // executionStatus are not filled from the draft.
        List<OaPurchasePlanEntity> list = JsonUtil.getJsonToList(planList, OaPurchasePlanEntity.class);
        // One Date for the whole batch, so all plans created in one call share the same creation
        // time.
        Date now = new Date();
        for (OaPurchasePlanEntity plan : list) {
            // Replaces the id copied from the draft row with a new one for each formal plan.
            plan.setId(RandomUtil.uuId());
            plan.setCreatorTime(now);
        }
        oaPurchasePlanService.saveBatch(list);
    }
}
