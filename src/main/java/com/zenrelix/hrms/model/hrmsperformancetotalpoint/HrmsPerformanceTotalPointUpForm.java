/*
 * Carries one total-point performance submission through the workflow. Because it extends
 * FlowTaskRequest, it holds the flow task fields plus the year, quarter, staff and leader
 * write-ups, score totals and lists of related evaluation records. Lombok's @Data generates the
 * accessors that Jackson uses to bind each JSON key named in @JsonProperty.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualInfoVO;
import com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate.HrmsPerformanceStaffQuarterEvaluateInfoVO;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class HrmsPerformanceTotalPointUpForm extends FlowTaskRequest {

    private String id;

    private Map<String, List<String>> candidateList;

    @JsonProperty("performanceYear")
    private String performanceYear;

    @JsonProperty("performanceQuarter")
    private String performanceQuarter;

    @JsonProperty("type")
    private String type;

    @JsonProperty("applyId")
    private String applyId;

    @JsonProperty("formHeaderName")
    private String formHeaderName;

    @JsonProperty("childrenNumbers")
    private Integer childrenNumbers;

    /**
     * The JSON key is spelled stafWorkDescription, unlike the field, so requests must use that
     * key. The Lombok accessors are still getStaffWorkDescription and setStaffWorkDescription.
     */
    @JsonProperty("stafWorkDescription")
    private String  staffWorkDescription;

    @JsonProperty("staffImprovePlan")
    private String staffImprovePlan;

    @JsonProperty("leaderWorkDescription")
    private String leaderWorkDescription;

    @JsonProperty("leaderImprovePlan")
    private String leaderImprovePlan;

    @JsonProperty("applyPerson")
    private String applyPerson;

    @JsonProperty("applyDepartment")
    private String applyDepartment;


    /**
     * These totals are held as strings, so binding accepts any text. Arithmetic on them needs
     * parsing first.
     */
    @JsonProperty("selfEvaluateTotalScore")
    private String selfEvaluateTotalScore;

    @JsonProperty("leaderEvaluateTotalScore")
    private String leaderEvaluateTotalScore;

    @JsonProperty("plusMinusPointTotal")
    private String plusMinusPointTotal;

    @JsonProperty("totalPoint")
    private String totalPoint;

    @JsonProperty("documentationMark")
    private String documentationMark;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("oahrperformancetotalpointList")
    private List<HrmsPerformanceDepAnnualInfoVO> oahrperformancetotalpointList;

    @JsonProperty("oaHrDepAnnualPerformanceEvaluatelist")
    private List<HrmsPerformanceDepAnnualEvaluateEntity>  oaHrDepAnnualPerformanceEvaluatelist;

    @JsonProperty("oaHrStaffQuarterPerformanceEntities")
    private List<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceEntities;

    /**
     * The JSON key here begins oaHrStaffQuarter while the field and its accessors begin
     * hrmsPerformanceStaffQuarter, so JSON and Java code refer to this list by different names.
     */
    @JsonProperty("oaHrStaffQuarterPerformanceEvaluateInfoVOList")
    private List<HrmsPerformanceStaffQuarterEvaluateInfoVO> hrmsPerformanceStaffQuarterEvaluateInfoVOList;

    @JsonProperty("oaHrPerformancePointsList")
    private List<HrmsPerformancePointsEntity> oaHrPerformancePointsList;
}
