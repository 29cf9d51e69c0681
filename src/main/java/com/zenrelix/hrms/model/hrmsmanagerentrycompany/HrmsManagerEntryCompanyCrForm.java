package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import lombok.Data;

import java.util.List;

/**
 * 入职申请表单：申请的字段同详情，另有流程字段、员工编号、名称与教育经历
 */
@Data
public class HrmsManagerEntryCompanyCrForm extends HrmsManagerEntryCompanyInfoVO {

    /** 流程状态(0-保存，1-提交) */
    @JsonProperty("status")
    private Integer status;

    /** 任务id */
    @JsonProperty("taskId")
    private String taskId;

    /** 流程引擎id */
    @JsonProperty("flowId")
    private String flowId;

    /** 模板id */
    @JsonProperty("templateId")
    private String templateId;

    /** 员工编号 */
    @JsonProperty("code")
    private String code;

    /** 部门名称 */
    @JsonProperty("organizeName")
    private String organizeName;

    /** 部门树 */
    @JsonProperty("organizeTree")
    private String organizeTree;

    /** 岗位名称 */
    @JsonProperty("positionName")
    private String positionName;

    /** 入职审批领导名称 */
    @JsonProperty("approveLeaderName")
    private String approveLeaderName;

    /** 签订公司名称 */
    @JsonProperty("entryCompanyName")
    private String entryCompanyName;

    /** 工作城市名称 */
    @JsonProperty("workCityName")
    private String workCityName;

    /** 录用性质名称 */
    @JsonProperty("entryTypeName")
    private String entryTypeName;

    /** 等级名称 */
    @JsonProperty("bandLevelName")
    private String bandLevelName;

    /** 外包级别 */
    @JsonProperty("outLevel")
    private String outLevel;

    /** 外包级别名称 */
    @JsonProperty("outLevelName")
    private String outLevelName;

    /** 初试人员名称 */
    @JsonProperty("firstTryUserName")
    private String firstTryUserName;

    /** 复试人员名称 */
    @JsonProperty("secondTryUserName")
    private String secondTryUserName;

    /** 教育经历 */
    @JsonProperty("educateList")
    private List<HrmsEmployeArchiveEducationCrForm> educateList;
}
