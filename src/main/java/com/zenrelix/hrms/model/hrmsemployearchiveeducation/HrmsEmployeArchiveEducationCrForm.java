package com.zenrelix.hrms.model.hrmsemployearchiveeducation;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 教育经历表单
 */
@Data
public class HrmsEmployeArchiveEducationCrForm {

    /** 主键 */
    @JsonProperty("id")
    private String id;

    /** 档案id */
    @JsonProperty("archiveId")
    private String archiveId;

    /** 学历 */
    @JsonProperty("education")
    private String education;

    /** 学历名称 */
    @JsonProperty("educationName")
    private String educationName;

    /** 教育类型 */
    @JsonProperty("educationType")
    private String educationType;

    /** 教育类型名称 */
    @JsonProperty("educationTypeName")
    private String educationTypeName;

    /** 附件 */
    @JsonProperty("file")
    private String file;

    /** 附件列表 */
    @JsonProperty("fileList")
    private List<Object> fileList;
}
