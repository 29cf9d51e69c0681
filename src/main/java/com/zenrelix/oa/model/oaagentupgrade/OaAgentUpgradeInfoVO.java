package com.zenrelix.oa.model.oaagentupgrade;

import com.zenrelix.oa.model.oaagent.OaAgentInfoVO;
import lombok.Data;

/**
 * 代理商升级申请详情
 */
@Data
public class OaAgentUpgradeInfoVO extends OaAgentInfoVO {

    /** 代理商id */
    private String agentId;
    /** 营业执照 */
    private String businessFile;
    /** 代理协议 */
    private String agentAgreementFile;
    /** 廉洁协议 */
    private String integrityAgreementFile;
    /** 战略合作伙伴协议 */
    private String strategicPartnerFile;
}
