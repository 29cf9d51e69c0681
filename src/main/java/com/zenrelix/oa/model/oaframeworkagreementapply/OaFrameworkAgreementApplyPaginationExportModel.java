package com.zenrelix.oa.model.oaframeworkagreementapply;

import lombok.Data;

/**
 * 框架协议申请导出条件
 */
@Data
public class OaFrameworkAgreementApplyPaginationExportModel extends OaFrameworkAgreementApplyPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
