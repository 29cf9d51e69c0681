package com.zenrelix.visit.utils;

/**
 * 项目报备节点
 */
public enum ProjectReportingEnum {
    /** 草稿 */
    DRAFT_NODE("0", "草稿"),
    /** 审核中 */
    AUDIT_NODE("1", "审核中"),
    /** 审核通过 */
    PASS_NODE("2", "审核通过"),
    /** 重审 */
    RECONSIDER_NODE("3", "重审");

    private final String type;
    private final String desc;

    ProjectReportingEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
