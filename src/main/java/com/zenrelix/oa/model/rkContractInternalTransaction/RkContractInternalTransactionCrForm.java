/*
 * Carries a contract request as bound from JSON: workflow state and identifiers, applicant
 * details, contract header fields, a single product line and the assigned service department and
 * person. Jackson maps each annotated field by a name equal to its field name, and binds the
 * unannotated candidateList through the Lombok-generated accessors under the same property name.
 * Nothing here derives or checks values, so mountTotal is stored as sent and is not computed from
 * mountPrice times mountCount. With a price of 2.50 and a count of 4, it holds whatever total the
 * client supplied rather than 10.00.
 */
package com.zenrelix.oa.model.rkContractInternalTransaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, toString, equals and hashCode over every field, so two forms
 * are equal only when all fields match, including the candidate map's contents.
 */
@Data
public class RkContractInternalTransactionCrForm {

    //单据状态
    @JsonProperty("status")
    private Integer status;
    /**
     * Fields missing from the incoming JSON stay null under Jackson's default binding, so callers
     * must handle null workflow identifiers.
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * The task identifier is a free string with no format check at this level.
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * The template identifier is held as given, without validation or defaulting.
     */
    @JsonProperty("templateId")
    private String templateId;
    //候选人列表
    private Map<String, List<String>> candidateList;
    //主键ID
    @JsonProperty("id")
    private String id;
    //申请人评论
    @JsonProperty("applyUserRemarks")
    private String applyUserRemarks;
    //申请人编号
    @JsonProperty("applyUserId")
    private String applyUserId;
    //申请日期
    @JsonProperty("applyDate")
    private Date applyDate;
    //申请附件
    @JsonProperty("applyUploads")
    private String applyUploads;

    //申请编号
    @JsonProperty("contractCode")
    private String contractCode;
    //申请名称
    @JsonProperty("contractName")
    private String contractName;
    //合同类型
    @JsonProperty("contractType")
    private String contractType;
    //合同级别
    @JsonProperty("contractLevel")
    private String contractLevel;
    //合同客户
    @JsonProperty("contractCustomer")
    private String contractCustomer;
    //合同签约日期
    @JsonProperty("contractSignDate")
    private Date contractSignDate;
    //合同销售人员选择
    @JsonProperty("contractSaler")
    private String contractSaler;
    //合同销售部门
    @JsonProperty("contractDept")
    private String contractDept;
    //合同销售区域
    @JsonProperty("contractSaleArea")
    private String contractSaleArea;
    //合同执行时间
    @JsonProperty("contractExcuteDate")
    private String contractExcuteDate;
    //合同总价
    @JsonProperty("contractMount")
    private BigDecimal contractMount;
    //合同多税额
    @JsonProperty("contractTaxMore")
    private String contractTaxMore;
    //合同含税
    @JsonProperty("contractTax")
    private String contractTax;
    //合同印章
    @JsonProperty("contractSeal")
    private String contractSeal;
    //合同印章类型
    @JsonProperty("contractSealType")
    private String contractSealType;
    //合同付款方式
    @JsonProperty("contractPayMethod")
    private String contractPayMethod;
    //合同内容明细
    @JsonProperty("contractText")
    private String contractText;
    //合同客户合同是否入驻Oa
    @JsonProperty("contractInteralIs")
    private String contractInteralIs;
    //合同客户合同入驻Oa类别
    @JsonProperty("contractInteralType")
    private String contractInteralType;
    //合同客户合同入驻公司
    @JsonProperty("contractCompany")
    private String contractCompany;

    //合同产品明细 类别
    @JsonProperty("mountType")
    private String mountType;
    //合同产品明细 单价
    @JsonProperty("mountPrice")
    private BigDecimal mountPrice;
    //合同产品明细 数量
    @JsonProperty("mountCount")
    private BigDecimal mountCount;
    //合同产品明细 小计
    @JsonProperty("mountTotal")
    private BigDecimal mountTotal;
    //合同采购或销售
    @JsonProperty("contractBuyOrSale")
    private String contractBuyOrSale;

    //合同服务对应部门
    @JsonProperty("serviceDept")
    private String serviceDept;
    //合同服务对应人员
    @JsonProperty("serviceUser")
    private String serviceUser;

}
