/*
 * Maps one row of the oa_fms_sign_apply table, a seal-use application record, for MyBatis-Plus.
 * Each field is bound to a named column and holds audit data, the applicant and department, the
 * application's type, title, letter number and status, and the current approver.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_fms_sign_apply")
public class OaFmsSignApplyEntity {

    /**
     * 修改用户
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * 创建用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;
    /**
     * 流程id
     */
    @TableField("FORM_ID")
    private String formId;
    /**
     * 申请人姓名
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;
    /**
     * 申请部门
     */
    @TableField("CREATOR_DEPART_ID")
    private String creatorDepartId;
    /**
     * 申请部门名称
     */
    @TableField("CREATOR_DEPART_NAME")
    private String creatorDepartName;
    /**
     * 用章、申章或盖章申请上传
     */
    @TableField("APPLY_UPLOAD")
    private String applyUpload;
    /**
     * 申请类型
     */
    @TableField("APPLY_TYPE")
    private String applyType;
    /**
     * 所属公司
     */
    @TableField("BELONG_COMPANY")
    private String belongCompany;
    /**
     * 印章申请函号
     */
    @TableField("LETTER_NUMBER")
    private String letterNumber;
    /**
     * 状态标识
     */
    @TableField("STATUS_MARK")
    private String statusMark;
    /**
     * 申请标题
     */
    @TableField("APPLY_TITLE")
    private String applyTitle;
    /**
     * 是否新增预算,是/否
     */
    @TableField("IS_NEW_BUDGET")
    private String isNewBudget;
    /**
     * 当前审核人
     */
    @TableField("approver")
    private String approver;
}
