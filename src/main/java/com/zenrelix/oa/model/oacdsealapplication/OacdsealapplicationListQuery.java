/*
 * Filter values for a list lookup: title, company, applicant, department, secrecy level, menu and
 * a date range, added to the paging settings inherited from Pagination.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OacdsealapplicationListQuery  extends Pagination {
    /**
     * 申请标题
     **/
    private String applyTitle;
    /**
     * 签名公司名称
     **/
    private String companyName;
    /**
     * 申请人员
     **/
    private String creatorUserId;
    /**
     * 服务部门
     **/
    private String serviceDept;
    /**
     * 签名公司
     **/
    private String companyId;
    /**
     * 文件密级
     **/
    private String encryptionLevel;
    /**
     * 菜单id
     **/
    private String menuId;
    /**
     * 查询时间段
     **/
    private List<String> queryDate;
}
