package com.zenrelix.hrms.model.hrmsemployearchivecontact;

/**
 * 联系人详情
 */
public class HrmsEmployeArchiveContactInfoVO extends HrmsEmployeArchiveContactCrForm {
}
