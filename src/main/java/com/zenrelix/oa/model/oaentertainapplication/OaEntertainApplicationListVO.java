package com.zenrelix.oa.model.oaentertainapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 招待申请
 */
@Data
public class OaEntertainApplicationListVO {
    /**
     * 主键
     */
    private String id;
    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请人员
     */
    @JsonProperty("creatorUser")
    private String creatorUser;
    /**
     * 申请部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;
    /**
     * 申请部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 招待日期
     */
    @JsonProperty("entertainDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date entertainDate;
    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 修改人
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 招待费用
     */
    @JsonProperty("entertainAmount")
    private String entertainAmount;
    /**
     * 招待单位
     */
    @JsonProperty("entertainEntity")
    private String entertainEntity;
    /**
     * 陪同人员
     */
    @JsonProperty("accompanyingPerson")
    private String accompanyingPerson;
    /**
     * 陪同人员
     */
    @JsonProperty("accompanyingPersonName")
    private String accompanyingPersonName;
    /**
     * 招待类型
     */
    @JsonProperty("entertainType")
    private String entertainType;
    /**
     * 招待类型
     */
    @JsonProperty("entertainTypeName")
    private String entertainTypeName;
    /**
     * 招待地址
     */
    @JsonProperty("entertainAddress")
    private String entertainAddress;
    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * 招待事由
     */
    @JsonProperty("description")
    private String description;
    /**
     * 买方是否结账
     */
    @JsonProperty("isBuyerBuy")
    private String isBuyerBuy;
    /**
     * 申请主题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

}
