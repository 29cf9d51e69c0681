package com.zenrelix.hrms.model.hrmsemployearchive;

/**
 * 员工档案列表
 */
public class HrmsEmployeArchiveListVO extends HrmsEmployeArchiveInfoVO {
}
