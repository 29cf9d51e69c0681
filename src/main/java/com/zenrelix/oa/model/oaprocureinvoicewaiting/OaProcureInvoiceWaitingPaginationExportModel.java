package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
*待办事由
*
*/
@Data
public class OaProcureInvoiceWaitingPaginationExportModel extends Pagination {
    /**
     * 查询字段
     */
    private String selectKey;
    /**
     * json参数
     */
    private String json;
    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 申请人员
     */
    private String creatorUserId;
    /**
     * 申请时间
     */
    private List<String> creatorTime;
    /**
     * 标题内容
     */
    private String description;
    /**
     * 采购单号
     */
    private String procureCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 账单号码
     */
    private String billNumber;

}
