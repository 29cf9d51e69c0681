package com.zenrelix.purchase.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;
import com.zenrelix.purchase.model.oaPurchasePlan.OaPurchasePlanUpCountVO;

import java.util.List;

/**
 * 采购计划
 */
public interface OaPurchasePlanService extends IService<OaPurchasePlanEntity> {

    /**
     * 按领用明细增减采购计划的已申请数量，type 为 add 或 subtract
     */
    void updateAppliedCount(List<OaPurchasePlanUpCountVO> list, String type);
}
