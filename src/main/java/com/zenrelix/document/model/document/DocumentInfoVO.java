/*
 * Carries a document's descriptive fields together with its list of operation records back to the
 * client as one object. Lombok generates the accessors, equals, hashCode and toString for every
 * field.
 */
package com.zenrelix.document.model.document;

import com.zenrelix.document.entity.DocumentTrendsEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * creatorTime is a String rather than a date, so whatever fills it decides its text format, and
 * type is an Integer while disclosureType and isPublic are Strings.
 */
@Data
public class DocumentInfoVO {
    /**
     * 文件名
     */
    @ApiModelProperty("文件名称")
    private String fullName;

    /**
     * 主键Id
     */
    @ApiModelProperty("主键id")
    private String id;

    /**
     * 类型
     */
    @ApiModelProperty("文档分类")
    private Integer type;

    /**
     * 父级Id
     */
    @ApiModelProperty("文档父级")
    private String parentId;

    /**
     * 公开类型
     */
    private String isPublic;

    /**
     * 摘要
     */
    @ApiModelProperty(value = "摘要")
    private String description;

    /**
     * 标签
     */
    @ApiModelProperty(value = "文件标签")
    private String fileLable;

    /**
     * 文件路径
     */
    @ApiModelProperty(value = "文件路径")
    private String filePath;

    /**
     * 公司ID
     */
    @ApiModelProperty(value = "公司ID")
    private String companyId;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称")
    private String companyName;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID")
    private String creatorUserId;

    /**
     * 创建人Name
     */
    @ApiModelProperty(value = "创建人Name")
    private String creatorUserName;

    /**
     * 文档类型
     */
    @ApiModelProperty(value = "文档类型")
    private String fileType;

    /**
     * 文档版本
     */
    @ApiModelProperty(value = "文档版本")
    private String fileVersion;

    /**
     * 关联产品
     */
    @ApiModelProperty(value = "关联产品")
    private String associationProduct;

    /**
     * 关联产品
     */
    @ApiModelProperty(value = "关联产品")
    private String associationProductName;

    /**
     * 公开类型
     */
    @ApiModelProperty(value = "公开类型")
    private String disclosureType;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private String creatorTime;
    /**
     * 操作记录
     */
    @ApiModelProperty(value = "操作记录")
    private List<DocumentTrendsEntity> documentTrendsEntityList;

    public DocumentInfoVO() {
    }

}
