/*
 * Maps one row of OA_SEAL_COMPANY through MyBatis-Plus, with Lombok @Data generating accessors,
 * equals, hashCode and toString. Every field is a persisted column: company name and alias,
 * department, several user-id references, and sort and audit data.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("OA_SEAL_COMPANY")
public class OaSealCompanyEntity {
    @TableId("ID")
    private String id;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("SORT_CODE")
    private Long sortCode;

    /**
     * Integer is a nullable wrapper, so a null column reads back as null rather than zero.
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    @TableField("COMPANY_ID")
    private String companyId;

    @TableField("COMPANY_NAME")
    private String companyName;

    @TableField("COMPANY_NAME_AS")
    private String companyNameAs;

    @TableField("DEPT_ID")
    private String deptId;

    @TableField("ENCODE")
    private String encode;

    @TableField("USE_DEPT")
    private String useDept;

    @TableField("SEAL_MANAGER_ID")
    private String sealManagerId;

    @TableField("LEADER_ID")
    private String leaderId;

    @TableField("ACCOUNT_ID")
    private String accountId;

    @TableField("CASHIER_ID")
    private String cashierId;

    /**
     * This is the only column name given in lower case. MyBatis-Plus passes it into SQL as
     * written, so whether it matches depends on the database's identifier case rules.
     */
    @TableField("cost_account")
    private String costAccount;
}
