package com.zenrelix.oa.model.oaagent;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 代理商申请查询条件
 */
@Data
public class OaAgentPagination extends Pagination {

    /** 代理商名称 */
    private String name;
    /** 法定代表人 */
    private String legalRepresentative;
    /** 所在地区 */
    private String region;
    /** 成立时间范围 */
    private List<String> startTime;
}
