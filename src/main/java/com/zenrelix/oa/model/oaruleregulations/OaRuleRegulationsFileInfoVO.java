package com.zenrelix.oa.model.oaruleregulations;

import lombok.Data;

import java.util.List;

/**
 * 规章制度文件详情
 */
@Data
public class OaRuleRegulationsFileInfoVO {

    /** 主键 */
    private String id;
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
    /** 文件副本 */
    private String secondFilePath;
    /** 说明 */
    private String description;
    /** 发布日期 */
    private Long releaseDate;
    /** 排序 */
    private Integer sortCode;
    /** 制度类型 */
    private String ruleType;
    /** 文件编号 */
    private String fileCode;
    /** 文件全称 */
    private String fileFullName;
    /** 状态 */
    private Integer enabledMark;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Long creatorTime;
    /** 修改时间 */
    private Long lastModifyTime;
    /** 历史版本 */
    private List<OaRuleRegulationsFileHistoryInfoVO> oaRuleRegulationsFileHistoryInfoVOList;
}
