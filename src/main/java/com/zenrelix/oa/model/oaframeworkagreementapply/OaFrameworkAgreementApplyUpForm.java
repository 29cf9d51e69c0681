package com.zenrelix.oa.model.oaframeworkagreementapply;

import lombok.Data;

/** 框架协议申请单基础信息(OaFrameworkAgreementApply)更新表单 **/
@Data
public class OaFrameworkAgreementApplyUpForm extends OaFrameworkAgreementApplyCrForm {

}
