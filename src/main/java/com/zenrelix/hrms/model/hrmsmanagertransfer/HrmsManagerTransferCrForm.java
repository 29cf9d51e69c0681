/*
 * Holds the data of a transfer request as a form that travels with a workflow task, since it
 * extends FlowTaskRequest. Lombok generates its accessors, and each field is bound to a JSON key
 * of the same name, so request bodies map directly onto it.
 */
package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from the fields listed
 * below.
 */
@Data
public class HrmsManagerTransferCrForm extends FlowTaskRequest {
    /**
     * Has no JsonProperty annotation, so Jackson binds it through the generated accessors under
     * the name candidateList.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("code")
    private String code;
    /**
     * The time fields are boxed Long, so a key missing from the JSON stays null instead of
     * becoming 0.
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("isZwy")
    private String isZwy;
    @JsonProperty("transferDate")
    private Long transferDate;
    @JsonProperty("applyDept")
    private String applyDept;
    @JsonProperty("transferDept")
    private String transferDept;
    @JsonProperty("oldStation")
    private String oldStation;
    @JsonProperty("newStation")
    private String newStation;
    /**
     * Money, band, age and isZwy are kept as text, and nothing here parses or checks them.
     */
    @JsonProperty("oldMoney")
    private String oldMoney;
    @JsonProperty("newMoney")
    private String newMoney;
    @JsonProperty("oldBand")
    private String oldBand;
    @JsonProperty("newBand")
    private String newBand;
    @JsonProperty("oldLeader")
    private String oldLeader;
    @JsonProperty("newLeader")
    private String newLeader;
    @JsonProperty("description")
    private String description;
    @JsonProperty("gander")
    private String gander;
    @JsonProperty("age")
    private String age;
    @JsonProperty("transferCompany")
    private String transferCompany;
    @JsonProperty("changeType")
    private String changeType;
    @JsonProperty("changeTypeName")
    private String changeTypeName;
    @JsonProperty("entryDate")
    private Long entryDate;
    @JsonProperty("entryCompany")
    private String entryCompany;
}
