package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 *
 * 印章借出申请流程
 *
 */
@Data
@TableName("MJ_OA_CD_BORROW")
public class MjOaCdBorrowEntity {
    /**
     * 主键ID
     */
    @TableId("ID")
    private String id;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建人ID
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 所属岗位ID
     */
    @TableField("POST_ID")
    private String postId;

    /**
     * 所属部门ID
     */
    @TableField("DEPT_ID")
    private String deptId;

    /**
     * 所属部门名称
     */
    @TableField("DEPT_NAME")
    private String deptName;

    /**
     * 所属岗位名称
     */
    @TableField("POST_NAME")
    private String postName;

    /**
     * 用户名称
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;

    /**
     * 申请内容
     */
    @TableField("APPLY_CONTENT")
    private String applyContent;

    /**
     * 印章所在基地
     */
    @TableField("SEAL_BASE")
    private String sealBase;

    /**
     * 印章权属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 申请公司
     */
    @TableField("APPLY_COMPANY")
    private String applyCompany;

    /**
     * 申请公司name
     */
    @TableField("APPLY_COMPANY_NAME")
    private String applyCompanyName;

    /**
     * 选择印章
     */
    @TableField("SEAL_TYPE")
    private String sealType;

    /**
    * 选择印章name
    */
    @TableField("SEAL_TYPE_NAME")
    private String sealTypeName;

    /**
     * 借出时间
     */
    @TableField("BORROW_DATE")
    private Date borrowDate;

    /**
     * 归还时间
     */
    @TableField("BACK_DATE")
    private Date backDate;

    /**
     * 申请主题
     */
    @TableField("APPLY_TITLE")
    private String applyTitle;

    /**
     *印章所在基地填写的部门
     */
    @TableField("SEAL_BASE_NAME")
    private String sealBaseName;

    /**
     * 实际借出时间
     */
    @TableField("ACTUAL_BORROW_DATE")
    private Date actualBorrowDate;


    /**
     * 实际归还时间
     */
    @TableField("ACTUAL_BACK_DATE")
    private Date actualBackDate;

    /**
     * 借出人ID
     */
    @TableField("BORROW_USER_ID")
    private String borrowUserId;

    /**
     * 归还人ID
     */
    @TableField("BACK_USER_ID")
    private String backUserId;

    /**
     * 借出状态标志
     */
    @TableField("BORROW_ENABLED_MARK")
    private String borrowEnabledMark;
}
