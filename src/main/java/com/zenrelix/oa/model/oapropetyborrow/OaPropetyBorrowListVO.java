/*
 * One row of the borrow list: the record id, its flow state and its detail rows as entities rather
 * than models.
 */
package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyBorrowListVO {
    private String id;

    @JsonProperty("flowState")
    private Integer flowState;

    @JsonProperty("oapropetyborrowList")
    private List<OaPropetyBorrowDetailEntity> oapropetyborrowList;
}
