/*
 * Moves the stored applied quantity of purchase plans up or down, one entry at a time: each entry
 * reads its plan, adjusts the count with BigDecimal and writes the row back.
 */
package com.zenrelix.purchase.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;
import com.zenrelix.purchase.mapper.OaPurchasePlanMapper;
import com.zenrelix.purchase.model.oaPurchasePlan.OaPurchasePlanUpCountVO;
import com.zenrelix.purchase.service.OaPurchasePlanService;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.List;

/**
 * 采购计划
 */
@Service
public class OaPurchasePlanServiceImpl extends ServiceImpl<OaPurchasePlanMapper, OaPurchasePlanEntity> implements OaPurchasePlanService {

    @Override
    public void updateAppliedCount(List<OaPurchasePlanUpCountVO> list, String type) {
        for (OaPurchasePlanUpCountVO vo : list) {
            // An empty planId skips the lookup; a plan that is not found or a null amount skips
            // the entry with no error.
            OaPurchasePlanEntity plan = StrUtil.isEmpty(vo.getPlanId()) ? null : this.getById(vo.getPlanId());
            if (plan == null || vo.getAmount() == null) {
                continue;
            }
            // The count is stored as text, and empty or null counts as "0"; text that is not a
            // number throws NumberFormatException.
            BigDecimal applied = new BigDecimal(StrUtil.isNotEmpty(plan.getAppliedCount()) ? plan.getAppliedCount() : "0");
            BigDecimal amount = new BigDecimal(vo.getAmount());
            // Only the exact string "subtract" subtracts; any other type, null included, adds. For
            // example "5" minus 3 gives "2", and "1" minus 3 gives "-2".
            applied = "subtract".equals(type) ? applied.subtract(amount) : applied.add(amount);
            plan.setAppliedCount(applied.toString());
            // One update per entry; a plan listed twice is read again each time, so both changes
            // add up.
            this.updateById(plan);
        }
    }
}
