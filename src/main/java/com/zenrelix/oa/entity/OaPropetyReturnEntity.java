/*
 * Maps one row of the oa_propety_return table through MyBatis-Plus, tying a return to its borrow
 * record by BORROW_ID. It also holds the applicant, department, dates, integer-coded category and
 * type, audit columns and a string ENABLE_MARK.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_propety_return")
public class OaPropetyReturnEntity {
    /** 主键 */
    @TableId("ID")
    private String id;
    /** 公司ID */
    @TableField("COMPANY_ID")
    private String companyId;
    /** 物品借用 */
    @TableField("BORROW_ID")
    private String borrowId;
    /** 借用人 */
    @TableField("APPLY_ID")
    private String applyId;
    /** 所属部门 */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;
    /** 申请日期 */
    @TableField("APPLY_DATE")
    private Date applyDate;
    /** 归还单号 */
    @TableField("RETURN_CODE")
    private String returnCode;
    /** 实际归还日期 */
    @TableField("REALITY_DATE")
    private Date realityDate;
    /** 处理类别 */
    @TableField("RETURN_CATEGORY")
    private Integer returnCategory;
    /** 核销申请类型 */
    @TableField("RETURN_TYPE")
    private Integer returnType;
    /** 最后修改用户 */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /** 最后修改时间 */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /** 状态 */
    @TableField("ENABLE_MARK")
    private String enableMark;
}
