/*
 * Export query: paging comes from Pagination, and the fields here filter the return records. Both
 * date filters take a list of strings rather than one value.
 */
package com.zenrelix.oa.model.oapropetyreturn;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OapropetyreturnPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    /**
     * 申请时间
     */
    private List<String> applyDate;
    /**
     * 退货单号
     */
    private String returnCode;
    /**
     * 实际到货时间
     */
    private List<String> realityDate;
    /**
     * 退货类别
     */
    private String returnCategory;
    /**
     * 退货类型
     */
    private String returnType;

}
