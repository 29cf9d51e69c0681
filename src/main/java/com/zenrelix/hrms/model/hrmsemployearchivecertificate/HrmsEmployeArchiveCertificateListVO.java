package com.zenrelix.hrms.model.hrmsemployearchivecertificate;

/**
 * 证书列表
 */
public class HrmsEmployeArchiveCertificateListVO extends HrmsEmployeArchiveCertificateCrForm {
}
