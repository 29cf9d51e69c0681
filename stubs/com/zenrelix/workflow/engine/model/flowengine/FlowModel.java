/*
 * Stand-in for the workflow engine (not rebuilt here): what a callback receives when an approval
 * ends.
 */
package com.zenrelix.workflow.engine.model.flowengine;

import lombok.Data;

import java.util.Map;

/**
 * 流程回调模型
 */
@Data
public class FlowModel {
    /** 表单数据 */
    private Map<String, Object> formData;
    /** 驳回步骤("0"为退回发起人) */
    private String rejectAgreeStep;
    /** 审批意见 */
    private String handleOpinion;
}
