/*
 * Names the string codes "0" to "3" stored for a project report's approval node, so code compares
 * against constants.
 */
package com.zenrelix.visit.utils;

/**
 * 项目报备节点
 */
public enum ProjectReportingEnum {
    /** 草稿 */
    DRAFT_NODE("0"),
    /** 审核中 */
    AUDIT_NODE("1"),
    /** 审核通过 */
    PASS_NODE("2"),
    /** 重审 */
    RECONSIDER_NODE("3");

    private final String type;

    ProjectReportingEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
