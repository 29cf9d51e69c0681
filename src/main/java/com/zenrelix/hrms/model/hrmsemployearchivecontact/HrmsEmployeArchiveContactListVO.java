package com.zenrelix.hrms.model.hrmsemployearchivecontact;

/**
 * 联系人列表
 */
public class HrmsEmployeArchiveContactListVO extends HrmsEmployeArchiveContactCrForm {
}
