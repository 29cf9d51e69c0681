/*
 * Holds the fields of a budget purchase request sent with a workflow task, on top of the inherited
 * FlowTaskRequest data, so Jackson binds one JSON body into one object through Lombok-generated
 * accessors.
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
 * The generated equals and hashCode compare only fields declared here, not those inherited from
 * FlowTaskRequest.
 */
@Data
public class OaBudgetBuyCrForm extends FlowTaskRequest {

  private Map<String, List<String>> candidateList;

  /**
   * Each explicit JSON name matches its field name, so renaming a field keeps the wire key only
   * while the annotation stays.
   */
  @JsonProperty("applyTitle")
  private String applyTitle;
  @JsonProperty("description")
  private String description;
  @JsonProperty("isChangeBudget")
  private String isChangeBudget;
  @JsonProperty("applyBuySelf")
  private String applyBuySelf;
  @JsonProperty("sealType")
  private String sealType;
  @JsonProperty("applyType")
  private String applyType;
  @JsonProperty("applyUploads")
  private String applyUploads;
  @JsonProperty("creatorUserId")
  private String creatorUserId;
  @JsonProperty("creatorTime")
  private String creatorTime;
  @JsonProperty("deptId")
  private String deptId;
  @JsonProperty("lastModifyTime")
  private String lastModifyTime;
  /**
   * A key missing from the JSON leaves its list null rather than empty.
   */
  @JsonProperty("oaBuyDetailList")
  private List<OaBuyDetailEntity> oaBuyDetailList;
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
   * Amounts stay as text, and no numeric parsing or check is applied here.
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
  @JsonProperty("isConsumables")
  private String isConsumables;
  @JsonProperty("isSignContract")
  private String isSignContract;
  @JsonProperty("signCompany")
  private String signCompany;
  @JsonProperty("signCompanyName")
  private String signCompanyName;

}
