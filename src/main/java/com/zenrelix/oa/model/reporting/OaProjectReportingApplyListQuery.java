package com.zenrelix.oa.model.reporting;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 報備項目
 */
@Data
public class OaProjectReportingApplyListQuery extends Pagination{

    /**
     * 报备类型
     **/
    private String reportingType;

    /**
     * 状态
     **/
    private String enabledMark;

    /**
     * 报备项目
     **/
    private String reportingProject;

    /**
     * 客户
     **/
    private String customerId;

    /**
     * 项目等级
     **/
    private String garde;


    /**
     * 发起人员
     **/
    private String creatorUserId;

    /**
     * 发起时间
     **/
    private List<String> creatorTime;

    /**
     * 菜单类型
     **/
    private String menuId;





}
