/*
 * Holds one row of the document management list as a Lombok @Data bean, whose generated getters
 * and setters Jackson uses to serialize it; besides the document's own attributes it can carry its
 * version history and its operation records as nested entity lists.
 */
package com.zenrelix.document.model.document;

import com.zenrelix.document.entity.DocumentTrendsEntity;
import com.zenrelix.extend.entity.DocumentHistoryEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 *
 * 文档管理列表视图
 *
 */
@Data
public class DocumentListVO {
    @ApiModelProperty("主键id")
    private String id;
    @ApiModelProperty("文件夹名称")
    private String fullName;
    @ApiModelProperty("文档分类(0-文件夹，1-文件)")
    private Integer type;
    @ApiModelProperty("创建日期")
    private Long creatorTime;
    @ApiModelProperty("是否分享")
    private Integer isShare;
    @ApiModelProperty("大小")
    private String fileSize;
    @ApiModelProperty("父级Id")
    private String parentId;
    @ApiModelProperty("后缀名")
    private String fileExtension;
    /**
     * The explicit JSON name matches the field name, so the serialized key stays fileVersion;
     * unlike its neighbours it has no Swagger description.
     */
    @JsonProperty("fileVersion")
    private String fileVersion;
    @JsonProperty("documentHistory")
    private List<DocumentHistoryEntity> documentHistory;
    /**
     * Without annotations it is still serialized under its field name through the Lombok getter.
     */
    private String isPublic;
    @ApiModelProperty("摘要")
    private String description;
    @ApiModelProperty("文件标签")
    private String fileLable;
    @ApiModelProperty("路径")
    private String filePath;
    @ApiModelProperty("公司名称")
    private String companyName;
    @ApiModelProperty("公司ID")
    private String companyId;
    @ApiModelProperty("创建人ID")
    private String creatorUserId;
    @ApiModelProperty("创建人名称")
    private String creatorUserName;
    @ApiModelProperty("操作记录")
    private List<DocumentTrendsEntity> documentTrendsEntityList;
}
