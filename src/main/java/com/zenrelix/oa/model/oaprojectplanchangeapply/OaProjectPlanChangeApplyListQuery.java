package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 项目交付方案变更申请表Model类
 */
@Data
public class OaProjectPlanChangeApplyListQuery extends Pagination {
    /**
     * 所属项目
     */
    private String projectId;

    /**
     * 交付方案
     */
    private String planId;

    /**
     * 计划开始时间
     */
    private List<String> planStartTime;

    /**
     * 计划完成时间
     */
    private List<String> planEndTime;

    /**
     * 计划验收时间
     */
    private List<String> planAcceptanceTime;

    /**
     * 变更后开始时间
     */
    private List<String> changeStartTime;

    /**
     * 变更后完成时间
     */
    private List<String> changeEndTime;

    /**
     * 变更后验收时间
     */
    private List<String> changeAcceptanceTime;

    /**
     * 申请人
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
     * 区域总负责人
     */
    private String regionalHead;

    /**
     * 菜单ID
     */
    private String menuId;

}
