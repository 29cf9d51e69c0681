/*
 * Contract-product import result: inherited counts plus rejected rows.
 */
package com.zenrelix.contract.model.rkcontractproduct;

import com.zenrelix.contract.model.BaseImportReturnVO;
import lombok.Data;

import java.util.List;

/**
 * 合同产品导入结果，失败行带各自的失败原因
 */
@Data
public class ContractProductImportReturnVO extends BaseImportReturnVO {
    /**
     * Rejected rows, each with its errMsg.
     */
    private List<ContractProductImportVO> failResult;
}
