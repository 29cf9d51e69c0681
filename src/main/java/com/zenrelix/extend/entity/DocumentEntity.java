package com.zenrelix.extend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 文档
 */
@Data
@TableName("ext_document")
public class DocumentEntity {

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 父级id
     */
    @TableField(value = "PARENT_ID")
    private String parentId;

    /**
     * 文档分类(0-文件夹，1-文件)
     */
    @TableField(value = "TYPE")
    private Integer type;

    /**
     * 名称
     */
    @TableField(value = "FULL_NAME")
    private String fullName;

    /**
     * 文件路径
     */
    @TableField(value = "FILE_PATH")
    private String filePath;

    /**
     * 大小
     */
    @TableField(value = "FILE_SIZE")
    private String fileSize;

    /**
     * 后缀名
     */
    @TableField(value = "FILE_EXTENSION")
    private String fileExtension;

    /**
     * 文件版本
     */
    @TableField(value = "FILE_VERSION")
    private String fileVersion;

    /**
     * 是否分享
     */
    @TableField(value = "IS_SHARE")
    private Integer isShare;

    /**
     * 公开类型
     */
    @TableField(value = "IS_PUBLIC")
    private String isPublic;

    /**
     * 摘要
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 文件标签
     */
    @TableField(value = "FILE_LABLE")
    private String fileLable;

    /**
     * 公司id
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

    /**
     * 删除标志(1-回收站)
     */
    @TableField(value = "DELETE_MARK")
    private Integer deleteMark;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;
}
