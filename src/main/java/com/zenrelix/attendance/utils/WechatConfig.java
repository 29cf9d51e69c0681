/*
 * Settings holder; Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.attendance.utils;

import lombok.Data;

@Data
public class WechatConfig {
    private String agentId;
    private String secret;
    private String accessTokenUrl;
    private String spNoListUrl;
    private String dataUrl;

}
