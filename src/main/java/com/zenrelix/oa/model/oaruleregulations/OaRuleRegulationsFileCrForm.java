/*
 * Request body for a rule-and-regulation file record, holding its names, version, type, company,
 * product, file paths, creator, dates, sort order, rule type, code and enabled flag. Jackson reads
 * and writes each field under a JSON key equal to its field name, and Lombok @Data supplies the
 * accessors Jackson uses.
 */
package com.zenrelix.oa.model.oaruleregulations;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaRuleRegulationsFileCrForm {
    /**
     * 文件名称
     */
    @JsonProperty("fileName")
    private String fileName;
    /**
     * 文件版本
     */
    @JsonProperty("fileVersion")
    private String fileVersion;
    /**
     * 文件类型
     */
    @JsonProperty("fileType")
    private String fileType;
    /**
     * 公司名称
     */
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 关联产品
     */
    @JsonProperty("associationProduct")
    private String associationProduct;
    /**
     * 文件路径
     */
    @JsonProperty("filePath")
    private String filePath;
    /**
     * 文件描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 第二份文件
     */
    @JsonProperty("secondFilePath")
    private String secondFilePath;
    /**
     * 发布时间
     */
    @JsonProperty("releaseDate")
    private String releaseDate;
    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * 制度类型
     */
    @JsonProperty("ruleType")
    private String ruleType;
    /**
     * 文件编号
     */
    @JsonProperty("fileCode")
    private String fileCode;
    /**
     * 文件全称
     */
    @JsonProperty("fileFullName")
    private String fileFullName;
    /**
     * 是否启用
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;
}
