/*
 * Holds inherited paging settings plus string filters for listing staff quarterly evaluation
 * entries, along with a menu id and a file path.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceStaffQuarterEvaluateListQuery extends Pagination {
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

    /**
     * The only field here with an explicit JSON key; the others take default names from their
     * Lombok getters.
     */
    @JsonProperty("filePath")
    private String filePath;

}
