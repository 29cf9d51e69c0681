package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Map;

/**
 * 季度绩效考核申请
 */
@Data
public class HrmsPerformanceQuarterUpForm extends FlowTaskRequest {
    /**
     * 主键id
     */
    @Getter
    @Setter
    private String id;

    /**
     * 候选人
     */
    @Getter
    @Setter
    private Map<String, List<String>> candidateList;
    /**
     * 考核年份
     */
    @Getter
    @Setter
    @JsonProperty("applyYear")
    private String applyYear;

    /**
     * 部门名称
     */
    @Getter
    @Setter
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 考核季度
     */
    @Getter
    @Setter
    @JsonProperty("applyQuarter")
    private String applyQuarter;

    /**
     * 申请人员名称
     */
    @Getter
    @Setter
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请时间
     */
    @Getter
    @Setter
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 季度绩效考核信息
     */
    @Getter
    @Setter
    @JsonProperty("oahrperformancequarterList")
    private List<HrmsPerformanceQuarterDetailModel> oahrperformancequarterList;


}
