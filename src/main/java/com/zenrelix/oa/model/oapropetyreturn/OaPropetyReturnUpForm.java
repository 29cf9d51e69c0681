/*
 * Holds a return request that is submitted or updated, as bound from JSON. It adds the return's
 * header fields and its detail rows to the workflow task request it extends.
 */
package com.zenrelix.oa.model.oapropetyreturn;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaPropetyReturnUpForm extends FlowTaskRequest {
    /**
     * 主键
     */
    private String id ;

    /**
     * 下一节点审批人
     */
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
     * 申请时间
     */
    @JsonProperty("applyDate")
    private String applyDate;

    /**
     * 退货单号
     */
    @JsonProperty("returnCode")
    private String returnCode;

    /**
     * 实际到货时间
     */
    @JsonProperty("realityDate")
    private Long realityDate;

    /**
     * 退货类别
     */
    @JsonProperty("returnCategory")
    private String returnCategory;

    /**
     * 退货类型
     */
    @JsonProperty("returnType")
    private String returnType ;


    /**
     * Detail rows of the return, each an OaPropetyReturnDetailModel. The list stays null when the
     * JSON omits this key.
     */
    @JsonProperty("oaPropetyReturnList")
    private List<OaPropetyReturnDetailModel> oaPropetyReturnList ;

}
