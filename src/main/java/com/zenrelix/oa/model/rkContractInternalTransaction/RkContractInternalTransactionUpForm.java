package com.zenrelix.oa.model.rkContractInternalTransaction;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * RkContractInternalTransaction表单更新
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RkContractInternalTransactionUpForm extends RkContractInternalTransactionCrForm {
}
