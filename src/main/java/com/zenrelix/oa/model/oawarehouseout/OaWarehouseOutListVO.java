package com.zenrelix.oa.model.oawarehouseout;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 申请单据
 *
 */
@Data
public class OaWarehouseOutListVO {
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
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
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
     * 业务名称
     */
    @JsonProperty("bussinessName")
    private String bussinessName;

    /**
     * 所属部门
     */
    @JsonProperty("belongDept")
    private String belongDept;

    /**
     * 销售区域
     */
    @JsonProperty("bussinessArea")
    private String bussinessArea;

    /**
     * 交货日期
     */
    @JsonProperty("deliveryDate")
    private String deliveryDate;

    /**
     * 详细交货日期
     */
    @JsonProperty("deliveryDateContent")
    private String deliveryDateContent;

    /**
     * 审核人
     */
    @JsonProperty("approvedBy")
    private String approvedBy;

    /**
     * 有无回款约定
     */
    @JsonProperty("isBackMoney")
    private String isBackMoney;

    /**
     * 是否回执合同
     */
    @JsonProperty("isBackContract")
    private String isBackContract;

    /**
     * 产品属性
     */
    @JsonProperty("productType")
    private String productType;

    /**
     * 合同属性
     */
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 出库通知单附件
     */
    @JsonProperty("attachmentsOut")
    private String attachmentsOut;

    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 要货产品目录
     */
    @JsonProperty("attachmentsProduct")
    private String attachmentsProduct;

    /**
     * 询单
     */
    @JsonProperty("attachmentsInquiry")
    private String attachmentsInquiry;

    /**
     * 合同附件
     */
    @JsonProperty("attachmentsContract")
    private String attachmentsContract;

    /**
     * 工作流状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 流程编号
     */
    @JsonProperty("enCode")
    private String enCode;

    /**
     * 流程id
     */
    @JsonProperty("flowId")
    private String flowId;
}
