package com.zenrelix.oa.model.oaworkitem;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 需求工作项申请表单
 */
@Data
public class OaWorkitemCrForm extends FlowTaskRequest {

    /** 候选人 */
    private Map<String,List<String>> candidateList;
    /** 上级工作项id */
    private String parentId;
    /** 产品id */
    private String productId;
    /** 项目id */
    private String projectId;
    /** 项目模块id */
    private String moduleId;
    /** 类型 */
    private String type;
    /** 缺陷分类 */
    private String bugCategory;
    /** 任务名称 */
    private String name;
    /** 来源 */
    private String source;
    /** 提出人 */
    private String proposeUserId;
    /** 提出人部门 */
    private String proposeUserDepartment;
    /** 计划开始 */
    private Long startDate;
    /** 计划完成 */
    private Long endDate;
    /** 预估工时 */
    private String workHours;
    /** 优先级 */
    private String priority;
    /** 负责人 */
    private String personInCharge;
    /** 配合人 */
    private String coordinateUserId;
    /** 插队 */
    private String jumpQueue;
    /** 任务描述 */
    private String description;
}
