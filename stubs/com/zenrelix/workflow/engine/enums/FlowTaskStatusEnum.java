/*
 * Stand-in for the workflow engine (not rebuilt here): the task statuses that the forms and the
 * stand-in set.
 */
package com.zenrelix.workflow.engine.enums;

/**
 * 流程任务状态
 */
public enum FlowTaskStatusEnum {
    /** 草稿 */
    Draft(0),
    /** 待审 */
    Handle(1),
    /** 通过 */
    Adopt(2),
    /** 驳回 */
    Reject(3);

    private final Integer code;

    FlowTaskStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
