/*
 * Holds one purchase inquiry record as plain fields that Jackson reads and writes as JSON, with
 * each key fixed by @JsonProperty rather than taken from the field name. It groups IDs for the
 * form, project, customer, company, salesperson, purchase order and buyer, and three pairs of
 * choice reason and result: a general pair, a business pair and a demander pair. It also holds a
 * list of detail rows and a list of attachment forms. Prices and results are kept as strings, so
 * no number conversion happens when the record is serialized or read.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaPurchaseDnquiryInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;
    /**
     * 流程主键
     */
    @JsonProperty("formId")
    private String formId;
    /**
     * 项目编号
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 客户编号
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 所属行业
     */
    @JsonProperty("industryType")
    private String industryType;
    /**
     * 所属区域
     */
    @JsonProperty("areaType")
    private String areaType;
    /**
     * 公司编号
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 业务员编号
     */
    @JsonProperty("salerId")
    private String salerId;
    /**
     * 业务员姓名
     */
    @JsonProperty("salerName")
    private String salerName;
    /**
     * 采购单ID
     */
    @JsonProperty("procureId")
    private String procureId;
    /**
     * 采购单编号
     */
    @JsonProperty("procureCode")
    private String procureCode;
    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;
    /**
     * 采购员ID
     */
    @JsonProperty("buyerId")
    private String buyerId;
    /**
     * 选择理由
     */
    @JsonProperty("chooseReason")
    private String chooseReason;
    /**
     * 选择结果
     */
    @JsonProperty("chooseResults")
    private String chooseResults;
    /**
     * 询价编号
     */
    @JsonProperty("inquiryId")
    private String inquiryId;
    /**
     * 创建者
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 明细
     */
    @JsonProperty("oapurchasednquiryList")
    private List<OaPurchaseDnquiryDetailModel> oaPurchaseDnquiryList;
    /**
     * 选择供应商
     */
    @JsonProperty("chooseSupplier")
    private String chooseSupplier;
    /**
     * 选择结果
     */
    @JsonProperty("chooseResultsSupplier")
    private String chooseResultsSupplier;
    /**
     * 采购价格
     */
    @JsonProperty("chooseSupplierPrice")
    private String chooseSupplierPrice;
    /**
     * 需求方
     */
    @JsonProperty("demanderId")
    private String demanderId;
    /**
     * 上传文件附件
     */
    @JsonProperty("attachList")
    private List<OaAttachmentCrForm> attachList;
    /**
     * 商务选择原因
     */
    @JsonProperty("businessChooseReason")
    private String businessChooseReason;
    /**
     * 商务选择结果
     */
    @JsonProperty("businessChooseResults")
    private String businessChooseResults;
    /**
     * 需求方选择理由
     */
    @JsonProperty("demanderChooseReason")
    private String demanderChooseReason;
    /**
     * 需求方选择结果
     */
    @JsonProperty("demanderChooseResults")
    private String demanderChooseResults;
    /**
     * 商务领导
     */
    @JsonProperty("businessLeader")
    private String businessLeader;
}
