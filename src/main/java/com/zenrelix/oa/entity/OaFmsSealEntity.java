/*
 * Maps one row of the OA_FMS_SEAL table to a MyBatis-Plus entity: @TableName binds the class to
 * the table, @TableId makes ID the primary key, and each @TableField ties a field to the column it
 * names. The class holds no logic of its own; Lombok generates the accessors. Column names are
 * given exactly as written, so upper-case names such as APPLICATION_ID sit beside lower-case ones
 * such as belong_dept and file_type. BORROW is an Integer rather than an int, so it can hold null
 * when the column is empty.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("OA_FMS_SEAL")
public class OaFmsSealEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 申请编号
     */
    @TableField("APPLICATION_ID")
    private String applicationId;

    /**
     * 申请日期
     */
    @TableField("DATE")
    private java.util.Date date;

    /**
     * 申请人
     */
    @TableField("APPLICANT_NAME")
    private String applicantName;

    /**
     * 申请部门
     */
    @TableField("APPLICANT_DEPT")
    private String applicantDept;

    /**
     * 申请主题
     */
    @TableField("APPLICATION_TOPIC")
    private String applicationTopic;

    /**
     * 借用
     */
    @TableField("BORROW")
    private Integer borrow;

    /**
     * 文档类型
     */
    @TableField("DOCUMENT_TYPE")
    private String documentType;

    /**
     * 公司
     */
    @TableField("COMPANY")
    private String company;

    /**
     * 申请类型
     */
    @TableField("APPLICATION_TYPE")
    private String applicationType;

    /**
     * 申请项目
     */
    @TableField("APPLICATION_PROJECT")
    private String applicationProject;

    /**
     * 实际开始时间
     */
    @TableField("ACTUAL_START_TIME")
    private java.util.Date actualStartTime;

    /**
     * 实际结束时间
     */
    @TableField("ACTUAL_END_TIME")
    private java.util.Date actualEndTime;

    /**
     * 申请事由
     */
    @TableField("APPLICATION_REASON")
    private String applicationReason;

    /**
     * 申请详情
     */
    @TableField("APPLICATION_DETAIL")
    private String applicationDetail;

    /**
     * 申请附件
     */
    @TableField("APPLY_UPLOADS")
    private String applyUploads;

    /**
     * 所属部门
     */
    @TableField("belong_dept")
    private String belongDept;

    /**
     * 所属部门名称
     */
    @TableField("belong_dept_name")
    private String belongDeptName;

    /**
     * 选择申请归属文档
     */
    @TableField("file_type")
    private String fileType;

    /**
     * 选择申请归属事项iD
     */
    @TableField("file_type_id")
    private String fileTypeId;

    /**
     * 申请备注
     */
    @TableField("APPLICATION_REMARK")
    private String applicationRemark;
    /**
     * 审批人列表
     */
    @TableField("APPROVER_LIST")
    private String approverList;
}
