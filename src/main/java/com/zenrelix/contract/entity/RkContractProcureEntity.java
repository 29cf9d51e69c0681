package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 采购合同
 */
@Data
@TableName("RK_CONTRACT_PROCURE")
public class RkContractProcureEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 采购编号 */
    @TableField("PROCURE_CODE")
    private String procureCode;

    /** 采购名称 */
    @TableField("PROCURE_NAME")
    private String procureName;

    /** 采购金额 */
    @TableField("PROCURE_AMOUNT")
    private BigDecimal procureAmount;

    /** 供应商名称 */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /** 付款方式 */
    @TableField("PAYMENT_METHOD")
    private String paymentMethod;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 内部往来合同主键 */
    @TableField("INTERNAL_CONTRACT_ID")
    private String internalContractId;

    /** 状态 */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /** 附件 */
    @TableField(exist = false)
    private List<RkAttachmentEntity> attachmentList;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
