/*
 * Maps one row of OA_PROJECT_ACCEPTANCE_CONFIRMED_RECEIPT to a MyBatis-Plus entity. It holds
 * creator and modifier audit columns, project, contract, customer and saler identifiers, copied
 * contract and project details, two BigDecimal amounts and free-text notes, each bound to the
 * column named in its annotation.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates accessors plus equals and hashCode over every field, so two instances compare
 * equal only when all column values match.
 */
@Data
@TableName("OA_PROJECT_ACCEPTANCE_CONFIRMED_RECEIPT")
public class OaProjectAcceptanceConfirmedReceiptEntity {

    /**
     * No IdType is given, so MyBatis-Plus falls back to its globally configured key strategy when
     * a row is inserted with a null id.
     */
    @TableId("ID")
    private String id;


    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    @TableField("CREATOR_TIME")
    private Date creatorTime;


    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;


    @TableField("DESCRIPTION")
    private String description;

    @TableField("PROJECT_ID")
    private String projectId;

    @TableField("CONTRACT_ID")
    private String contractId;

    @TableField("CUSTOMER_ID")
    private String customerId;

    @TableField("SALER_ID")
    private String salerId;

    @TableField("CONTRACT_CODE")
    private String contractCode;

    @TableField("CONTRACT_NAME")
    private String contractName;

    @TableField("PROJECT_NAME")
    private String projectName;

    /**
     * Both amounts use BigDecimal, so decimal column values keep their exact scale instead of
     * being rounded through binary floating point.
     */
    @TableField("CONTRACT_AMOUNT")
    private BigDecimal contractAmount;

    @TableField("SALER_ASSISTANT")
    private String salerAssistant;

    @TableField("CONTRACT_TYPE")
    private String contractType;

    @TableField("PROJECT_CODE")
    private String projectCode;

    @TableField("PROJECT_HEADER")
    private String projectHeader;

    @TableField("RETURN_AMOUNT")
    private BigDecimal returnAmount;

    @TableField("FINANCIAL_DESCRIPTION")
    private String financialDescription;

    @TableField("FACTORY_DESCRIPTION")
    private String factoryDescription;
}
