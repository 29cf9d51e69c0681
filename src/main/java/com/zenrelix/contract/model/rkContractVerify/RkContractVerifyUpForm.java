package com.zenrelix.contract.model.rkContractVerify;

import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductUpForm;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同修改表单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RkContractVerifyUpForm extends RkContractVerifyForm<RkContractProductUpForm, RkAttachmentUpForm> {

    /** 主键 */
    private String id;
}
