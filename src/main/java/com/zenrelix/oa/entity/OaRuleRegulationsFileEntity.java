package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 规章制度文件
 */
@Data
@TableName("oa_rule_regulations_file")
public class OaRuleRegulationsFileEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 文件名称 */
    @TableField("FILE_NAME")
    private String fileName;

    /** 版本 */
    @TableField("FILE_VERSION")
    private String fileVersion;

    /** 文件类型 */
    @TableField("FILE_TYPE")
    private String fileType;

    /** 适用公司 */
    @TableField("COMPANY_NAME")
    private String companyName;

    /** 关联产品 */
    @TableField("ASSOCIATION_PRODUCT")
    private String associationProduct;

    /** 文件 */
    @TableField("FILE_PATH")
    private String filePath;

    /** 文件副本 */
    @TableField("SECOND_FILE_PATH")
    private String secondFilePath;

    /** 说明 */
    @TableField("DESCRIPTION")
    private String description;

    /** 发布日期 */
    @TableField("RELEASE_DATE")
    private Date releaseDate;

    /** 排序 */
    @TableField("SORT_CODE")
    private Integer sortCode;

    /** 制度类型 */
    @TableField("RULE_TYPE")
    private String ruleType;

    /** 文件编号 */
    @TableField("FILE_CODE")
    private String fileCode;

    /** 文件全称 */
    @TableField("FILE_FULL_NAME")
    private String fileFullName;

    /** 状态 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /** 修改人 */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /** 修改时间 */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
}
