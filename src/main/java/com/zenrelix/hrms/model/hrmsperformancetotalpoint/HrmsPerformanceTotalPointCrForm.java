/*
 * Holds the data of a performance-scoring request sent to the workflow engine, joining staff
 * quarterly appraisal data and department annual evaluation data in one form. Header fields (year,
 * quarter, type, applicant) and text fields sit beside several child-table lists. Scores and marks
 * are kept as strings, so callers must parse them before doing arithmetic.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate.HrmsPerformanceStaffQuarterEvaluateInfoVO;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class HrmsPerformanceTotalPointCrForm extends FlowTaskRequest {

    /**
     * 当前审批人
     */

    private Map<String, List<String>> candidateList;

    /**
     * 年份
     */
    @JsonProperty("performanceYear")
    private String performanceYear;


    /**
     * 季度
     */
    @JsonProperty("performanceQuarter")
    private String performanceQuarter;


    /**
     * 类型
     */
    @JsonProperty("type")
    private String type;


    /**
     * Application id, stored as a plain string with no format check in this class.
     */
    @JsonProperty("applyId")
    private String applyId;


    /**
     * 表单标题
     */
    @JsonProperty("formHeaderName")
    private String formHeaderName;


    /**
     * 子表标识
     */
    @JsonProperty("childrenNumbers")
    private Integer childrenNumbers;


    /**
     *员工自评总得分
     */
    @JsonProperty("selfEvaluateTotalScore")
    private String selfEvaluateTotalScore;


    /**
     * 上级评分
     */
    @JsonProperty("leaderEvaluateTotalScore")
    private String leaderEvaluateTotalScore;


    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     * 备案标志
     */
    @JsonProperty("documentationMark")
    private String documentationMark;

    /**
     * 绩效评分总分
     */
    @JsonProperty("totalPoint")
    private String totalPoint;

    /**
     * 员工填写工作说明
     */
    @JsonProperty("staffWorkDescription")
    private String staffWorkDescription;


    /**
     * 员工填写改进计划
     */
    @JsonProperty("staffImprovePlan")
    private String staffImprovePlan;


    /**
     * 主管填写工作说明
     */
    @JsonProperty("leaderWorkDescription")
    private String leaderWorkDescription;

    /**
     * 主管填写员工的改进计划
     */
    @JsonProperty("leaderImprovePlan")
    private String leaderImprovePlan;

    /**
     * Applicant and department are plain strings with no format check here; nothing in this class
     * links them to the candidate list.
     */
    @JsonProperty("applyPerson")
    private String applyPerson;

    @JsonProperty("applyDepartment")
    private String applyDepartment;


    /**
     * 部门年度工作表单子表1
     */
    @JsonProperty("oahrperformancetotalpointList")
    private List<HrmsPerformanceDepAnnualEntity> oahrperformancetotalpointList;


    /**
     * 部门年度工作表单子表2
     */
    @JsonProperty("oaHrDepAnnualPerformanceEvaluatelist")
    private List<HrmsPerformanceDepAnnualEvaluateEntity> oaHrDepAnnualPerformanceEvaluatelist;


    /**
     * 员工季度绩效考评表单子表1
     */
    @JsonProperty("oaHrStaffQuarterPerformanceEntities")
    private List<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceEntities;


    /**
     * 员工季度绩效考评表单子表2
     */
    @JsonProperty("oaHrStaffQuarterPerformanceEvaluateInfoVOList")
    private List<HrmsPerformanceStaffQuarterEvaluateInfoVO> hrmsPerformanceStaffQuarterEvaluateInfoVOList;


    /**
     * 绩效评分等级表子表3
     */
    @JsonProperty("oaHrPerformancePointsList")
    private List<HrmsPerformancePointsEntity> oaHrPerformancePointsList;

}
