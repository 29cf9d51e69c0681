/*
 * Holds one borrow application for JSON output, each field bound to a fixed key by @JsonProperty.
 * creatorTime is written as text in the "yyyy-MM-dd HH:mm:ss" pattern at GMT+8, but borrowDate and
 * borrowDateEnd stay raw Long values, so clients receive two date forms. The yes/no style flags
 * isBorrowProtocol and isHaveDeposit are plain strings.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaShBorrowApplicationInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 创建人员主键
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 所属部门
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 借内用人
     */
    @JsonProperty("borrowUser")
    private String borrowUser;

    /**
     * 外借日期
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;

    /**
     * 预计归还日期
     */
    @JsonProperty("borrowDateEnd")
    private Long borrowDateEnd;

    /**
     * 是否办理借用手续
     */
    @JsonProperty("isBorrowProtocol")
    private String isBorrowProtocol;

    /**
     * 是否要押金
     */
    @JsonProperty("isHaveDeposit")
    private String isHaveDeposit;

    /**
     * 借用事由、数量
     */
    @JsonProperty("description")
    private String description;

    /**
     * 明细文件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 外借协议=明细文件
     */
    @JsonProperty("attachmentsBorrowProtocol")
    private String attachmentsBorrowProtocol;

    /**
     * 审批人员
     */
    @JsonProperty("approverUser")
    private String approverUser;

    /**
     * 负责审批人员地址
     */
    @JsonProperty("approverUserArea")
    private String approverUserArea;

}
