/*
 * Holds the request body for creating a document history record. Jackson binds each JSON key named
 * in @JsonProperty onto a String field, and Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString. Sizes, counts, times and the share flag all arrive as plain text, so any
 * parsing or checking happens wherever this form is used.
 */
package com.zenrelix.document.model.documenthistory;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * There is no id field, unlike the update form, so a request cannot supply the key of a new
 * record.
 */
@Data
public class DocumentHistoryCrForm {
    /**
     * 原文件Id
     **/
    @JsonProperty("originalFileId")
    private String originalFileId;
    /**
     * 父级
     **/
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 类型
     **/
    @JsonProperty("type")
    private String type;
    /**
     * 文件全名称
     **/
    @JsonProperty("fullName")
    private String fullName;
    /**
     * 文件路径
     **/
    @JsonProperty("filePath")
    private String filePath;
    /**
     * 文件大小
     **/
    @JsonProperty("fileSize")
    private String fileSize;
    /**
     * 文件扩展名
     **/
    @JsonProperty("fileExtension")
    private String fileExtension;
    /**
     * 阅读次数
     **/
    @JsonProperty("readeCount")
    private String readeCount;
    /**
     * 是否共享
     **/
    @JsonProperty("isShare")
    private String isShare;
    /**
     * 共享时间
     **/
    @JsonProperty("shareTime")
    private String shareTime;
    /**
     * 文件版本
     **/
    @JsonProperty("fileVersion")
    private String fileVersion;
    /**
     * 文件摘要
     **/
    @JsonProperty("description")
    private String description;
    /**
     * 创建用户
     **/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     **/
    @JsonProperty("creatorTime")
    private String creatorTime;

}
