/*
 * Lists the sources a work item can come from, each with a code kept as type and a Chinese label;
 * the only source defined is the project question.
 */
package com.zenrelix.workitem.utils;

/**
 * 工作项来源
 */
public enum WorkItemTypeEnum {
    /** 项目问题 */
    SOURCE_TYPE_PROJECTQUESTION("projectQuestion", "项目问题");

    private final String type;
    private final String desc;

    WorkItemTypeEnum(String type, String desc) {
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
