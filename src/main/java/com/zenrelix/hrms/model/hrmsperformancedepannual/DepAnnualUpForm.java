/*
 * Holds one department's annual performance entry for an update sent through a workflow task.
 * Lombok generates the accessors, and every value stays plain text with no parsing or checks.
 */
package com.zenrelix.hrms.model.hrmsperformancedepannual;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class DepAnnualUpForm extends FlowTaskRequest{
    /**
     * Only this update form has an id; the create form has none.
     */
    private String id;
    /**
     * Has no JsonProperty, so Jackson binds it under its field name through the generated
     * accessors.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("contractDept")
    private String contractDept;
    @JsonProperty("department")
    private String department;
    @JsonProperty("yearWorkTarget")
    private String yearWorkTarget;
    @JsonProperty("keyResult")
    private String keyResult;
    @JsonProperty("weight")
    private String weight;
    @JsonProperty("performanceDataOutput")
    private String performanceDataOutput;
    @JsonProperty("performanceYear")
    private String performanceYear;
    @JsonProperty("examineDescription")
    private String examineDescription;
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;
}
