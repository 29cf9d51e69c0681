package com.zenrelix.oa.model.oaruleregulations;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 规章制度文件查询条件
 */
@Data
public class OaRuleRegulationsFilePagination extends Pagination {

    /** 文件名称 */
    private String fileName;
    /** 版本 */
    private String fileVersion;
    /** 文件类型 */
    private String fileType;
    /** 文件编号 */
    private String fileCode;
    /** 制度类型 */
    private String ruleType;
    /** 适用公司 */
    private String companyName;
    /** 状态 */
    private String enabledMark;
    /** 创建时间范围 */
    private List<String> creatorTime;
    /** 菜单id */
    private String menuId;
}
