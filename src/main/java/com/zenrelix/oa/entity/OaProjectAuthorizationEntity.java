/*
 * Maps one row of the RK_PROJECT_AUTHORIZATION table to a plain Java object for MyBatis-Plus,
 * which reads and writes each field through the column named in its annotation. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, so the class has no logic of its
 * own.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("RK_PROJECT_AUTHORIZATION")
public class OaProjectAuthorizationEntity {

    /**
     * Primary key column; no id type is given here, so how a new row gets its key depends on the
     * MyBatis-Plus global setting.
     */
    @TableId("ID")
    private String id;

    @TableField("COMPANY_ID")
    private String companyId;

    @TableField("PROJECT_ID")
    private String projectId;

    @TableField("PROJECT_NAME")
    private String projectName;

    @TableField("CONTRACT_ID")
    private String contractId;

    @TableField("AGENT_ID")
    private String agentId;

    @TableField("CUSTOMER_ID")
    private String customerId;

    @TableField("PRODUCT_ID")
    private String productId;

    @TableField("PRODUCT_VERSION")
    private String productVersion;

    @TableField("PRODUCT_CATEGORY")
    private String productCategory;

    /**
     * Integer rather than int, so a missing value can stay null instead of turning into zero.
     */
    @TableField("AUTHORIZED_RESULT")
    private Integer authorizedResult;

    @TableField("AUTHORIZED_TYPE")
    private String authorizedType;

    /**
     * java.util.Date is mutable and the generated getter returns the same object, so changing the
     * returned date changes this entity too.
     */
    @TableField("START_DATE")
    private Date startDate;

    @TableField("END_DATE")
    private Date endDate;

    @TableField("AUTHORIZED_DAYS")
    private Integer authorizedDays;

    @TableField("ACTUAL_START_DATE")
    private Date actualStartDate;

    @TableField("ACTUAL_END_DATE")
    private Date actualEndDate;

    @TableField("ACTUAL_DAYS")
    private Integer actualDays;

    @TableField("AUTHORIZED_USER")
    private String authorizedUser;

    @TableField("AUTHORIZED_TIME")
    private Date authorizedTime;

    @TableField("REMAINING_DAYS")
    private Integer remainingDays;

    @TableField("AUTHORIZED_STATE")
    private String authorizedState;

    @TableField("AUTHORIZED_FILE")
    private String authorizedFile;

    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    @TableField("DELETE_TIME")
    private Date deleteTime;

    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * This column name is lower case, unlike the others; keep its spelling as it is if the mapping
     * is edited.
     */
    @TableField("regional_head")
    private String regionalHead;

    @TableField("DEPT_ID")
    private String deptId;

    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("INDUSTRY_TYPE")
    private String industryType;

    @TableField("AREA")
    private String area;

    @TableField("IS_REMITTANCE")
    private String isRemittance;

    @TableField("OWNER_NAME")
    private String ownerName;

    /**
     * Long holds whole numbers only, so a value such as 12.50 copied in from the BigDecimal amount
     * below would lose its fraction.
     */
    @TableField("TOTAL_MONEY")
    private Long totalMoney;

    @TableField("BUSINESS_USER_ID")
    private String businessUserId;

    @TableField("SYSTEM_MODULE")
    private String systemModule;

    @TableField("NEW_OLD_PROJECTS")
    private String newOldProjects;

    /**
     * The annotation still applies to the field after the blank line.
     */
    @TableField("CARRY_OUT_USER_ID")

    private String carryOutUserId;

    @TableField("ENCRYPT")
    private String encrypt;

    @TableField("SERIAL")
    private String serial;

    @TableField("PROJECTS_SUM")
    private Integer projectsSum;

    @TableField("WAITING_SUM")
    private Integer waitingSum;

    @TableField("CHECK_DATE")
    private Date checkDate;

    @TableField("RETURNED_DATE")
    private Date returnedDate;

    @TableField("ORG_CODE")
    private String orgCode;

    @TableField("VERSION")
    private String version;

    @TableField("SPECIAL_LABEL")
    private String specialLabel;

    @TableField("MACHINE_CODE")
    private String machineCode;

    @TableField("HIGH_SCAN_NUM")
    private Integer highScanNum;

    @TableField("HIGH_SHOT_NUM")
    private Integer highShotNum;

    @TableField("PROCESS_NUM")
    private Integer processNum;

    @TableField("HOSPITAL_ACCOUNT")
    private String hospitalAccount;

    @TableField("AUTHORIZE_CODE")
    private String authorizeCode;

    @TableField("AUTHORIZED_CUSTOMER_NAME")
    private String authorizedCustomerName;

    /**
     * BigDecimal equality also compares scale, so 1.0 and 1.00 make two otherwise equal entities
     * unequal under the generated equals.
     */
    @TableField("AUTH_PROJECT_AMOUNT")
    private BigDecimal authProjectAmount;

    @TableField("APPROVER")
    private String approver;

    @TableField("IS_RECEIVED_STATE")
    private String isReceivedState;

    @TableField("AREA_TYPE")
    private String areaType;

    @TableField("PROJECT_POINTS")
    private String projectPoints;

    /**
     * Stored as a String though named as a number, so it must be parsed before any arithmetic or
     * numeric comparison.
     */
    @TableField("NUMBER_OF_WAITING_AREAS")
    private String numberOfWaitingAreas;
}
