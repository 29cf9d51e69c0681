package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import lombok.Data;

/**
 * 售前询价导出条件
 */
@Data
public class OaBeforeSaleInquiryPaginationExportModel extends OaBeforeSaleInquiryPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
