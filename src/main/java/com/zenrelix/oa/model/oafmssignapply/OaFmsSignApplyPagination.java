/*
 * Holds the list query's filter values on top of the paging fields inherited from Pagination.
 * Lombok @Data generates an accessor for each filter.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * The two time filters are lists of strings, not dates, and creatorDepartId takes several
 * department ids. Lombok's generated equals and hashCode leave out the inherited Pagination
 * fields, because callSuper defaults to false.
 */
@Data
public class OaFmsSignApplyPagination extends Pagination {

    /**
     * 申请标题
     */
    private String applyTitle;

    /**
     * 申请类别
     */
    private String applyType;

    /**
     * 所属公司
     */
    private String belongCompany;

    /**
     * 描述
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
     * 最后更新人
     */
    private String lastModifyUserId;

    /**
     * 最后更新时间
     */
    private List<String> lastModifyTime;

    /**
     * 创建用户所属部门
     */
    private List<String> creatorDepartId;

    /**
     * 发文字号
     */
    private String letterNumber;

    /**
     * 功能主键
     */
    private String menuId;

}
