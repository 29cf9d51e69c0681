/*
 * Project question states, each pairing a stored string code with a display name, running from
 * draft and approval through development, pending, accepted and rejected.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 项目问题状态
 */
@Getter
@AllArgsConstructor
public enum ProjectQuestionStateEnum {
    STATE_DRAFT("draft", "草稿"),
    STATE_APPROVAL("approval", "审批中"),
    State_DEVELOPMENT("development", "开发中"),
    TODO("todo", "待处理"),
    STATE_ACCEPTED("accepted", "已受理"),
    STATE_REJECTED("rejected", "已驳回");

    private final String state;
    private final String name;
}
