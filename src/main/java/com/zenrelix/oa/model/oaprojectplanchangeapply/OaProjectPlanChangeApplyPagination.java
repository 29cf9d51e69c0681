/*
 * Holds query filters for paging through plan-change applications, with page settings inherited
 * from Pagination. The ID fields filter by a single string. Each date field is a list of strings
 * rather than a Date, so it carries the caller's text unparsed.
 */
package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaProjectPlanChangeApplyPagination extends Pagination {
    /**
     * 所属项目
     */
    private String projectId;
    /**
     * 计划
     */
    private String planId;
    /**
     * 项目开始时间
     */
    private List<String> planStartTime;
    /**
     * 项目结束时间
     */
    private List<String> planEndTime;
    /**
     * 项目验收时间
     */
    private List<String> planAcceptanceTime;
    /**
     * 项目开始时间（变更）
     */
    private List<String> changeStartTime;
    /**
     * 项目结束时间（变更）
     */
    private List<String> changeEndTime;
    /**
     * 项目验收时间（变更）
     */
    private List<String> changeAcceptanceTime;
    /**
     * 申请人员
     */
    private String creatorUserId;
    /**
     * 申请时间
     */
    private List<String> creatorTime;
    /**
     * 项目负责人
     */
    private String projectHeader;
    /**
     * 地区负责人
     */
    private String regionalHead;
    /**
     * menuId has no matching field in the list row view object.
     */
    private String menuId;

}
