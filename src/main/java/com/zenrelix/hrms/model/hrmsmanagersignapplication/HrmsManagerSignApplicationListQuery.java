package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * HrmsManagerSignApplication
 *
 */
@Data
public class HrmsManagerSignApplicationListQuery extends Pagination {

    /**
     * 申请类型
     */
    private String oaType;
    /**
     * 申请主题
     */
    private String applicationTitle;
    /**
     * 申请事由
     */
    private String applicationReason;/**
     * 菜单ID
     */
    private String menuId;
}
