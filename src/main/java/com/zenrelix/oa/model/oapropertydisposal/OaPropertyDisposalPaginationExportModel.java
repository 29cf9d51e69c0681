/*
 * Carries an export request on top of Pagination. Unlike the list filters, department here is a
 * single string, while applyDate stays a list.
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
public class OaPropertyDisposalPaginationExportModel extends Pagination {

    /**
     * selectKey, json and dataType are plain strings that are not checked here.
     */
    private String selectKey;

    private String json;

    private String dataType;

    /**
     * 部门
     */
    private String department;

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

}
