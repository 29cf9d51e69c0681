/*
 * Carries the JSON body for submitting a property borrow request into the workflow. Because it
 * extends FlowTaskRequest, the workflow fields travel with the borrow header fields and the list
 * of detail rows. Lombok @Data generates the accessors Jackson uses.
 */
package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaPropetyBorrowCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;

    /**
     * 申请人员
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 申请部门
     */
    @JsonProperty("applyDepartment")
    private String applyDepartment;

    /**
     * 借用日期
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;

    /**
     * 归还日期
     */
    @JsonProperty("returnDate")
    private Long returnDate;

    /**
     * 物资类别
     */
    @JsonProperty("propertyCategory")
    private String propertyCategory;

    /**
     * 是否审批
     */
    @JsonProperty("isApprove")
    private String isApprove;

    /**
     * 借用原因
     */
    @JsonProperty("borrowReason")
    private String borrowReason;

    @JsonProperty("oapropetyborrowList")
    private List<OaPropetyBorrowDetailModel> oapropetyborrowList;

}
