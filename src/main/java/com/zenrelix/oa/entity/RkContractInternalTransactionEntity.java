/*
 * Maps one row of the RK_CONTRACT_INTERNAL_TRANSACTION table to a Java object for MyBatis-Plus,
 * with each field bound to the column named in its annotation. Lombok generates the accessors, so
 * the class holds data only and has no logic of its own.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("RK_CONTRACT_INTERNAL_TRANSACTION")
public class RkContractInternalTransactionEntity {

    /**
     * Marks the primary key column, which MyBatis-Plus by-id operations such as selectById and
     * updateById match on.
     */
    @TableId("ID")
    private String id;

    @TableField("APPLY_USER_REMARKS")
    private String applyUserRemarks;

    @TableField("APPLY_USER_ID")
    private String applyUserId;

    @TableField("APPLY_DATE")
    private Date applyDate;

    @TableField("APPLY_UPLOADS")
    private String applyUploads;

    @TableField("CONTRACT_CODE")
    private String contractCode;

    @TableField("CONTRACT_NAME")
    private String contractName;

    @TableField("CONTRACT_TYPE")
    private String contractType;

    @TableField("CONTRACT_LEVEL")
    private String contractLevel;

    @TableField("CONTRACT_CUSTOMER")
    private String contractCustomer;

    @TableField("CONTRACT_SIGN_DATE")
    private Date contractSignDate;

    @TableField("CONTRACT_SALER")
    private String contractSaler;

    @TableField("CONTRACT_DEPT")
    private String contractDept;

    @TableField("CONTRACT_SALE_AREA")
    private String contractSaleArea;

    /**
     * Unlike applyDate and contractSignDate, this value is held as a String, so MyBatis does no
     * date conversion on it.
     */
    @TableField("CONTRACT_EXCUTE_DATE")
    private String contractExcuteDate;

    /**
     * The amount fields use BigDecimal, so decimal values keep their exact digits instead of
     * suffering binary floating-point rounding.
     */
    @TableField("CONTRACT_MOUNT")
    private BigDecimal contractMount;

    @TableField("CONTRACT_TAX_MORE")
    private String contractTaxMore;

    @TableField("CONTRACT_TAX")
    private String contractTax;

    @TableField("CONTRACT_SEAL")
    private String contractSeal;

    @TableField("CONTRACT_SEAL_TYPE")
    private String contractSealType;

    @TableField("CONTRACT_PAY_METHOD")
    private String contractPayMethod;

    @TableField("CONTRACT_TEXT")
    private String contractText;

    @TableField("CONTRACT_INTERAL_IS")
    private String contractInteralIs;

    @TableField("CONTRACT_INTERAL_TYPE")
    private String contractInteralType;

    @TableField("CONTRACT_COMPANY")
    private String contractCompany;

    @TableField("MOUNT_TYPE")
    private String mountType;

    @TableField("MOUNT_PRICE")
    private BigDecimal mountPrice;

    @TableField("MOUNT_COUNT")
    private BigDecimal mountCount;

    @TableField("MOUNT_TOTAL")
    private BigDecimal mountTotal;

    @TableField("CONTRACT_BUY_OR_SALE")
    private String contractBuyOrSale;

    /**
     * These two column names are lowercase, and the annotation passes them through exactly as
     * written.
     */
    @TableField("service_dept")
    private String serviceDept;

    @TableField("service_user")
    private String serviceUser;

    @TableField("ENABLED_MARK")
    private String enabledMark;

}
