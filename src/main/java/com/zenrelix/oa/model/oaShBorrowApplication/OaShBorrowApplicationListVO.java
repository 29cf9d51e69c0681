/*
 * Holds one row of a borrow-application list for return as JSON. Lombok generates the accessors,
 * and Jackson reads them to write each field under the key named in its @JsonProperty, which
 * matches the field name. Apart from flowState, which is an Integer, and the three Date fields,
 * every field is a String, including the two yes/no style flags, so their text is passed through
 * as stored.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Jackson writes creatorTime as date and time to the second, but borrowDate and borrowDateEnd as
 * date only, so their time of day is dropped from the output. All three are formatted in the GMT+8
 * zone, whatever the server's default zone is.
 */
@Data
public class OaShBorrowApplicationListVO{
    /**
     * 主键
     */
    private String id;

    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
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
     * 申请部门
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 借用人
     */
    @JsonProperty("borrowUser")
    private String borrowUser;

    /**
     * 借用日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty("borrowDate")
    private Date borrowDate;

    /**
     * 归还日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty("borrowDateEnd")
    private Date borrowDateEnd;

    /**
     * 是否有签订借用协议
     */
    @JsonProperty("isBorrowProtocol")
    private String isBorrowProtocol;

    /**
     * 是否交纳押金
     */
    @JsonProperty("isHaveDeposit")
    private String isHaveDeposit;

    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 借用协议附件
     */
    @JsonProperty("attachmentsBorrowProtocol")
    private String attachmentsBorrowProtocol;

    /**
     * 审核人
     */
    @JsonProperty("approverUser")
    private String approverUser;

    /**
     * 审核人地区
     */
    @JsonProperty("approverUserArea")
    private String approverUserArea;

    /**
     * 状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

}
