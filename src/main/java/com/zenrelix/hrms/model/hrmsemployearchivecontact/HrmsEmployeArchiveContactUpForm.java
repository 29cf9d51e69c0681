package com.zenrelix.hrms.model.hrmsemployearchivecontact;

/**
 * 联系人修改表单
 */
public class HrmsEmployeArchiveContactUpForm extends HrmsEmployeArchiveContactCrForm {
}
