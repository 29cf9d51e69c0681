/*
 * Carries a purchase application's fields, plus its detail, budget-change and goods rows, as a
 * JSON-bound form that also extends the workflow task request. Lombok's @Data generates the
 * accessors and the equals, hashCode and toString methods, and holds no logic beyond that. Each
 * @JsonProperty name here matches its field name, so the wire names equal the Java names.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 采购申请
 */
@Data
public class OaBudgetBuyUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Each String key maps to a list of Strings, bound under "candidateList" by default naming,
     * and the form does not check either side.
     */
    private Map<String, List<String>> candidateList;
    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     * 内容描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 是否调整预算
     */
    @JsonProperty("isChangeBudget")
    private String isChangeBudget;
    /**
     * 申请人采购
     */
    @JsonProperty("applyBuySelf")
    private String applyBuySelf;
    /**
     * 公司用章情况
     */
    @JsonProperty("sealType")
    private String sealType;
    /**
     * 申请方式
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 申请附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 所属部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 更新时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * Detail rows are bound straight into entity objects, so the JSON keys must match the entity's
     * property names.
     */
    @JsonProperty("oaBuyDetailList")
    private List<OaBuyDetailEntity> oaBuyDetailList;
    /**
     * Budget-change rows use a model type rather than an entity, and nothing here ties them to the
     * isChangeBudget flag.
     */
    @JsonProperty("oaBudgetChangeList")
    private List<OaBudgetChangeModel> oaBudgetChangeList;
    @JsonProperty("jobType")
    private String jobType;
    @JsonProperty("bandName")
    private String bandName;
    @JsonProperty("oaBuyGoodsList")
    private List<OaBuyGoodsEntity> oaBuyGoodsList;
    @JsonProperty("cgy")
    private String cgy;
    @JsonProperty("cgyName")
    private String cgyName;
    @JsonProperty("outStandard")
    private String outStandard;
    @JsonProperty("procureSupplierName")
    private String procureSupplierName;
    @JsonProperty("procureCode")
    private String procureCode;
    /**
     * The amount is held as a String and never parsed here, so any numeric format check happens
     * elsewhere.
     */
    @JsonProperty("procureAmount")
    private String procureAmount;
    @JsonProperty("procureAmountBig")
    private String procureAmountBig;
    @JsonProperty("supplierBank")
    private String supplierBank;
    @JsonProperty("supplierAccount")
    private String supplierAccount;
    @JsonProperty("paymentMethodType")
    private String paymentMethodType;
    @JsonProperty("fileClassification")
    private String fileClassification;
    @JsonProperty("fileClassificationName")
    private String fileClassificationName;
    /**
     * Yes/no style flags such as this one are Strings, not booleans, so any value the client sends
     * is kept as is.
     */
    @JsonProperty("isConsumables")
    private String isConsumables;
    @JsonProperty("isSignContract")
    private String isSignContract;
    @JsonProperty("signCompany")
    private String signCompany;
    @JsonProperty("signCompanyName")
    private String signCompanyName;
}
