/*
 * Adds list query filters to the paging fields inherited from Pagination; Lombok @Data generates
 * the accessors.
 */
package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class MjHrmsSignInspectionPagination extends Pagination {
    /**
     * 申请标题
     */
    private String applyTitle;



    /**
     * 是否为c端人员
     */
    private String isCeo;
    /**
     * 收件人
     */
    private String receiverUser;
    /**
     * 申请说明
     */
    private String description;
    /**
     * 创建用户
     */
    private String creatorUserId;
    /**
     * 创建时间
     */
    private List<String> creatorTime;

    /**
     * Unlike the list row, creatorTime here is a list of strings, and menuId has no counterpart
     * there.
     */
    private String menuId;
}
