/*
 * Carries an update to a property borrow request into the workflow, extending FlowTaskRequest;
 * Jackson binds each annotated JSON key to its field, and the borrowed items arrive nested as
 * detail models.
 */
package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaPropetyBorrowUpForm extends FlowTaskRequest {
    private String id;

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
     * 借用日期
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;

    /**
     * 预计归还日期
     */
    @JsonProperty("returnDate")
    private Long returnDate;

    /**
     * 资产种类
     */
    @JsonProperty("propertyCategory")
    private String propertyCategory;

    /**
     * 是否行政审核
     */
    @JsonProperty("isApprove")
    private String isApprove;

        /**
         * 借用原因
         */
        @JsonProperty("borrowReason")
        private String borrowReason;

    /**
     * Borrowed item rows, read from the oapropetyborrowList key.
     */
    @JsonProperty("oapropetyborrowList")
    private List<OaPropetyBorrowDetailModel> oapropetyborrowList;

}
