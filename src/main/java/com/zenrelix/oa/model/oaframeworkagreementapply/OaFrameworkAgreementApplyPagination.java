/*
 * Adds contract name and code filters to the base Pagination. Because callSuper is false, equals
 * and hashCode ignore the inherited paging fields.
 */
package com.zenrelix.oa.model.oaframeworkagreementapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/** 框架协议申请单基础信息(OaFrameworkAgreementApply)分页查询 **/
@EqualsAndHashCode(callSuper = false)
@Data
public class OaFrameworkAgreementApplyPagination extends Pagination {

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 合同编号
     */
    private String contractCode;

    /**
     * Plain string with no mapping or validation here.
     */
    private String menuId;

}
