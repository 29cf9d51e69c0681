package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.Setter;

import java.util.Date;

/**
 * 季度绩效考核审核
 */
@Data
public class HrmsPerformanceQuarterListVO {
    /**
     * 主键
     */
    @Setter
    private String id;

    /**
     * 考核年份
     */
    @Setter
    @JsonProperty("applyYear")
    private String applyYear;

    /**
     * 部门名称
     */
    @Setter
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 考核季度
     */
    @Setter
    @JsonProperty("applyQuarter")
    private String applyQuarter;

    /**
     * 申请人员名称
     */
    @Setter
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请时间
     */
    @Setter
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 流程状态
     */
    @Setter
    @JsonProperty("flowState")
    private Integer flowState;

}
