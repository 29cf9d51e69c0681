package com.zenrelix.workitem.model.crmworkitem;

import lombok.Data;

/**
 * 工作项新增表单
 */
@Data
public class CrmWorkitemCrForm {
    /** 工作项名称 */
    private String name;
    /** 类型 */
    private String type;
    /** 优先级 */
    private String priority;
    /** 描述 */
    private String description;
    /** 状态 */
    private String enabledMark;
    /** 负责人 */
    private String personInCharge;
    /** 提出人 */
    private String proposeUserId;
    /** 提出人部门 */
    private String proposeUserDepartment;
    /** 验收人 */
    private String acceptanceUserId;
    /** 是否插队 */
    private String jumpQueue;
    /** 产品id */
    private String productId;
    /** 项目id */
    private String projectId;
    /** 项目问题id */
    private String projectQuestionId;
    /** 问题编号 */
    private String questionCode;
    /** 开发负责人 */
    private String exploitHead;
    /** 测试负责人 */
    private String testHead;
    /** 产品负责人 */
    private String productHead;
    /** 影响版本id */
    private String effectProductVersionId;
    /** 影响版本 */
    private String effectProductVersionName;
    /** 当前版本id */
    private String currentProductVersionId;
    /** 当前版本 */
    private String currentProductVersionName;
    /** 附件 */
    private String filePath;
    /** 来源 */
    private String source;
    /** 来源编码 */
    private String sourceCode;
}
