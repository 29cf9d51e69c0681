package com.zenrelix.hrms.model.hrmsemployearchivecertificate;

/**
 * 证书详情
 */
public class HrmsEmployeArchiveCertificateInfoVO extends HrmsEmployeArchiveCertificateCrForm {
}
