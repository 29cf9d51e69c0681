/*
 * Holds trade form data, bound from JSON by Jackson, in the same object as the inherited flow-task
 * request fields; Lombok's @Data generates its accessors.
 */
package com.zenrelix.oa.model.oatrade;

import com.zenrelix.oa.model.oa_trade.CrmFileModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaTradeUpForm extends FlowTaskRequest{
    private String id;

    private Map<String, List<String>> candidateList;

    @JsonProperty("creator_time")
    private String creator_time;

    @JsonProperty("code")
    private String code;

    @JsonProperty("type")
    private String type;

    @JsonProperty("division")
    private String division;

    @JsonProperty("account_name")
    private String account_name;

    @JsonProperty("account_bank")
    private String account_bank;

    @JsonProperty("account_number")
    private String account_number;

    @JsonProperty("creator_user_id")
    private String creator_user_id;

    @JsonProperty("theme")
    private String theme;

    private String returnAmount;

    private String payAmount;

    private String reimburAmount;

    @JsonProperty("tradeId")
    private String tradeId;

    @JsonProperty("matter")
    private String matter;

    /**
     * The JSON key loan_amount differs from the Java name, so renaming the field leaves the wire
     * name unchanged.
     */
    @JsonProperty("loan_amount")
    private String loanAmount;

    @JsonProperty("crm_file")
    private CrmFileModel crm_file;

    /**
     * An absent loadList key leaves this list null rather than empty.
     */
    @JsonProperty("loadList")
    private List<OaTradeDetailModel> loadList;
}
