package com.zenrelix.hrms.model.hrmsemployearchivecertificate;

/**
 * 证书修改表单
 */
public class HrmsEmployeArchiveCertificateUpForm extends HrmsEmployeArchiveCertificateCrForm {
}
