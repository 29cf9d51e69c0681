package com.zenrelix.contract.model.rkattachment;

/**
 * 合同附件
 */
public class RkAttachmentUpForm extends RkAttachmentCrForm {
}
