package com.zenrelix.quotation.model.oasalequotationprofitapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.quotation.model.oaSaleQuotationProfitDetailApply.OaSaleQuotationProfitDetailApplyModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * 审批申请.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OaSaleQuotationProfitApplyUpForm extends FlowTaskRequest {
    /**
     * 主键.
     */
    private String id;

    /**
     * 候选人列表.
     */
    private Map<String, List<String>> candidateList;

    /**
     * 利润分配方式.
     */
    @JsonProperty("distributionMethod")
    private String distributionMethod;

    /**
     * 流程单据号.
     */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /**
     * 填单人.
     */
    @JsonProperty("saleId")
    private String saleId;

    /**
     * 客户编号.
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 流程类型.
     */
    @JsonProperty("productType")
    private String productType;

    /**
     * 流程用印区域.
     */
    @JsonProperty("regionId")
    private String regionId;

    /**
     * 报价单.
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 客户地址.
     */
    @JsonProperty("address")
    private String address;

    /**
     * 区.
     */
    @JsonProperty("region")
    private String region;

    /**
     * 区名称.
     */
    @JsonProperty("regionName")
    private String regionName;

    /**
     * 省.
     */
    @JsonProperty("prov")
    private String prov;

    /**
     * 省名称.
     */
    @JsonProperty("provName")
    private String provName;

    /**
     * 城市.
     */
    @JsonProperty("city")
    private String city;

    /**
     * 城市名称.
     */
    @JsonProperty("cityName")
    private String cityName;

    /**
     * 品牌.
     */
    @JsonProperty("productId")
    private String productId;

    /**
     * 商品分类.
     */
    @JsonProperty("productCategoryId")
    private String productCategoryId;

    /**
     * 合同额.
     */
    @JsonProperty("amount")
    private String amount;

    /**
     * 合同额大写.
     */
    @JsonProperty("amountCapital")
    private String amountCapital;

    /**
     * 公司类别.
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 报价创建人公司.
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * 当前登录人公司.
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

    /**
     * 附件上传.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * 部门分摊销售部.
     */
    @JsonProperty("saleList")
    private List<OaSaleQuotationProfitDetailApplyModel> saleList;

    /**
     * 部门分摊执行部.
     */
    @JsonProperty("executeList")
    private List<OaSaleQuotationProfitDetailApplyModel> executeList;

    /**
     * 部门分摊研发部.
     */
    @JsonProperty("devList")
    private List<OaSaleQuotationProfitDetailApplyModel> devList;

    /**
     * 部门分摊事业部.
     */
    @JsonProperty("businessList")
    private List<OaSaleQuotationProfitDetailApplyModel> businessList;

    /**
     * 部门分摊利润部.
     */
    @JsonProperty("profitList")
    private List<OaSaleQuotationProfitDetailApplyModel> profitList;

    /**
     * 明细数据.
     */
    @JsonProperty("oasalequotationprofitapplyList")
    private List<OaSaleQuotationProfitDetailApplyModel> oasalequotationprofitapplyList;
}
