package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同项目
 */
@Data
@TableName("RK_CONTRACT_PROJECT")
public class RkContractProjectEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目编号 */
    @TableField("PROJECT_CODE")
    private String projectCode;

    /** 项目名称 */
    @TableField("PROJECT_NAME")
    private String projectName;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 无合同主键 */
    @TableField("NO_CONTRACT_ID")
    private String noContractId;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 业务员 */
    @TableField("SALER_ID")
    private String salerId;

    /** 业务员名称 */
    @TableField("SALER_NAME")
    private String salerName;

    /** 业务员公司 */
    @TableField("SALER_COMPANY_ID")
    private String salerCompanyId;

    /** 项目经理 */
    @TableField("PROJECT_HEADER")
    private String projectHeader;

    /** 大区长 */
    @TableField("REGIONAL_HEAD")
    private String regionalHead;

    /** 交付经理 */
    @TableField("EXECUTE_USER")
    private String executeUser;

    /** 项目金额 */
    @TableField("PROJECT_AMOUNT")
    private BigDecimal projectAmount;

    /** 项目占比 */
    @TableField("PROJECT_RATIO")
    private BigDecimal projectRatio;

    /** 已收款金额 */
    @TableField("RECEIVED_AMOUNT")
    private BigDecimal receivedAmount;

    /** 收款比例 */
    @TableField("RECEIVED_RATIO")
    private BigDecimal receivedRatio;

    /** 收款状态 */
    @TableField("RECEIVED_STATE")
    private Integer receivedState;

    /** 已开票金额 */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /** 累计确认收入 */
    @TableField("ALL_CONFIRM_INCOME")
    private BigDecimal allConfirmIncome;

    /** 确认收入状态 */
    @TableField("CONFIRM_INCOME_STATUS")
    private String confirmIncomeStatus;

    /** 公钥A */
    @TableField("PUBLIC_KEY_A")
    private String publicKeyA;

    /** 公钥B */
    @TableField("PUBLIC_KEY_B")
    private String publicKeyB;

    /** 上次实际结束时间 */
    @TableField("ACTUAL_END_DATE")
    private Date actualEndDate;

    /** 上次实际授权天数 */
    @TableField("ACTUAL_DAYS")
    private Integer actualDays;

    /** 项目状态 */
    @TableField("STATE")
    private String state;

    /** 是否验收 */
    @TableField("IS_ACCEPTANCE")
    private Integer isAcceptance;

    /** 验收时间 */
    @TableField("ACCEPTANCE_TIME")
    private Date acceptanceTime;

    /** 验收人 */
    @TableField("ACCEPTED_BY")
    private String acceptedBy;

    /** 是否上传验收文件 */
    @TableField("IS_UPLOAD_ACCEPT_FILE")
    private Integer isUploadAcceptFile;

    /** 开工申请主键 */
    @TableField("START_APPLY_ID")
    private String startApplyId;

    /** 开工申请日期 */
    @TableField("START_APPLY_DATE")
    private Date startApplyDate;

    /** 验收申请主键 */
    @TableField("ACCEPT_APPLY_ID")
    private String acceptApplyId;

    /** 变更项目经理申请主键 */
    @TableField("CHANGE_HEADER_APPLY_ID")
    private String changeHeaderApplyId;

    /** 计划变更申请主键 */
    @TableField("CHANGE_PLAN_APPLY_ID")
    private String changePlanApplyId;

    /** 移交售后申请主键 */
    @TableField("TRANSFER_APPLY_ID")
    private String transferApplyId;

    /** 授权申请主键 */
    @TableField("AUTHORIZATION_APPLY_ID")
    private String authorizationApplyId;

    /** 售后经理 */
    @TableField("AFTER_SALES_MANAGER")
    private String afterSalesManager;

    /** 售后负责人 */
    @TableField("AFTER_SALE_HEADER")
    private String afterSaleHeader;

    /** 售后执行协助人 */
    @TableField("AFTER_SALE_EXECUTE_ASSISTANTS_USER")
    private String afterSaleExecuteAssistantsUser;

    /** 售后助理 */
    @TableField("AFTER_SALES_ASSISTANT")
    private String afterSalesAssistant;

    /** 项目群聊主键 */
    @TableField("PROJECT_CREATE_CHAT_ID")
    private String projectCreateChatId;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
