package com.zenrelix.visit.service;

import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

/**
 * 招投标复盘
 */
public interface BeforeSaleBidReviewService {

    /**
     * 流程回调：复盘通过后把复盘说明和丢标原因写回招投标
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws WorkFlowException;
}
