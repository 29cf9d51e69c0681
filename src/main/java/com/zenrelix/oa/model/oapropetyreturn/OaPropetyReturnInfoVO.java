/*
 * Represents one return application as JSON: header fields for the request, plus the per-item
 * details as a list of OaPropetyReturnDetailModel. Lombok generates all accessors.
 */
package com.zenrelix.oa.model.oapropetyreturn;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaPropetyReturnInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("applyId")
    private String applyId;
    @JsonProperty("applyDepartment")
    private String applyDepartment;
    /**
     * Written as text in this pattern at GMT+8, not as a number, while realityDate below stays a
     * raw Long.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("applyDate")
    private Date applyDate;
    @JsonProperty("returnCode")
    private String returnCode;
    @JsonProperty("realityDate")
    private Long realityDate;
    @JsonProperty("returnCategory")
    private String returnCategory;
    @JsonProperty("returnType")
    private String returnType;
    @JsonProperty("oaPropetyReturnList")
    private List<OaPropetyReturnDetailModel> oaPropetyReturnList;
}
