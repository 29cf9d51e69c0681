package com.zenrelix.quotation.model.oasalequotationprofitapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 利润申请表
 *
 */
@Data
public class OaSaleQuotationProfitApplyListVO {
    /**
     * 主键Id
     */
    private String id;

    /**
     * 配送方式
     */
    @JsonProperty("distributionMethod")
    private String distributionMethod;

    /**
     * 申请单号
     */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /**
     * 业务员id
     */
    @JsonProperty("saleId")
    private String saleId;

    /**
     * 客户Id
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 产品类型
     */
    @JsonProperty("productType")
    private String productType;

    /**
     * 区域id
     */
    @JsonProperty("regionId")
    private String regionId;

    /**
     * 报价单id
     */
    @JsonProperty("quotationId")
    private String quotationId;

    /**
     * 运送地址
     */
    @JsonProperty("address")
    private String address;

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
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
}
