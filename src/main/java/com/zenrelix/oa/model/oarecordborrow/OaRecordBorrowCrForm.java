/*
 * Create-form body for a record borrow request; extending FlowTaskRequest lets the borrow fields
 * arrive alongside the workflow task fields in one JSON object.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 档案借阅表单（新建）
 *
 */
@Data
public class OaRecordBorrowCrForm extends FlowTaskRequest {

    /**
     * 借阅用途
     */
    @JsonProperty("borrowUse")
    private String borrowUse;

    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * Borrowed items, bound element by element from the oaRecordItemList JSON array.
     */
    @JsonProperty("oaRecordItemList")
    private List<OaRecordBorrowSubitemForm> oaRecordItemList;

}
