/*
 * Extends the workflow FlowTaskRequest with the sign application's form fields and two child
 * lists, so one JSON body carries both the task request and the record; each @JsonProperty fixes
 * the JSON key.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Generated equals and hashCode ignore the inherited FlowTaskRequest fields because callSuper is
 * not set.
 */
@Data
public class OaFmsSignApplyUpForm extends FlowTaskRequest {
    private String id;
    private Map<String, List<String>> candidateList;

    /** 申请主题 */
    @JsonProperty("applyTitle") 
    private String applyTitle;

    /** 申请类型 */
    @JsonProperty("applyType") 
    private String applyType;

    /** 所属公司 */
    @JsonProperty("belongCompany") 
    private String belongCompany;

    /** 备注摘要 */
    @JsonProperty("description") 
    private String description;

    /** 附件 */
    @JsonProperty("applyUpload") 
    private String applyUpload;

    /** 创建人主键 */
    @JsonProperty("creatorUserId") 
    private String creatorUserId;

    /** 创建时间 */
    @JsonProperty("creatorTime") 
    private String creatorTime;

    /** 修改人主键 */
    @JsonProperty("lastModifyUserId") 
    private String lastModifyUserId;

    /** 修改时间 */
    @JsonProperty("lastModifyTime") 
    private String lastModifyTime;

    /** 创建所属部门主键 */
    @JsonProperty("creatorDepartId") 
    private String creatorDepartId;

    /** 报告字号 */
    @JsonProperty("letterNumber") 
    private String letterNumber;

    /**
     * Despite its key, this list binds to OaGlBudgetChangeModel entries; renaming the field leaves
     * the JSON key unchanged.
     */
    @JsonProperty("oafmssignapplyList") 
    private List<OaGlBudgetChangeModel> oafmssignapplyList;

    @JsonProperty("oaFmsApplyDetailList")
    private List<OaFmsApplyDetailModel> oaFmsApplyDetailList;

    /** 审批人 */
    @JsonProperty("approver")
    private String approver;
}
