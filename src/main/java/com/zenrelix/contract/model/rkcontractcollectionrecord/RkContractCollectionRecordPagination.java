package com.zenrelix.contract.model.rkcontractcollectionrecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 合同回款记录查询
 */
@Data
public class RkContractCollectionRecordPagination extends Pagination {

    /** 所属公司 */
    private String companyId;

    /** 客户主键 */
    private String customerId;

    /** 代理商主键 */
    private String agentId;

    /** 收入类型 */
    private String incomeType;

    /** 合同类型 */
    private String contractType;

    /** 合同编号 */
    private String contractCode;
}
