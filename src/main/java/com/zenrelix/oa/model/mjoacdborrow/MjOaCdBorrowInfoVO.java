/*
 * Carries one seal-borrow application as a JSON-facing bean, with Lombok generating the accessors
 * and each @JsonProperty fixing the JSON key to the field's own name. Several values appear twice:
 * once as a stored id (sealType, applyCompany, sealBase) and once as a display name (sealTypeName,
 * applyCompanyName, sealBaseName), so a caller must fill both for the output to be complete. The
 * planned borrowDate and backDate and creatorTime are Long, while actualBorrowDate and
 * actualBackDate are String. As a result, the planned dates are written as JSON numbers and the
 * actual ones as text.
 */
package com.zenrelix.oa.model.mjoacdborrow;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 用印申请
 *
 */
@Data
public class MjOaCdBorrowInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     * 申请内容
     */
    @JsonProperty("applyContent")
    private String applyContent;
    /**
     * 印章库
     */
    @JsonProperty("sealBase")
    private String sealBase;
    /**
     * 申请公司
     */
    @JsonProperty("applyCompany")
    private String applyCompany;
    /**
     * 印章类别
     */
    @JsonProperty("sealType")
    private String sealType;
    /**
     * 借用时间
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;
    /**
     * 归还时间
     */
    @JsonProperty("backDate")
    private Long backDate;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 岗位id
     */
    @JsonProperty("postId")
    private String postId;
    /**
     * 部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 部门名称
     */
    @JsonProperty("deptName")
    private String deptName;
    /**
     * 岗位
     */
    @JsonProperty("postName")
    private String postName;
    /**
     * 创建人姓名
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 印章类别
     */
    @JsonProperty("sealTypeName")
    private String sealTypeName;
    /**
     * 申请公司
     */
    @JsonProperty("applyCompanyName")
    private String applyCompanyName;
    /**
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 印章库
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    /**
     * 实际借用时间
     */
    @JsonProperty("actualBorrowDate")
    private String actualBorrowDate;
    /**
     * 实际归还时间
     */
    @JsonProperty("actualBackDate")
    private String actualBackDate;
    /**
     * 借印人
     */
    @JsonProperty("borrowUserId")
    private String borrowUserId;
    /**
     * 归印人
     */
    @JsonProperty("backUserId")
    private String backUserId;

    /**
     * Held as a String rather than a number or boolean, so whatever mark value is set is written
     * to JSON as text under this key.
     */
    @JsonProperty("borrowEnabledMark")
    private String borrowEnabledMark;

}
