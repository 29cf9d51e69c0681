package com.zenrelix.oa.model.oaagentpre;

import com.zenrelix.oa.model.oaagent.OaAgentPagination;
import lombok.Data;

/**
 * 代理商预申请查询条件
 */
@Data
public class OaAgentPrePagination extends OaAgentPagination {
}
