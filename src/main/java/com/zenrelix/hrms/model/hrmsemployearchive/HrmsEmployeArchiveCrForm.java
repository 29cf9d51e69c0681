package com.zenrelix.hrms.model.hrmsemployearchive;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveWorkEntity;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificateCrForm;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactCrForm;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import lombok.Data;

import java.util.LinkedList;
import java.util.List;

/**
 * 员工档案表单：档案的字段同详情，另有名称、列表与子表
 */
@Data
public class HrmsEmployeArchiveCrForm extends HrmsEmployeArchiveInfoVO {

    /** 用户id */
    @JsonProperty("userId")
    private String userId;

    /** 入职申请id */
    @JsonProperty("entryId")
    private String entryId;

    /** 入职申请流程状态 */
    @JsonProperty("flowStateEnable")
    private Integer flowStateEnable;

    /** 证件类型名称 */
    @JsonProperty("cardTypeName")
    private String cardTypeName;

    /** 入职机构名称 */
    @JsonProperty("entryCompanyName")
    private String entryCompanyName;

    /** 入职部门名称 */
    @JsonProperty("entryDepartmentName")
    private String entryDepartmentName;

    /** 入职部门树 */
    @JsonProperty("entryDepartmentList")
    private List<LinkedList<String>> entryDepartmentList;

    /** 岗位列表 */
    @JsonProperty("stationList")
    private List<String> stationList;

    /** 岗位名称 */
    @JsonProperty("stationName")
    private String stationName;

    /** 岗位性质名称 */
    @JsonProperty("stationNatureName")
    private String stationNatureName;

    /** 任职等级名称 */
    @JsonProperty("bandLevelName")
    private String bandLevelName;

    /** 直接上级名称 */
    @JsonProperty("managerName")
    private String managerName;

    /** 工作城市列表 */
    @JsonProperty("workCityList")
    private List<String> workCityList;

    /** 联系人 */
    @JsonProperty("contactList")
    private List<HrmsEmployeArchiveContactCrForm> contactList;

    /** 教育经历 */
    @JsonProperty("educateList")
    private List<HrmsEmployeArchiveEducationCrForm> educateList;

    /** 证书 */
    @JsonProperty("certificateList")
    private List<HrmsEmployeArchiveCertificateCrForm> certificateList;

    /** 工作经历 */
    @JsonProperty("workList")
    private List<HrmsEmployeArchiveWorkEntity> workList;
}
