/*
 * Holds a seal execution record's creation time, creating user and seal category, each bound to
 * the JSON key of the same name.
 */
package com.zenrelix.oa.model.oa_cd_seal_application;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for the three fields.
 */
@Data
public class OaSealExecuteModel {
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 印章类别
     */
    @JsonProperty("sealType")
    private String sealType;
}
