/*
 * Holds one row of a file listing as a plain data object that Jackson turns into JSON, with every
 * field under its own name and the three date fields written as text in GMT+8.
 */
package com.zenrelix.oa.model.oaruleregulations;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. The JsonFormat patterns
 * render instants in GMT+8 rather than the server zone, so an instant at 16:30 UTC shows as 00:30
 * the next day in creatorTime and lastModifyTime, and releaseDate, which keeps only the day, shows
 * that next day too. updateFlag starts as false, so a new object reports false until set; sortCode
 * and enabledMark are boxed and may be null.
 */
@Data
public class OaRuleRegulationsFileListVO {
    /**
     * id
     */
    private String id;
    /**
     * 文件名称
     */
    @JsonProperty("fileName")
    private String fileName;
    /**
     * 文件版本号
     */
    @JsonProperty("fileVersion")
    private String fileVersion;
    /**
     * 文件类型codes
     */
    @JsonProperty("fileType")
    private String fileType;
    /**
     * 文件类型名称
     */
    @JsonProperty("fileTypeName")
    private String fileTypeName;
    /**
     * 归属公司名称
     */
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 文件所属产品
     */
    @JsonProperty("associationProduct")
    private String associationProduct;
    /**
     * 文件url
     */
    @JsonProperty("filePath")
    private String filePath;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建人name
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * 是否为有新文件
     */
    private Boolean updateFlag = false;
    /**
     * 发布时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("releaseDate")
    private Date releaseDate;
    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * 规则制度类型
     */
    @JsonProperty("ruleType")
    private String ruleType;
    /**
     * 唯一标识码
     */
    @JsonProperty("fileCode")
    private String fileCode;
    /**
     * 文件全称
     */
    @JsonProperty("fileFullName")
    private String fileFullName;
    /**
     * 状态
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;
}
