/*
 * Holds one row of a performance total point list as it is sent in JSON, with Lombok generating
 * the accessors. Each JsonProperty name matches its field, so the keys stay fixed even if accessor
 * naming would differ. Scores and point totals are kept as strings, so any arithmetic on them
 * needs parsing first.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceTotalPointListVO {

    /**
     * Has no JsonProperty, so its JSON key comes from Jackson's default naming of the Lombok
     * getter.
     */
    private String id;

    /**
     * 绩效年度
     */
    @JsonProperty("performanceYear")
    private String performanceYear;

    /**
     * 绩效季度
     */
    @JsonProperty("performanceQuarter")
    private String performanceQuarter;

    /**
     * 审批状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * Kept as a raw string, and this class defines no allowed values for it.
     */
    @JsonProperty("type")
    private String type;

    /**
     * Has the same name as the applyId filter field of the pagination query.
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 绩效积分表主表名称
     */
    @JsonProperty("formHeaderName")
    private String formHeaderName;

    /**
     * 子表数量
     */
    @JsonProperty("childrenNumbers")
    private Integer childrenNumbers;

    /**
     * 申请人员
     */
    @JsonProperty("applyPerson")
    private String applyPerson;

    /**
     * 申请部门
     */
    @JsonProperty("applyDepartment")
    private String applyDepartment;

    /**
     * 自评分合计
     */
    @JsonProperty("selfEvaluateTotalScore")
    private String selfEvaluateTotalScore;

    /**
     * 领导打分合计
     */
    @JsonProperty("leaderEvaluateTotalScore")
    private String leaderEvaluateTotalScore;

    /**
     * 加减合计积分
     */
    @JsonProperty("plusMinusPointTotal")
    private String plusMinusPointTotal;

    /**
     * 合计积分
     */
    @JsonProperty("totalPoint")
    private String totalPoint;

    /**
     * 申请人员名称
     */
    @JsonProperty("applyPersonName")
    private String applyPersonName;

    /**
     * 申请部门名称
     */
    @JsonProperty("applyDepartmentName")
    private String applyDepartmentName;

    /**
     * 文档标记
     */
    @JsonProperty("documentationMark")
    private String documentationMark;

    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
}
