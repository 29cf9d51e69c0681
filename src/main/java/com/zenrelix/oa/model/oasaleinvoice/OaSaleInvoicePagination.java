package com.zenrelix.oa.model.oasaleinvoice;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 销售开票查询条件
 */
@Data
public class OaSaleInvoicePagination extends Pagination {

    /** 合同id */
    private String contractId;
    /** 合同编码 */
    private String contractCode;
    /** 合同名称 */
    private String contractName;
    /** 项目id */
    private String projectId;
    /** 项目名称 */
    private String projectName;
    /** 状态 */
    private List<String> stateList;
    /** 菜单id */
    private String menuId;
}
