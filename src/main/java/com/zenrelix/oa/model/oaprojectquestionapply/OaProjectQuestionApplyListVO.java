package com.zenrelix.oa.model.oaprojectquestionapply;

import lombok.Data;

/**
 * 项目问题申请列表
 */
@Data
public class OaProjectQuestionApplyListVO {

    /** 主键 */
    private String id;
    /** 客户id */
    private String customerId;
    /** 项目id */
    private String projectId;
    /** 项目经理 */
    private String projectHeader;
    /** 问题类型 */
    private String type;
    /** 开始时间 */
    private Long startDate;
    /** 问题描述 */
    private String description;
    /** 优先级 */
    private String priority;
    /** 流程状态 */
    private Integer flowState;
}
