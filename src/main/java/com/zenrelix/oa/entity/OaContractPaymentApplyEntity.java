package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
* 合同应收与关联信息
*
*/
@Data
@TableName("oa_contract_payment_apply")
public class OaContractPaymentApplyEntity{

    /**
    * id
    */
    @TableId("ID")
    private String id;
    /**
    * 合同ID
    */
    @TableField("CONTRACT_ID")
    private String contractId;
    /**
    * 采购订单ID
    */
    @TableField(exist = false)
    private String procureId;
    /**
    * 付款名称
    */
    @TableField("PAYMENT_NAME")
    private String paymentName;
    /**
    * 付款比例
    */
    @TableField("PAYMENT_RATIO")
    private BigDecimal paymentRatio;
    /**
    * 付款类型
    */
    @TableField("PAYMENT_TYPE")
    private String paymentType;
    /**
    * 应收金额
    */
    @TableField("RECEIVABLE_AMOUNT")
    private BigDecimal receivableAmount;
    /**
    * 付款条件
    */
    @TableField("PAYMENT_CONDITION")
    private String paymentCondition;
    /**
     * 回款计划ID
     */
    @TableField("PLAN_ID")
    private String planId;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT )
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT )
    private Date creatorTime;
    /**
     * 有效标志
     */
    @TableField(value = "ENABLED_MARK", fill = FieldFill.INSERT )
    private Integer enabledMark;
    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE )
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE )
    private Date lastModifyTime;
    /**
     * 删除用户
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;

}
