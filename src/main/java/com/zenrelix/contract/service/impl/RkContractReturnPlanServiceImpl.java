/*
 * Reads return-plan rows: a contract's plans sorted by due date, and all plans that are past due
 * and not finished.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.mapper.RkContractReturnPlanMapper;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.contract.utils.ReturnPlanEnum;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同回款计划
 */
@Service
public class RkContractReturnPlanServiceImpl extends ServiceImpl<RkContractReturnPlanMapper, RkContractReturnPlanEntity> implements RkContractReturnPlanService {

    @Override
    public List<RkContractReturnPlanEntity> getPlanByContractId(String contractId) {
        QueryWrapper<RkContractReturnPlanEntity> queryWrapper = new QueryWrapper<>();
        // Plans come back with the earliest due date first.
        queryWrapper.lambda().eq(RkContractReturnPlanEntity::getContractId, contractId).orderByAsc(RkContractReturnPlanEntity::getDueDate);
        return this.list(queryWrapper);
    }

    @Override
    public List<RkContractReturnPlanEntity> getListOverdueType() {
        QueryWrapper<RkContractReturnPlanEntity> queryWrapper = new QueryWrapper<>();
        // A due date strictly before the start of today counts as overdue. A plan qualifies when
        // its state differs from END or is null; the null branch is needed because an SQL
        // inequality never matches a null state.
        queryWrapper.lambda().lt(RkContractReturnPlanEntity::getDueDate, DateUtil.parse(DateUtil.today()))
                .and(w -> w.ne(RkContractReturnPlanEntity::getReturnState, ReturnPlanEnum.END.getState())
                        .or().isNull(RkContractReturnPlanEntity::getReturnState));
        return this.list(queryWrapper);
    }
}
