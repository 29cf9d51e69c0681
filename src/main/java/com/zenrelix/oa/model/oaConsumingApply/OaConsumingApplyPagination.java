package com.zenrelix.oa.model.oaConsumingApply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 耗材申请查询条件
 */
@Data
public class OaConsumingApplyPagination extends Pagination {

    /** 申请日期范围 */
    private List<String> applyDate;
    /** 申请人 */
    private String applyPerson;
    /** 合同id */
    private String contractId;
    /** 项目id */
    private String projectId;
}
