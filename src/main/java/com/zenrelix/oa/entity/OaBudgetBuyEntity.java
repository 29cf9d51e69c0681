package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 申购单申请信息
 *
 */
@Data
@TableName("oa_budget_buy")
public class OaBudgetBuyEntity {
    /**
     * 流程主键
     **/
    @TableId("ID")
    private String id;

    /**
     * 描述
     **/
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 创建用户
     **/
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     **/
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改时间
     **/
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 有效标志
     **/
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 申请标题
     */
    @TableField("APPLY_TITLE")
    private String applyTitle;

    /**
     * 申请者ID
     */
    @TableField("APPLY_BUY_SELF")
    private String applyBuySelf;

    /**
     * 附件上传
     */
    @TableField("APPLY_UPLOADS")
    private String applyUploads;

    /**
     * 是否已跟预算调整提交经营管理部
     */
    @TableField("IS_CHANGE_BUDGET")
    private String isChangeBudget;

    /**
     * 申购种类
     */
    @TableField("APPLY_TYPE")
    private String applyType;

    /**
     * 盖章种类
     */
    @TableField("SEAL_TYPE")
    private String sealType;

    /**
     * 所属部门
     */
    @TableField("DEPT_ID")
    private String deptId;

    /**
     * 采购员
     */
    @TableField("CGY")
    private String cgy;

    /**
     * 采购员姓名
     */
    @TableField("CGY_NAME")
    private String cgyName;

    /**
     * 工作性质
     */
    @TableField("JOB_TYPE")
    private String jobType;

    /**
     * 带名
     */
    @TableField("BAND_NAME")
    private String bandName;

    /**
     * 合同外费用类
     */
    @TableField("OUT_STANDARD")
    private String outStandard;

    /**
     * 采购代码
     */
    @TableField("PROCURE_CODE")
    private String procureCode;

    /**
     * 供应商名称
     */
    @TableField("procure_SUPPLIER_NAME")
    private String procureSupplierName;

    /**
     * 申购公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 采购总额
     */
    @TableField("PROCURE_AMOUNT")
    private BigDecimal procureAmount;

    /**
     * 采购总额(大写)
     */
    @TableField("PROCURE_AMOUNT_BIG")
    private String procureAmountBig;

    /**
     * 开户行
     */
    @TableField("SUPPLIER_BANK")
    private String supplierBank;

    /**
     * 供应商账号
     */
    @TableField("SUPPLIER_ACCOUNT")
    private String supplierAccount;

    /**
     * 付款方式
     */
    @TableField("PAYMENT_METHOD_TYPE")
    private String paymentMethodType;

    /**
     * 档案分类
     */
    @TableField("FILE_CLASSIFICATION")
    private String fileClassification;

    /**
     * 档案分类名称
     */
    @TableField("FILE_CLASSIFICATION_NAME")
    private String fileClassificationName;

    /**
     * 是否签订合同
     */
    @TableField("is_sign_contract")
    private String isSignContract;

    /**
     * 是否耗材
     */
    @TableField("is_consumables")
    private String isConsumables;

    /**
     * 签约公司
     */
    @TableField("SIGN_COMPANY")
    private String signCompany;

    /**
     * 签约公司名称
     */
    @TableField("SIGN_COMPANY_NAME")
    private String signCompanyName;
}
