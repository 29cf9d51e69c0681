/*
 * Read model for one reimbursement, serialized to JSON. It holds the reimbursement's own fields
 * alongside fields for the linked application named by sumApplyId: its content, year, quarter and
 * a list of detail models.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailModel;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaOfficeSupplyReimbursementInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 申请人
     */
    @JsonProperty("applicantName")
    private String applicantName;

    /**
     * 申请时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    @JsonProperty("applicationDate")
    private Date applicationDate;

    /**
     * 申请部门
     */
    @JsonProperty("applicationDept")
    private String applicationDept;

    /**
     * 申请人id
     */
    @JsonProperty("applicationId")
    private String applicationId;

    /**
     * 报销金额
     */
    @JsonProperty("reimbursementAmount")
    private String reimbursementAmount;

    /**
     * 报销理由
     */
    @JsonProperty("reimbursementReason")
    private String reimbursementReason;

    /**
     * 申请报销的附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;

    /**
     * 关联申请总表
     */
    @JsonProperty("sumApplyId")
    private String sumApplyId;

    /**
     * 具体购买物品-申请内容
     */
    private String sumApplyContent;

    /**
     * 申请的年份
     */
    private String sumApplyYear;

    /**
     * 申请的季度
     */
    private String sumApplyQuarter;

    /**
     * 申请的具体内容
     */
    private List<OaOfficeSuppliesApplicationDetailModel> oaOfficeSuppliesApplicationDetailList;
}
