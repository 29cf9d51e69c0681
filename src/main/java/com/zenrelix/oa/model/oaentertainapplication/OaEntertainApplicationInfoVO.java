/*
 * Carries one entertainment application as a response or request body: fields about the requester,
 * the occasion, the linked business opportunity and project, and the list of detail entities
 * belonging to it. Jackson reads and writes each field under the key in its @JsonProperty. Every
 * key is camelCase except businessName, which uses BUSINESS_NAME, so clients must use that exact
 * key. Only creatorTime and entertainDate are Date values. Both are written as yyyy-MM-dd in
 * GMT+8, so the time of day is dropped and an instant after 16:00 UTC shows as the following
 * calendar day. Amounts, flags and lastModifyTime are plain strings passed through without any
 * formatting or checks.
 */
package com.zenrelix.oa.model.oaentertainapplication;

import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, the detail
 * list included. Two instances are therefore equal only when their lists hold equal entries in the
 * same order, and toString prints the whole list. No constructor is declared, so the implicit
 * no-argument one lets Jackson create an instance and then fill it. Any key absent from the input
 * leaves its field null, and that includes the detail list.
 */
@Data
public class OaEntertainApplicationInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;


    /**
     * 创建人
     */
    @JsonProperty("creatorUser")
    private String creatorUser;

    /**
     * 创建人部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;

    /**
     * 创建人部门id
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    /**
     * 招待日期
     */
    @JsonProperty("entertainDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date entertainDate;

    /**
     * 公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 最后修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 最后的 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 申请招待金额
     */
    @JsonProperty("entertainAmount")
    private String entertainAmount;

    /**
     * 目标客户id
     */
    @JsonProperty("entertainEntity")
    private String entertainEntity;

    /**
     * 陪同人员id
     */
    @JsonProperty("accompanyingPerson")
    private String accompanyingPerson;
    /**
     * 陪同人员名称
     */
    @JsonProperty("accompanyingPersonName")
    private String accompanyingPersonName;
    /**
     * 招待类型
     */
    @JsonProperty("entertainType")
    private String entertainType;
    /**
     * 招待类型名称
     */
    @JsonProperty("entertainTypeName")
    private String entertainTypeName;

    /**
     * 招待地点
     */
    @JsonProperty("entertainAddress")
    private String entertainAddress;

    /**
     * 事情说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 客户是否自付
     */
    @JsonProperty("isBuyerBuy")
    private String isBuyerBuy;
    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 商机id
     */
    @JsonProperty("businessId")
    private String businessId;
    /**
     * 商机名称
     */
    @JsonProperty("BUSINESS_NAME")
    private String businessName;
    /**
     * 商机中心id
     */
    @JsonProperty("businessCenterId")
    private String businessCenterId;
    /**
     * 商机中心
     */
    @JsonProperty("businessCenter")
    private String businessCenter;
    /**
     * 商机片区id
     */
    @JsonProperty("businessAreaId")
    private String businessAreaId;
    /**
     * 商机片区
     */
    @JsonProperty("businessArea")
    private String businessArea;

    /**
     * 项目明细进度
     */
    @JsonProperty("detailProgress")
    private String detailProgress;
    /**
     * 营销招待明细
     */
    @JsonProperty("saleEntertainDetail")
    private String saleEntertainDetail;
    /**
     * 工程项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 工程项目ID
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 照片上传
     */
    @JsonProperty("picAttachments")
    private String picAttachments;
    /**
     * 营销招待总费用
     */
    @JsonProperty("costTotal")
    private String costTotal;
    /**
     * 负责营销业务员
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 招待申请明细列表
     */
    @JsonProperty("oaEntertainApplicationDetailList")
    private List<OaEntertainApplicationDetailEntity> oaEntertainApplicationDetailList;
    /**
     * 工程片区id
     */
    @JsonProperty("engineeringAreaId")
    private String engineeringAreaId;
    /**
     * 工程片区
     */
    @JsonProperty("engineeringArea")
    private String engineeringArea;
    /**
     * 区域经理
     */
    @JsonProperty("areaManager")
    private String areaManager;
    /**
     * 是否商机组长
     */
    @JsonProperty("isLeader")
    private String isLeader;

}
