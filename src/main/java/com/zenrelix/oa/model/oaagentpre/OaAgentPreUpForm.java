package com.zenrelix.oa.model.oaagentpre;

import com.zenrelix.oa.model.oaagent.OaAgentUpForm;
import lombok.Data;

/**
 * 代理商预申请修改表单
 */
@Data
public class OaAgentPreUpForm extends OaAgentUpForm {
}
