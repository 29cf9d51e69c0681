/*
 * Carries one computer buy-back record submitted with a workflow task request, adding the record
 * ID, a candidate map and the buy-back fields.
 */
package com.zenrelix.oa.model.oacomputerbuyback;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaComputerBuyBackUpForm extends FlowTaskRequest {

    private String id;

    /**
     * Maps each string key to a list of string values, carried alongside the task request.
     */
    private Map<String, List<String>> candidateList;

    /**
     * Each JSON name matches its field name, so the serialized key stays fixed as written.
     */
    @JsonProperty("applyDate")
    private String applyDate;

    @JsonProperty("buyBackCode")
    private String buyBackCode;

    @JsonProperty("propetyCode")
    private String propetyCode;

    @JsonProperty("propetyName")
    private String propetyName;

    @JsonProperty("applyId")
    private String applyId;

    /**
     * Only beginDate is numeric; amounts, years, months, rates and applyDate travel as strings.
     */
    @JsonProperty("beginDate")
    private Long beginDate;

    @JsonProperty("propetyAmount")
    private String propetyAmount;

    @JsonProperty("depreciationYear")
    private String depreciationYear;

    @JsonProperty("useMounth")
    private String useMounth;

    @JsonProperty("buyBackBase")
    private String buyBackBase;

    @JsonProperty("buyBackPro")
    private String buyBackPro;

    @JsonProperty("buyBackAmount")
    private String buyBackAmount;

}
