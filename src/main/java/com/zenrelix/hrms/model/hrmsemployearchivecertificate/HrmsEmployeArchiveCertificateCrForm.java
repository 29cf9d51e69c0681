package com.zenrelix.hrms.model.hrmsemployearchivecertificate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 证书表单
 */
@Data
public class HrmsEmployeArchiveCertificateCrForm {

    /** 主键 */
    @JsonProperty("id")
    private String id;

    /** 档案id */
    @JsonProperty("archiveId")
    private String archiveId;

    /** 证书编号 */
    @JsonProperty("cardNo")
    private String cardNo;
}
