/*
 * Carries one profit application for a sale quotation as a flat JSON view object, with customer,
 * three-level service region, amount and company fields, plus attachments and six lists of profit
 * detail rows. Lombok generates the accessors, and Jackson reads and writes each field under the
 * key named in its annotation.
 */
package com.zenrelix.quotation.model.oasalequotationprofitapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.quotation.model.oaSaleQuotationProfitDetailApply.OaSaleQuotationProfitDetailApplyModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, lists
 * included. Setters store the given reference and getters return it, so changing a returned list
 * changes this object.
 */
@Data
public class OaSaleQuotationProfitApplyInfoVO {

    /**
     * Each JSON key is pinned by its annotation, so renaming a Java field does not change the wire
     * format.
     */
    @JsonProperty("id")
    private String id;

    /**
     * 配送方式 自提配送
     */
    @JsonProperty("distributionMethod")
    private String distributionMethod;

    /**
     * 流水号
     */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /**
     * 销售人员
     */
    @JsonProperty("saleId")
    private String saleId;

    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 类型
     */
    @JsonProperty("productType")
    private String productType;

    /**
     * 服务区域和单价id
     */
    @JsonProperty("regionId")
    private String regionId;

    /**
     * 报价单id
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 客户地址
     */
    @JsonProperty("address")
    private String address;

    /**
     * 服务区域第三级
     */
    @JsonProperty("region")
    private String region;

    /**
     * 服务区域第三级名——
     */
    @JsonProperty("regionName")
    private String regionName;

    /**
     * 服务区域第一级
     */
    @JsonProperty("prov")
    private String prov;

    /**
     * 服务区域第一级名——
     */
    @JsonProperty("provName")
    private String provName;

    /**
     * 服务区域第二级
     */
    @JsonProperty("city")
    private String city;

    /**
     * 服务区域第二级名——
     */
    @JsonProperty("cityName")
    private String cityName;

    /**
     * 产品id
     */
    @JsonProperty("productId")
    private String productId;

    /**
     * 金额
     */
    @JsonProperty("amount")
    private String amount;

    /**
     * 金额大写
     */
    @JsonProperty("amountCapital")
    private String amountCapital;

    /**
     * 公司Id
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 经销商创建公司
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     *  商务经理公司
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

    /**
     * 商机名称
     */
    @JsonProperty("oppName")
    private String oppName;

    /**
     * The category id and name are independent strings, and nothing here checks that they match.
     */
    @JsonProperty("productCategoryId")
    private String productCategoryId;

    @JsonProperty("productCategoryName")
    private String productCategoryName;

    /**
     * Any field missing from the incoming JSON, this list included, stays null rather than empty,
     * so callers should check before iterating.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * All six detail lists share one element type and differ only by their field and key name.
     */
    @JsonProperty("saleList")
    private List<OaSaleQuotationProfitDetailApplyModel> saleList;

    @JsonProperty("executeList")
    private List<OaSaleQuotationProfitDetailApplyModel> executeList;

    @JsonProperty("devList")
    private List<OaSaleQuotationProfitDetailApplyModel> devList;

    @JsonProperty("businessList")
    private List<OaSaleQuotationProfitDetailApplyModel> businessList;

    @JsonProperty("profitList")
    private List<OaSaleQuotationProfitDetailApplyModel> profitList;

    /**
     * This list holds the same detail model as the five above under its own separate key.
     */
    @JsonProperty("oaSaleQuotationProfitApplyList")
    private List<OaSaleQuotationProfitDetailApplyModel> oaSaleQuotationProfitApplyList;
}
