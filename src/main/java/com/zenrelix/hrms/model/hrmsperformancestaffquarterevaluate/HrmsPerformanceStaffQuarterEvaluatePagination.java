/*
 * Pagination request holding the same string filters and menu id as the list query, but without a
 * file path.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok's generated equals and hashCode leave out the inherited paging fields, since callSuper is
 * not set.
 */
@Data
public class HrmsPerformanceStaffQuarterEvaluatePagination extends Pagination{

    /**
     * 员工季度考核*/
    private String stafperformanceId;

    /**
     * 主要绩效目标 */
    private String primaryId;

    /**
     * 自评-主要目标分值 */
    private String selevaluateScore;

    /**
     * 自评-完成情况 */
    private String completedTargetDescription;

    /**
     * 领导评分-主要目标分值 */
    private String leaderEvaluateScore;

    /**
     * 领导评分-完成情况 */
    private String leaderEvaluateDescription;

    /**
     * 功能id
     */
    private String menuId;

}
