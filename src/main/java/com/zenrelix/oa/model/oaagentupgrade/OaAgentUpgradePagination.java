package com.zenrelix.oa.model.oaagentupgrade;

import com.zenrelix.oa.model.oaagent.OaAgentPagination;
import lombok.Data;

/**
 * 代理商升级申请查询条件
 */
@Data
public class OaAgentUpgradePagination extends OaAgentPagination {
}
