/*
 * Carries list-query filters on top of the inherited Pagination fields. Department and applyDate
 * are lists, so several values can be passed.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * oa资产处置
 *
 */
@Data
public class OaPropertyDisposalListQuery extends Pagination {
    /**
     * 部门
     */
    private List<String> department;
    /**
     * 申请日
     */
    private List<String> applyDate;
    /**
     * 处置原因
     */
    private String disposalReason;
    /**
     * 联系人部门
     */
    private String departmentCommon;

    /**
     * Has no JSON annotation, so it binds under its field name.
     */
    private String menuId;
}
