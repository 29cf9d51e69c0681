package com.zenrelix.oa.model.oaagent;

import lombok.Data;

/**
 * 代理商申请列表
 */
@Data
public class OaAgentListVO extends OaAgentInfoVO {

    /** 流程状态 */
    private Integer flowState;
}
