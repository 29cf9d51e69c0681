/*
 * Request body for submitting a sale quotation profit application through the workflow: customer,
 * region, product and company identifiers, attachments, and several lists of profit detail rows.
 * It extends FlowTaskRequest, so that class's workflow fields arrive in the same JSON object.
 * Lombok @Data generates the accessors Jackson binds through, but its equals and hashCode compare
 * only the fields declared here.
 */
package com.zenrelix.quotation.model.oasalequotationprofitapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.quotation.model.oaSaleQuotationProfitDetailApply.OaSaleQuotationProfitDetailApplyModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaSaleQuotationProfitApplyCrForm extends FlowTaskRequest {
    private String id;
    /**
     * 候选人名单
     */
    private Map<String,List<String>> candidateList;
    @JsonProperty("distributionMethod")
    private String distributionMethod;
    @JsonProperty("saleId")
    private String saleId;
    @JsonProperty("serialNumber")
    private String serialNumber;
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 产品类型
     */
    @JsonProperty("productType")
    private String productType;
    @JsonProperty("regionId")
    private String regionId;
    @JsonProperty("quotationId")
    private String quotationId;
    @JsonProperty("address")
    private String address;
    @JsonProperty("region")
    private String region;
    /**
     * Region, province and city each travel as an identifier plus a display name, and nothing here
     * keeps the two in step.
     */
    @JsonProperty("regionName")
    private String regionName;
    @JsonProperty("prov")
    private String prov;
    @JsonProperty("provName")
    private String provName;
    @JsonProperty("city")
    private String city;
    @JsonProperty("cityName")
    private String cityName;
    @JsonProperty("productId")
    private String productId;
    /**
     * 产品类别
     */
    @JsonProperty("productCategoryId")
    private String productCategoryId;
    /**
     * This is kept as a String, so no numeric check happens when the JSON is bound.
     */
    @JsonProperty("amount")
    private String amount;
    /**
     * 大写数量
     */
    @JsonProperty("amountCapital")
    private String amountCapital;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;
    /**
     * 销售员所属公司
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;
    /**
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * 利润信息
     */
    @JsonProperty("oasalequotationprofitapplyList")
    private List<OaSaleQuotationProfitDetailApplyModel> oasalequotationprofitapplyList;
    /**
     * 销售配置信息
     */
    @JsonProperty("saleList")
    private List<OaSaleQuotationProfitDetailApplyModel> saleList;
    /**
     * This list and the ones after it share one element type, so rows are told apart only by the
     * key they arrive under.
     */
    @JsonProperty("executeList")
    private List<OaSaleQuotationProfitDetailApplyModel> executeList;
    @JsonProperty("devList")
    private List<OaSaleQuotationProfitDetailApplyModel> devList;
    @JsonProperty("businessList")
    private List<OaSaleQuotationProfitDetailApplyModel> businessList;
    @JsonProperty("profitList")
    private List<OaSaleQuotationProfitDetailApplyModel> profitList;

}
