/*
 * Query input for a paged list of these applications. It adds text filters and a menu identifier
 * to the inherited paging fields.
 */
package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * CEO签名用印
 */
@Data
public class HrmsManagerSignApplicationPagination extends Pagination {

    /**
     * 用印类别
     */
    private String oaType;

    /**
     * 申请主题
     */
    private String applicationTitle;

    /**
     * 申请理由
     */
    private String applicationReason;

    private String menuId;


}
