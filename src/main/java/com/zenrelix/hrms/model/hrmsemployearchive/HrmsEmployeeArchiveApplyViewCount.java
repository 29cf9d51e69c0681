package com.zenrelix.hrms.model.hrmsemployearchive;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 申请档案--各类别数量统计
 */
@Data
public class HrmsEmployeeArchiveApplyViewCount {
    /**
     * 入职申请数量
     */
    @JsonProperty("entryCount")
    private Long entryCount;

    /**
     * 排序码
     */
    private Long sortCode;

    /**
     * 邮箱
     */
    @JsonProperty("cEmail")
    private String cEmail;

    /**
     * 转正申请数量
     */
    @JsonProperty("regularCount")
    private Long regularCount;

    /**
     * 调转申请数量
     */
    @JsonProperty("transferCount")
    private Long transferCount;

    /**
     * 离职申请数量
     */
    @JsonProperty("departCount")
    private Long departCount;

    /**
     * 特殊资源操作数量
     */
    @JsonProperty("specialCount")
    private Long specialCount;

    /**
     * 档案签批数量
     */
    @JsonProperty("signCount")
    private Long signCount;
}
