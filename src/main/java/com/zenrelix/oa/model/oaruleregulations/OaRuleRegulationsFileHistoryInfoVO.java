package com.zenrelix.oa.model.oaruleregulations;

import lombok.Data;

/**
 * 规章制度文件历史版本
 */
@Data
public class OaRuleRegulationsFileHistoryInfoVO {

    /** 主键 */
    private String id;
    /** 文件id */
    private String parentId;
    /** 文件名称 */
    private String fileName;
    /** 版本 */
    private String fileVersion;
    /** 文件类型 */
    private String fileType;
    /** 适用公司 */
    private String companyName;
    /** 关联产品 */
    private String associationProduct;
    /** 文件 */
    private String filePath;
    /** 说明 */
    private String description;
    /** 发布日期 */
    private Long releaseDate;
    /** 制度类型 */
    private String ruleType;
    /** 文件编号 */
    private String fileCode;
    /** 文件全称 */
    private String fileFullName;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Long creatorTime;
}
