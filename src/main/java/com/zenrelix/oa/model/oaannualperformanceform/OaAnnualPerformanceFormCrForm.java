/*
 * Request body for creating an annual performance form, with header fields plus a list of
 * attachment rows that Jackson binds into OaAnnualPerformanceFormAttachmentModel.
 */
package com.zenrelix.oa.model.oaannualperformanceform;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaAnnualPerformanceFormCrForm {

    @JsonProperty("name")
    private String name;
    @JsonProperty("year")
    private String year;
    @JsonProperty("contractDept")
    private String contractDept;
    @JsonProperty("keyItem")
    private String keyItem;
    /**
     * The JSON key is all lowercase and must match exactly; if it is absent, the list stays null
     * rather than empty.
     */
    @JsonProperty("oaannualperformanceformattachmentList")
    private List<OaAnnualPerformanceFormAttachmentModel> oaannualperformanceformattachmentList;
}
