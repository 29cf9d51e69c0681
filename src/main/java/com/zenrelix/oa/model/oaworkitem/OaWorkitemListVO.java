package com.zenrelix.oa.model.oaworkitem;

import lombok.Data;

/**
 * 需求工作项申请列表
 */
@Data
public class OaWorkitemListVO extends OaWorkitemInfoVO {

    /** 实际开始时间 */
    private Long actualStartDate;
    /** 实际完成时间 */
    private Long actualEndDate;
    /** 逾期时间(天) */
    private String overdueTime;
    /** 评价等级 */
    private String evaluateGrade;
    /** 评价描述 */
    private String evaluateDescription;
    /** 流程状态 */
    private Integer flowState;
}
