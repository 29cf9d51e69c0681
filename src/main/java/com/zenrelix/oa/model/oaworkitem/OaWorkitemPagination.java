package com.zenrelix.oa.model.oaworkitem;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 需求工作项申请查询条件
 */
@Data
public class OaWorkitemPagination extends Pagination {

    /** 任务名称 */
    private String name;
    /** 缺陷分类 */
    private String bugCategory;
    /** 类型 */
    private String type;
    /** 项目id */
    private String projectId;
    /** 计划开始范围 */
    private List<String> startDate;
    /** 优先级 */
    private String priority;
    /** 提出人部门 */
    private String proposeUserDepartment;
    /** 提出人 */
    private String proposeUserId;
    /** 来源 */
    private String source;
}
