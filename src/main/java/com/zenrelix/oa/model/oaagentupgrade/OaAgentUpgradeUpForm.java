package com.zenrelix.oa.model.oaagentupgrade;

import lombok.Data;

/**
 * 代理商升级申请修改表单
 */
@Data
public class OaAgentUpgradeUpForm extends OaAgentUpgradeCrForm {

    /** 主键 */
    private String id;
}
