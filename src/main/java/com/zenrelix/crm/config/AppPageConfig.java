package com.zenrelix.crm.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 移动端页面配置（app-page.*）
 */
@Component
@ConfigurationProperties(prefix = "app-page")
public class AppPageConfig {
}
