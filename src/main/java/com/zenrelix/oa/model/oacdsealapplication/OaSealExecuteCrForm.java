/*
 * Holds four string values (creator time, creator user, seal type and a description), each bound
 * by Jackson to a JSON key of the same name.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaSealExecuteCrForm {
    /** 创建日期 */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /** 创建用户 */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /** 印章类型 */
    @JsonProperty("sealType")
    private String sealType;

    /** 说明 */
    @JsonProperty("description")
    private String description;
}
