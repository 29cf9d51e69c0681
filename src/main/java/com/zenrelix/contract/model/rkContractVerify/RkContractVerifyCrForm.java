package com.zenrelix.contract.model.rkContractVerify;

import com.zenrelix.contract.model.rkattachment.RkAttachmentCrForm;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductCrForm;

/**
 * 合同创建表单
 */
public class RkContractVerifyCrForm extends RkContractVerifyForm<RkContractProductCrForm, RkAttachmentCrForm> {
}
