/*
 * Holds one office-supply reimbursement row for list responses. Jackson writes each field under an
 * explicitly set JSON key, and Lombok @Data generates the accessors. applicationDate is written as
 * yyyy-MM-dd HH:mm:ss text in GMT+8 rather than as a number, and reimbursementAmount is a String.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaOfficeSupplyReimbursementListVO {
    private String id;
    /**
     * 申请人姓名
     */
    @JsonProperty("applicantName")
    private String applicantName;
    /**
     * 申请日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("applicationDate")
    private Date applicationDate;
    /**
     * 申请部门
     */
    @JsonProperty("applicationDept")
    private String applicationDept;
    /**
     * 申请人
     */
    @JsonProperty("applicationId")
    private String applicationId;
    /**
     * 报销金额
     */
    @JsonProperty("reimbursementAmount")
    private String reimbursementAmount;
    /**
     * 报销事由
     */
    @JsonProperty("reimbursementReason")
    private String reimbursementReason;
    /**
     * 审批附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 申请人或部门经理
     */
    @JsonProperty("sumApplyId")
    private String sumApplyId;
    @JsonProperty("flowState")
    private Integer flowState;
}
