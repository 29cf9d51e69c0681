/*
 * Holds one asset allotment record as a MyBatis-Plus entity. The class maps to table
 * oa_propety_allot and each field to the column named in its annotation, so renaming a Java field
 * leaves the column unchanged, while editing an annotation string changes the SQL. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, so the class has no hand-written
 * methods.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 资产调配
 */
@Data
@TableName("oa_propety_allot")
public class OaPropetyAllotEntity {
    /**
     * ID
     */
    @TableId("ID")
    private String id;
    /**
     * Each field below maps to one column; as wrapper types, Integer and Date fields can hold null
     * where a column has no value.
     */
    @TableField("COMPANY_ID")
    private String companyId;
    @TableField("PROPETY_CODE")
    private String propetyCode;
    @TableField("PROPETY_ID")
    private String propetyId;
    @TableField("PROPETY_DATE")
    private Date propetyDate;
    @TableField("PROPETY_NAME")
    private String propetyName;
    @TableField("PROPETY_STATUS")
    private String propetyStatus;
    @TableField("PROPETY_DEPARTMENT")
    private String propetyDepartment;
    @TableField("PROPETY_DEPARTMENT_NAME")
    private String propetyDepartmentName;
    @TableField("PROPETY_DEPARTMENT_ONE")
    private String propetyDepartmentOne;
    @TableField("PROPETY_DEPARTMENT_ONE_NAME")
    private String propetyDepartmentOneName;
    @TableField("PROPETY_DEPARTMENT_TREE")
    private String propetyDepartmentTree;
    @TableField("PROPETY_DEPARTMENT_TREE_NAME")
    private String propetyDepartmentTreeName;
    @TableField("NOW_DEPARTMENT")
    private String nowDepartment;
    @TableField("SPECIFIC_CONFIGURATION")
    private String specificConfiguration;
    @TableField("NUMBER")
    private Integer number;
    /**
     * These two flags are Integer while IS_OUT_STANDARD further down is a String, so compare each
     * flag using the type its field declares.
     */
    @TableField("IS_SPECIAL_ALLOT")
    private Integer isSpecialAllot;
    @TableField("IS_INVENTORY")
    private Integer isInventory;
    @TableField("ALLOT_DESCRIPTION")
    private String allotDescription;
    @TableField("ALLOT_REASON")
    private String allotReason;
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    @TableField("ENABLE_MARK")
    private String enableMark;
    @TableField("APPLY_TYPE")
    private String applyType;
    @TableField("BAND_LEVEL")
    private String bandLevel;
    @TableField("JOB_ATTRIBUTE")
    private String jobAttribute;
    @TableField("APPLY_BASE")
    private String applyBase;
    @TableField("APPLY_TELEPHONE")
    private String applyTelephone;
    @TableField("OLD_USER")
    private String oldUser;
    @TableField("OLD_USER_NAME")
    private String oldUserName;
    @TableField("CALL_OUT_DEPT")
    private String callOutDept;
    @TableField("CALL_OUT_DEPT_NAME")
    private String callOutDeptName;
    @TableField("CALL_OUT_DEPT_LEADER")
    private String callOutDeptLeader;
    @TableField("CALL_OUT_DEPT_LEADER_NAME")
    private String callOutDeptLeaderName;
    /**
     * Unlike the other columns, this name is written in lower case, and it reaches the SQL exactly
     * as written.
     */
    @TableField("is_out_standard")
    private String isOutStandard;
}
