/*
 * Carries a property return request into the workflow, extending FlowTaskRequest; Jackson binds
 * each annotated JSON key, with the actual return date as a Long and the apply date as a string.
 */
package com.zenrelix.oa.model.oapropetyreturn;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaPropetyReturnCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;

    /**
     * 申请人
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 申请部门
     */
    @JsonProperty("applyDepartment")
    private String applyDepartment;

    /**
     * 申请日期
     */
    @JsonProperty("applyDate")
    private String applyDate;

    /**
     * 归还流水号
     */
    @JsonProperty("returnCode")
    private String returnCode;

    /**
     * 实际归还日期
     */
    @JsonProperty("realityDate")
    private Long realityDate;

    /**
     * 资产种类
     */
    @JsonProperty("returnCategory")
    private String returnCategory;

    /**
     * 反馈结果
     */
    @JsonProperty("returnType")
    private String returnType;

    /**
     * Returned item rows under the oaPropetyReturnList key; OaPropetyReturnDetailModel is not
     * imported, so it must resolve from this same package.
     */
    @JsonProperty("oaPropetyReturnList")
    private List<OaPropetyReturnDetailModel> oaPropetyReturnList;

}
