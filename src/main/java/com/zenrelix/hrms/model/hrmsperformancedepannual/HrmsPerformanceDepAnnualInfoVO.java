/*
 * Carries one department annual performance record to a client as JSON, with each field bound
 * through @JsonProperty to a key of the same name. Every value, including weight, year and
 * quarter, is kept as a String, so no numeric parsing or range check happens here.
 */
package com.zenrelix.hrms.model.hrmsperformancedepannual;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceDepAnnualInfoVO {

    /**
      * 主键
     */

    @JsonProperty("id")
    private String id;

    /**
     * 签约部室
     */
    @JsonProperty("contractDept")
    private String contractDept;

    /**
     * 部室
     */
    @JsonProperty("department")
    private String department;

    /**
     * 年度工作目标/KPI指标
     */
    @JsonProperty("yearWorkTarget")
    private String yearWorkTarget;

    /**
     * 重点工作（关键成果）
     */
    @JsonProperty("keyResult")
    private String keyResult;

    /**
     * 权重
     */
    @JsonProperty("weight")
    private String weight;

    /**
     * 数据产出
     */
    @JsonProperty("performanceDataOutput")
    private String performanceDataOutput;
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
     * 考核类型
     */
    @JsonProperty("type")
    private String type;

    /**
     *年度目标或KPI说明
     */
    @JsonProperty("examineDescription")
    private String examineDescription;

    /**
     * 禀赋
     */
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;
}
