/*
 * Carries one seal-borrowing application as a row for list responses, pairing stored ids (seal,
 * seal type, company, creator, post, department) with their display names so a client can show
 * text without further lookups. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString that Jackson uses to serialize it, with each field written under the key given in
 * @JsonProperty. The five Date fields hold the planned borrow period, the actual borrow period and
 * the application time. Each is written as a yyyy-MM-dd string in GMT+8, so the time of day is
 * dropped and an instant at 20:00 UTC appears as the following calendar day.
 */
package com.zenrelix.oa.model.mjoacdborrow;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 印章借用申请列表输出模型
 *
 */
@Data
public class MjOaCdBorrowListVO {
    /**
     * 主键
     */
    private String id;

    /**
     * 申请事由标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 申请事由
     */
    @JsonProperty("applyContent")
    private String applyContent;

    /**
     * 借用印章
     */
    @JsonProperty("sealBase")
    private String sealBase;

    /**
     * 申请人公司
     */
    @JsonProperty("applyCompany")
    private String applyCompany;

    /**
     * 印章类别
     */
    @JsonProperty("sealType")
    private String sealType;

    /**
     * 借用期限开始
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("borrowDate")
    private Date borrowDate;

    /**
     * 借用期限结束
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("backDate")
    private Date backDate;

    /**
     * 申请时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 申请人id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 岗位id
     */
    @JsonProperty("postId")
    private String postId;

    /**
     * 部门id
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 部门名称
     */
    @JsonProperty("deptName")
    private String deptName;

    /**
     * 岗位名称
     */
    @JsonProperty("postName")
    private String postName;

    /**
     * 申请人名称
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * 印章类别文本
     */
    @JsonProperty("sealTypeName")
    private String sealTypeName;

    /**
     * 申请人公司文本
     */
    @JsonProperty("applyCompanyName")
    private String applyCompanyName;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 印章名称
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;

    /**
     * 实际借用开始日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("actualBorrowDate")
    private Date actualBorrowDate;

    /**
     * 实际借用截至日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("actualBackDate")
    private Date actualBackDate;

    /**
     * 实际借用人Id
     */
    @JsonProperty("borrowUserId")
    private String borrowUserId;

    /**
     * 交印时借用人Id
     */
    @JsonProperty("backUserId")
    private String backUserId;

    /**
     * Written under the JSON key borrowEnabledMark and, like enabledMark below, typed as String
     * rather than Integer, so it is passed through in whatever text form it is set.
     */
    @JsonProperty("borrowEnabledMark")
    private String borrowEnabledMark;

    /**
     * 启用标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;

}
