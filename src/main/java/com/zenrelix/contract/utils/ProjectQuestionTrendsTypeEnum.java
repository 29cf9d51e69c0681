/*
 * Type codes for project question trend entries, create and audit, each with a display name.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 项目问题动态类型
 */
@Getter
@AllArgsConstructor
public enum ProjectQuestionTrendsTypeEnum {
    CREATE_TYPE("create", "创建"),
    AUDIT_TYPE("audit", "审核");

    private final String type;
    private final String name;
}
