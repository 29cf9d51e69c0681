package com.zenrelix.oa.model.oaprojectquestionapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 项目问题申请查询条件
 */
@Data
public class OaProjectQuestionApplyPagination extends Pagination {

    /** 客户id */
    private String customerId;
    /** 项目id */
    private String projectId;
    /** 项目经理 */
    private String projectHeader;
    /** 问题类型 */
    private String type;
    /** 开始时间范围 */
    private List<String> startDate;
    /** 问题描述 */
    private String description;
    /** 优先级 */
    private String priority;
}
