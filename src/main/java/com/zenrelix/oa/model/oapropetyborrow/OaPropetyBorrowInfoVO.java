/*
 * Read-side view of one borrow request: the create form's header fields plus its id, and detail
 * rows as OaPropetyBorrowDetailModel, without workflow fields.
 */
package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyBorrowInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    @JsonProperty("applyId")
    private String applyId;

    @JsonProperty("applyDepartment")
    private String applyDepartment;

    @JsonProperty("borrowDate")
    private Long borrowDate;

    @JsonProperty("returnDate")
    private Long returnDate;

    @JsonProperty("propertyCategory")
    private String propertyCategory;

    @JsonProperty("isApprove")
    private String isApprove;

    @JsonProperty("borrowReason")
    private String borrowReason;

    /**
     * The JSON key stays lowercase oapropetyborrowList, matching the create form, although the
     * Java field is camel-cased.
     */
    @JsonProperty("oapropetyborrowList")
    private List<OaPropetyBorrowDetailModel> oaPropetyBorrowList;
}
