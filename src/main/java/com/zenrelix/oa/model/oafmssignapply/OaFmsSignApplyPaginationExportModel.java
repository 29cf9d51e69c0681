/*
 * Holds the paging settings inherited from Pagination together with filter values for querying
 * sign applications; every filter is optional text, and Lombok @Data supplies the accessors.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Generated equals and hashCode compare only the fields declared here, since callSuper is not set.
 */
@Data
public class OaFmsSignApplyPaginationExportModel extends Pagination {
    private String selectKey;
    /**json主表数据*/
    private String json;
    private String dataType;
    /** 申请主题 */
    private String applyTitle;
    /** 申请类型 */
    private String applyType;
    /** 所属公司 */
    private String belongCompany;
    /** 备注摘要 */
    private String description;
    /** 创建人主键 */
    private String creatorUserId;
    /** 创建时间 */
    private List<String> creatorTime;
    /** 修改人主键 */
    private String lastModifyUserId;
    /** 修改时间 */
    private List<String>  lastModifyTime;
    /** 创建所属部门主键 */
    private String creatorDepartId;
    /** 报告字号 */
    private String letterNumber;
}
