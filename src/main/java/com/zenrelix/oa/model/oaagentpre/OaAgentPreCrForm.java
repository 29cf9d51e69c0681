package com.zenrelix.oa.model.oaagentpre;

import com.zenrelix.oa.model.oaagent.OaAgentCrForm;
import lombok.Data;

/**
 * 代理商预申请表单
 */
@Data
public class OaAgentPreCrForm extends OaAgentCrForm {
}
