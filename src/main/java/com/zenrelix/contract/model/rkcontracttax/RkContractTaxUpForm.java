package com.zenrelix.contract.model.rkcontracttax;

/**
 * 合同税率
 */
public class RkContractTaxUpForm extends RkContractTaxInfoVO {
}
