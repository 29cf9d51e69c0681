package com.zenrelix.workitem.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 工作项
 */
@Data
@TableName("crm_workitem")
public class CrmWorkitemEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 工作项名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 优先级
     */
    @TableField("PRIORITY")
    private String priority;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 状态
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;

    /**
     * 负责人
     */
    @TableField("PERSON_IN_CHARGE")
    private String personInCharge;

    /**
     * 协同人
     */
    @TableField("COORDINATE_USER_ID")
    private String coordinateUserId;

    /**
     * 提出人
     */
    @TableField("PROPOSE_USER_ID")
    private String proposeUserId;

    /**
     * 提出人部门
     */
    @TableField("PROPOSE_USER_DEPARTMENT")
    private String proposeUserDepartment;

    /**
     * 验收人
     */
    @TableField("ACCEPTANCE_USER_ID")
    private String acceptanceUserId;

    /**
     * 是否插队
     */
    @TableField("JUMP_QUEUE")
    private String jumpQueue;

    /**
     * 负责人队列中的顺序
     */
    @TableField("SORT_CODE")
    private Integer sortCode;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 项目id
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * 项目问题id
     */
    @TableField("PROJECT_QUESTION_ID")
    private String projectQuestionId;

    /**
     * 问题编号
     */
    @TableField("QUESTION_CODE")
    private String questionCode;

    /**
     * 开发负责人
     */
    @TableField("EXPLOIT_HEAD")
    private String exploitHead;

    /**
     * 测试负责人
     */
    @TableField("TEST_HEAD")
    private String testHead;

    /**
     * 产品负责人
     */
    @TableField("PRODUCT_HEAD")
    private String productHead;

    /**
     * 影响版本id
     */
    @TableField("EFFECT_PRODUCT_VERSION_ID")
    private String effectProductVersionId;

    /**
     * 影响版本
     */
    @TableField("EFFECT_PRODUCT_VERSION_NAME")
    private String effectProductVersionName;

    /**
     * 当前版本id
     */
    @TableField("CURRENT_PRODUCT_VERSION_ID")
    private String currentProductVersionId;

    /**
     * 当前版本
     */
    @TableField("CURRENT_PRODUCT_VERSION_NAME")
    private String currentProductVersionName;

    /**
     * 附件
     */
    @TableField("FILE_PATH")
    private String filePath;

    /**
     * 来源
     */
    @TableField("SOURCE")
    private String source;

    /**
     * 来源编码
     */
    @TableField("SOURCE_CODE")
    private String sourceCode;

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
}
