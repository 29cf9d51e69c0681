package com.zenrelix.oa.model.oacancelorders;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 退单查询条件
 */
@Data
public class OaCancelOrdersPagination extends Pagination {

    /** 单号 */
    private String serialNumber;
    /** 项目id */
    private String projectId;
    /** 耗材申请id */
    private String consumingId;
    /** 说明 */
    private String description;
    /** 申请人 */
    private String applyUserId;
    /** 申请日期范围 */
    private List<String> applyDate;
}
