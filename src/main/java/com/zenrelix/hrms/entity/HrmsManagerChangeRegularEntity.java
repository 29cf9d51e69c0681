/*
 * Maps one row of the hrms_manager_change_regular table to a plain Java object through
 * MyBatis-Plus, with the ID column as primary key and each other field tied to its column by
 * @TableField. Lombok generates the accessors, so the class holds data only and enforces no rules
 * of its own. The fields carry the change details (dates, type, wages), the approvers' signatures
 * and notes, trial-period and appraisal data, and the creation, modification and deletion audit
 * columns. Wage amounts are kept as String and dates as java.util.Date, so any parsing, formatting
 * or arithmetic is left to the callers.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_manager_change_regular")
public class HrmsManagerChangeRegularEntity {
    /**
     * ID
     */
    @TableId("ID")
    private String id;

    /**
     * 单号
     */
    @TableField("CODE")
    private String code;

    /**
     * 入职日期
     */
    @TableField("ENTRY_DATE")
    private Date entryDate;

    /**
     * 是否签订劳动合同
     */
    @TableField("USER_TYPE")
    private String userType;

    /**
     * 试用期岗位工资
     */
    @TableField("TRIAL_MONEY")
    private String trialMoney;

    /**
     * 正式后岗位工资
     */
    @TableField("FORMAL_MONEY")
    private String formalMoney;

    /**
     * 调岗时间
     */
    @TableField("CHANGE_DATE")
    private Date changeDate;

    /**
     * 调岗类型
     */
    @TableField("CHANGE_TYPE")
    private String changeType;

    /**
     * 发起人
     */
    @TableField("USER_APPLY")
    private String userApply;

    /**
     * 人力资源共享中心
     */
    @TableField("USER_ONE")
    private String userOne;

    /**
     * 人力资源共享中心
     */
    @TableField("USER_TWO")
    private String userTwo;

    /**
     * 转入部门HR
     */
    @TableField("USER_THREE")
    private String userThree;
    /**
     * 副总签名
     */
    @TableField("USER_FOUR")
    private String userFour;
    /**
     * 转入部门总监
     */
    @TableField("USER_FIVE")
    private String userFive;
    /**
     * 转出部门HR
     */
    @TableField("USER_SIX")
    private String userSix;
    /**
     * 转出部门总监
     */
    @TableField("USER_SEVEN")
    private String userSeven;
    /**
     * 备注
     */
    @TableField("LEADER_NOTE")
    private String leaderNote;

    /**
     * HRBP备注
     */
    @TableField("HRBP_NOTE")
    private String hrbpNote;

    /**
     * HR总监备注
     */
    @TableField("HR_DIRECTOR")
    private String hrDirector;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 状态
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 最后修改人
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 删除人
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;

    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;

    /**
     * 备注
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 审批
     */
    @TableField("FLOW_STATE_ENABLE")
    private String flowStateEnable;

    /**
     * 所属公司
     */
    @TableField("ENTRY_COMPANY")
    private String entryCompany;

    /**
     * Stored as a plain string with no format checked here; the separate USER_TEACHER_NAME column
     * below is not derived from it, so callers must set both together.
     */
    @TableField("USER_TEACHER")
    private String userTeacher;


    /**
     * Kept beside USER_TEACHER, and nothing in this class keeps the two in step, so updating one
     * alone leaves them out of sync.
     */
    @TableField("USER_TEACHER_NAME")
    private String userTeacherName;

    /**
     * Plain string column, paired with USER_LEADER_NAME below; each is written on its own, with no
     * link enforced between them.
     */
    @TableField("USER_LEADER")
    private String userLeader;

    /**
     * Set independently of USER_LEADER; this class neither fills nor checks it against that value.
     */
    @TableField("USER_LEADER_NAME")
    private String userLeaderName;

    /**
     * All attachment data lives in this one string column, and any structure inside it is neither
     * parsed nor validated by this class.
     */
    @TableField("ATTACHMENTS")
    private String attachments;

    /**
     * 试用期开始日期
     */
    @TableField("trial_start_date")
    private Date trialStartDate;

    /**
     * 试用期结束日期
     */
    @TableField("trial_end_date")
    private Date trialEndDate;

    /**
     * 考核结果
     */
    @TableField("appraisal_results")
    private String appraisalResults;
    /**
     * 考核结果名称
     */
    @TableField("appraisal_results_name")
    private String appraisalResultsName;
    /**
     * 绩效考核id
     */
    @TableField("appraisal_ids")
    private String appraisalIds;
    /**
     * 部门负责人签字
     */
    @TableField("DEPT_LEADER")
    private String deptLeader;
    /**
     * 中心负责人签字
     */
    @TableField("CENTER_LEADER")
    private String centerLeader;

}
