package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同审批
 */
@Data
@TableName("RK_CONTRACT_VERIFY")
public class RkContractVerifyEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同编号 */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /** 合同名称 */
    @TableField("CONTRACT_NAME")
    private String contractName;

    /** 合同类型 */
    @TableField("CONTRACT_TYPE")
    private String contractType;

    /** 合同级别 */
    @TableField("CONTRACT_LEVEL")
    private String contractLevel;

    /** 合同金额 */
    @TableField("CONTRACT_AMOUNT")
    private BigDecimal contractAmount;

    /** 合同税率 */
    @TableField("CONTRACT_TAX_RATE")
    private String contractTaxRate;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 业务员 */
    @TableField("SALER_ID")
    private String salerId;

    /** 部门树名称 */
    @TableField("DEPARTMENT_TREE_NAME")
    private String departmentTreeName;

    /** 大区名称 */
    @TableField("REGION_NAME")
    private String regionName;

    /** 签订日期 */
    @TableField("SIGN_DATE")
    private Date signDate;

    /** 合同开始时间 */
    @TableField("START_CONTRACT_TIME")
    private Date startContractTime;

    /** 合同结束时间 */
    @TableField("END_CONTRACT_TIME")
    private Date endContractTime;

    /** 付款方式 */
    @TableField("PAYMENT_METHOD")
    private String paymentMethod;

    /** 内部往来合同主键 */
    @TableField("INTERNAL_CONTRACT_ID")
    private String internalContractId;
}
