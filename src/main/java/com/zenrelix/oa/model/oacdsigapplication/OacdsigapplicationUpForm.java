/*
 * Carries a JSON request body that is also a workflow task request: it inherits the flow-task
 * fields from FlowTaskRequest and adds the form's own values. Jackson binds each JSON key to the
 * matching field, and Lombok generates the getters and setters that callers use to read and fill
 * the form.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OacdsigapplicationUpForm extends FlowTaskRequest {
    /**
     * 主键id
     */
    private String id;

    /**
     * 流程传阅人
     */
    private Map<String, List<String>> candidateList;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 创建用户id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 修改用户id
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 创建用户部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;

    /**
     * 表单id
     */
    @JsonProperty("formId")
    private String formId;

    /**
     * 流程标题
     */
    @JsonProperty("applicationTitle")
    private String applicationTitle;

    /**
     * 类型
     */
    @JsonProperty("oaType")
    private String oaType;

    /**
     * 申请描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 是否给ceo  0-否  1-是
     */
    @JsonProperty("isCeo")
    private String isCeo;

    /**
     * 附件
     */
    @JsonProperty("oaUploads")
    private String oaUploads;

    /**
     * 文号
     */
    @JsonProperty("letterNumber")
    private String letterNumber;

    /**
     * 倒文号
     */
    @JsonProperty("backLetterNumber")
    private String backLetterNumber;

    /**
     * 签章类型
     */
    @JsonProperty("sealType")
    private String sealType;

    /**
     * 发文日期
     */
    @JsonProperty("officeDocumentPublishDate")
    private Date officeDocumentPublishDate;

    /**
     * 停止日期
     */
    @JsonProperty("officeDocumentStopDate")
    private Date officeDocumentStopDate;

    /**
     * 可见范围人员单独
     */
    @JsonProperty("seeEmployee")
    private String seeEmployee;

    /**
     * 可见范围部门单独
     */
    @JsonProperty("seeDepartment")
    private String seeDepartment;

    /**
     * 全公司可见
     */
    @JsonProperty("allSee")
    private Integer allSee;

    /**
     * 公文发布
     */
    @JsonProperty("officialDocumentIssuance")
    private String officialDocumentIssuance;

    /**
     * 红头文件/通知/决定/禁令等发文类型
     */
    @JsonProperty("officialDocumentType")
    private String officialDocumentType;

    /**
     * Jackson binds each element of the JSON array to an OaCdSignLetterModel. The field stays null
     * when the key is missing and becomes an empty list for an empty array.
     */
    @JsonProperty("oaCdSignLetterList")
    private List<OaCdSignLetterModel> oaCdSignLetterList;

    /**
     * Each explicit JSON name below repeats its field name. Renaming the Java field therefore
     * keeps the wire key, while editing the annotation changes what clients must send.
     */
    @JsonProperty("flowType")
    private String flowType;

    @JsonProperty("departmentHead")
    private String departmentHead;

    /**
     * Unlike the single-string multipleDepartmentHead, this field binds a JSON array of strings.
     * Under Jackson's default settings, a bare string sent here fails deserialization.
     */
    @JsonProperty("multipleDepartment")
    private List<String> multipleDepartment;

    @JsonProperty("multipleDepartmentHead")
    private String multipleDepartmentHead;

    @JsonProperty("formulateGoal")
    private String formulateGoal;

    @JsonProperty("formulateContent")
    private String formulateContent;

    @JsonProperty("releaseObject")
    private String releaseObject;

    @JsonProperty("flowNumber")
    private String flowNumber;

    /**
     * Held as a String, not a boolean, so whatever text the client sends is stored unchanged and
     * unchecked.
     */
    @JsonProperty("whetherMultiple")
    private String whetherMultiple;

    @JsonProperty("sendingRangeUser")
    private String sendingRangeUser;

    @JsonProperty("sendingRangeDept")
    private String sendingRangeDept;

    @JsonProperty("sendingRangeType")
    private String sendingRangeType;

    /**
     * 加签类型
     */
    @JsonProperty("signType")
    private String signType;

}
