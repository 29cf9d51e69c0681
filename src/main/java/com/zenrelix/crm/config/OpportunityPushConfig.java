package com.zenrelix.crm.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 商机推送配置（opportunity-push.*）
 */
@Data
@Component
@ConfigurationProperties(prefix = "opportunity-push")
public class OpportunityPushConfig {
    /** 只为该销售建项目群；为空时按公司建群 */
    private String searchSalerId;
}
