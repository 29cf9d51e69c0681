/*
 * Holds the list-query filters that travel with the paging settings inherited from Pagination.
 */
package com.zenrelix.oa.model.oaRecordSubitem;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only the six filter fields declared here and
 * ignore the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OaRecordSubitemPagination extends Pagination {
    /**
     * 节点名称
     */
    private String recordSubitemName;
    /**
     * 类型
     */
    private String subitemType;
    /**
     * 状态
     */
    private String subitemStates;

    private String businessType;

    private String menuId;

    private String creatorUserId;

}
