package com.zenrelix.contract.model.rkcontractpayment;

import com.zenrelix.contract.model.rkcontract.RkContractPaymentVO;

/**
 * 合同付款方式列表
 */
public class RkContractPaymentListVO extends RkContractPaymentVO {
}
