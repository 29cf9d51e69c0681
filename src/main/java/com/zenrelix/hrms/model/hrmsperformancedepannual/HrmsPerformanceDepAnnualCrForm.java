/*
 * Holds the same department annual performance fields as the update form, minus an id, for a
 * create request through a workflow task.
 */
package com.zenrelix.hrms.model.hrmsperformancedepannual;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class HrmsPerformanceDepAnnualCrForm extends FlowTaskRequest{
    /**
     * Each key maps to a list of strings; Jackson binds this under its field name.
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
    /**
     * Weight and year stay strings, so any number format passes through unparsed.
     */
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
