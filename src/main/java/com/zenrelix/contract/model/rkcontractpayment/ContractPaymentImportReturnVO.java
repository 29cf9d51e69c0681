/*
 * Payment-term import result: inherited counts plus rejected rows.
 */
package com.zenrelix.contract.model.rkcontractpayment;

import com.zenrelix.contract.model.BaseImportReturnVO;
import lombok.Data;

import java.util.List;

/**
 * 合同付款方式导入结果，失败行带各自的失败原因
 */
@Data
public class ContractPaymentImportReturnVO extends BaseImportReturnVO {
    /**
     * Rejected rows, each with its errMsg.
     */
    private List<ContractPaymentImportVO> failResult;
}
