/*
 * Holds the paging parameters inherited from Pagination plus plain string fields for a quarterly
 * staff evaluation query: a selection key, a JSON string, a data type, and the evaluation ids,
 * scores and descriptions.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString from these fields; by default the
 * generated equals and hashCode leave out the inherited Pagination fields.
 */
@Data
public class HrmsPerformanceStaffQuarterEvaluatePaginationExportModel extends Pagination {
    /**
     * 选择key
     */
    private String selectKey;

    /**
     * json串
     **/
    private String json;

    /**
     * 数据类型
     **/
    private String dataType;

    /**
     * 绩效得分主表id
     **/
    private String stafperformanceId;

    /**
     * 关联主要内容工作目标评价表id
     **/
    private String primaryId;

    /**
     * 员工自评分
     **/
    private String selevaluateScore;

    /**
     * 本季实际完成目标描述
     **/
    private String completedTargetDescription;

    /**
     * 上级评定分数
     **/
    private String leaderEvaluateScore;

    /**
     * 上级评语描述
     **/
    private String leaderEvaluateDescription;
}
