package com.zenrelix.oa.model.oaagent;

import lombok.Data;

/**
 * 代理商申请修改表单
 */
@Data
public class OaAgentUpForm extends OaAgentCrForm {

    /** 主键 */
    private String id;
}
