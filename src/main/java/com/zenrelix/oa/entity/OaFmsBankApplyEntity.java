/*
 * Maps one row of the oa_fms_bank_apply table to a MyBatis-Plus entity, with Lombok @Data
 * supplying accessors, equals, hashCode and toString; each field names its column explicitly, so
 * Java names need not follow column naming.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_fms_bank_apply")
public class OaFmsBankApplyEntity {

    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    @TableField("DESCRIPTION")
    private String description;

    /**
     * String primary key column ID; no id type is given here, so generation follows MyBatis-Plus
     * configuration.
     */
    @TableId("ID")
    private String id;

    @TableField("apply_title")
    private String applyTitle;

    @TableField("APPLY_DEPT_ID")
    private String applyDeptId;

    @TableField("ACCOUNT_DETAILS")
    private String accountDetails;

    /**
     * Kept as a String rather than boolean, so Lombok generates getIsEBank and setIsEBank.
     */
    @TableField("IS_E_BANK")
    private String isEBank;

    @TableField("SEAL_TYPE")
    private String sealType;

    @TableField("IS_OUT")
    private String isOut;

    @TableField("ACCOUNT_NATURE")
    private String accountNature;

    @TableField("ACCOUNT_HOLDER")
    private String accountHolder;

    @TableField("BANK_NAME")
    private String bankName;

    @TableField("BANK_ACCOUNT")
    private String bankAccount;

    @TableField("HANDLING_DATE")
    private Date handlingDate;

    @TableField("APPLY_UPLOADS")
    private String applyUploads;


    /**
     * Stored name copies of the matching id or code fields above; nothing in this class keeps each
     * pair in step.
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;

    @TableField("APPLY_DEPT_NAME")
    private String applyDeptName;

    @TableField("SEAL_TYPE_NAME")
    private String sealTypeName;

    @TableField("ACCOUNT_NATURE_NAME")
    private String accountNatureName;

    /**
     * An Integer, so an unset company stays null rather than 0.
     */
    @TableField("COMPANY_ID")
    private Integer companyId;

    @TableField("ACCOUNT_DETAILS_NAME")
    private String accountDetailsName;


    @TableField("BUSINESS_COMPANY")
    private String businessCompany;



}
