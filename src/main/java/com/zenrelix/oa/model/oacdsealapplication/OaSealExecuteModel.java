/*
 * Holds creator time as a Long rather than text, as the form does, plus creator user and seal
 * type, each bound to a same-named JSON key.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaSealExecuteModel {
    /** 创建日期 */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    /** 创建用户 */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /** 印章类型 */
    @JsonProperty("sealType")
    private String sealType;

}
