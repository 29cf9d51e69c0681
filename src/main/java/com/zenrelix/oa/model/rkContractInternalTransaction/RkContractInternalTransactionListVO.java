/*
 * Carries one row of a contract internal-transaction list between the service layer and JSON
 * clients. It holds applicant, contract, party, goods, service and flow-state fields and has no
 * logic of its own. Jackson reads and writes it through the Lombok accessors. Most fields fix
 * their JSON key with @JsonProperty, so renaming one of those Java fields leaves its key
 * unchanged. Money and quantity fields use BigDecimal to keep exact decimals, while tax amount,
 * tax rate and seal count are kept as free strings.
 */
package com.zenrelix.oa.model.rkContractInternalTransaction;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. Because
 * equals compares all fields, two rows with the same id but a different flowState are not equal.
 * The generated setters do no checking, so any field may be null, including the Integer flowState
 * and the BigDecimal amounts, and consumers must allow for that.
 */
@Data
public class RkContractInternalTransactionListVO {

    private String id;
    /**
     * 申请人员备注
     **/
    @JsonProperty("applyUserRemarks")
    private String applyUserRemarks;

    //申请人id
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 申请人员
     **/
    @JsonProperty("applyUser")
    private String applyUser;
    /**
     * 申请时间
     **/
    @JsonProperty("applyDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDate;
    /**
     * 上传附件
     **/
    @JsonProperty("applyUploads")
    private String applyUploads;

    /**
     * 合同编码
     **/
    @JsonProperty("contractCode")
    private String contractCode;
    /**
     * 合同名称
     **/
    @JsonProperty("contractName")
    private String contractName;
    /**
     * 合同类别
     **/
    @JsonProperty("contractType")
    private String contractType;

    /**
     * 合同级别
     **/
    @JsonProperty("contractLevel")
    private String contractLevel;

    /**
     * 合同客户
     **/
    @JsonProperty("contractCustomer")
    private String contractCustomer;
    /**
     * 合同客户名称
     **/
    @JsonProperty("contractCustomerName")
    private String contractCustomerName;
    /**
     * 甲方
     **/
    @JsonProperty("partyAs")
    private String partyAs;
    /**
     * 合同签订日期
     **/
    @JsonProperty("contractSignDate")
    private Date contractSignDate;
    /**
     * 销售
     **/
    @JsonProperty("contractSaler")
    private String contractSaler;
    /**
     * 销售名称
     **/
    @JsonProperty("contractSalerName")
    private String contractSalerName;

    /**
     * 销售部门
     **/
    @JsonProperty("contractDept")
    private String contractDept;
    /**
     * 销售区域
     **/
    @JsonProperty("contractSaleArea")
    private String contractSaleArea;
    /**
     * 项目部期限需求
     **/
    @JsonProperty("contractExcuteDate")
    private String contractExcuteDate;
    /**
     * 合同金额
     **/
    @JsonProperty("contractMount")
    private BigDecimal contractMount;

    /**
     * 税额
     **/
    @JsonProperty("contractTaxMore")
    private String contractTaxMore;

    /**
     * 税率
     **/
    @JsonProperty("contractTax")
    private String contractTax;
    /**
     * 合同用章件数
     **/
    @JsonProperty("contractSeal")
    private String contractSeal;
    /**
     * 合同用章类别
     **/
    @JsonProperty("contractSealType")
    private String contractSealType;

    /**
     * 付款方式
     **/
    @JsonProperty("contractPayMethod")
    private String contractPayMethod;
    /**
     * 合同内容
     **/
    @JsonProperty("contractText")
    private String contractText;
    /**
     * 是否关联交易
     **/
    @JsonProperty("contractInteralIs")
    private String contractInteralIs;
    /**
     * 关联交易方
     **/
    @JsonProperty("contractInteralType")
    private String contractInteralType;

    /**
     * 合同公司
     **/
    @JsonProperty("contractCompany")
    private String contractCompany;
    /**
     * 合同公司名称
     **/
    @JsonProperty("contractCompanyName")
    private String contractCompanyName;

    /**
     * 乙方
     **/
    @JsonProperty("partyBs")
    private String partyBs;

    /**
     * 物品类别
     **/
    @JsonProperty("mountType")
    private String mountType;
    /**
     * 物品名称
     **/
    @JsonProperty("mountTypeName")
    private String mountTypeName;
    /**
     * 物品价格
     **/
    @JsonProperty("mountPrice")
    private BigDecimal mountPrice;
    /**
     * 物品数量
     **/
    @JsonProperty("mountCount")
    private BigDecimal mountCount;
    /**
     * 物品总价
     **/
    @JsonProperty("mountTotal")
    private BigDecimal mountTotal;

    /**
     * 合同分类
     **/
    @JsonProperty("contractBuyOrSale")
    private String contractBuyOrSale;

    /**
     * 服务部门
     **/
    @JsonProperty("serviceDept")
    private String serviceDept;
    /**
     * 服务部门名称
     **/
    @JsonProperty("serviceDeptName")
    private String serviceDeptName;
    /**
     * 服务人员
     **/
    @JsonProperty("serviceUser")
    private String serviceUser;

    /**
     * 状态标识
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
