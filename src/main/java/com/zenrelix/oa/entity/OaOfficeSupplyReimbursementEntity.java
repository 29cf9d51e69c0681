/*
 * Holds one office-supply reimbursement request as a MyBatis-Plus row, with each field bound to
 * its column by the annotation above it. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString for all fields. The record carries the applicant and department, the
 * amount as BigDecimal so money keeps exact decimal scale, the reason, each approver's opinion as
 * free text, the attachment string and the id of the summary application it belongs to.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 通用办公用品报销
 */
@Data
@TableName("oa_office_supply_reimbrusement")
public class OaOfficeSupplyReimbursementEntity {

    /**
     * Primary key mapped to column ID; MyBatis-Plus uses it as the key for its by-id select,
     * update and delete operations.
     */
    @TableId("ID")
    private String id;

    /**
     * 申请日期
     */
    @TableField("APPLICATION_DATE")
    private Date applicationDate;

    /**
     * 申请人账号
     */
    @TableField("APPLICATION_ID")
    private String applicationId;

    /**
     * 申请人姓名
     */
    @TableField("APPLICANT_NAME")
    private String applicantName;

    /**
     * 申请部门
     */
    @TableField("APPLICATION_DEPT")
    private String applicationDept;
    /**
     * 报销金额
     */
    @TableField("REIMBURSEMENT_AMOUNT")
    private BigDecimal reimbursementAmount;

    /**
     * 报销原因
     */
    @TableField("REIMBURSEMENT_REASON")
    private String reimbursementReason;
    /**
     * 采购部门负责人
     */
    @TableField("ADMINISTRATION_DIRECTOR")
    private String administrationDirector;

    /**
     * 副总办意见
     */
    @TableField("PRESIDENT_ASSISTANT")
    private String presidentAssistant;
    /**
     * 财务高管意见
     */
    @TableField("SENIOR_FINANCIAL_OFFICER_OPINION")
    private String seniorFinancialOfficerOpinion;

    /**
     * 总裁意见
     */
    @TableField("PRESIDET_OPINION")
    private String presidetOpinion;

    /**
     * 附件
     */
    @TableField("APPLY_UPLOADS")
    private String applyUploads;

    /**
     * 汇总申请单ID
     */
    @TableField("SUM_APPLY_ID")
    private String sumApplyId;
}
