/*
 * Holds one row of a teaching-plan list as a Lombok @Data holder for Jackson. The id field has no
 * @JsonProperty, so Jackson names it from its getter, which still gives the key id. creatorTime
 * uses the same GMT+8 text form as the other plan class. flowState is a boxed Integer and may be
 * null.
 */
package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 带教实施计划
 */
@Data
public class HrmsTeachPlanListVO {

    /**
     * 主键id
     */
    private String id;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 老师
     */
    @JsonProperty("teacher")
    private String teacher;
    /**
     * 学生
     */
    @JsonProperty("student")
    private String student;

    /**
     * 学生姓名
     */
    @JsonProperty("studentName")
    private String studentName;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 计划阶段
     */
    @JsonProperty("planPhase")
    private String planPhase;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * The key has a lower-case p, unlike hrmsTeachPlanList in the other class; Jackson matches
     * keys case-sensitively by default, so JSON using the other casing will not fill this field.
     */
    @JsonProperty("hrmsteachplanList")
    private List<HrmsTeachPlanDetailModel> hrmsteachplanList;
}
