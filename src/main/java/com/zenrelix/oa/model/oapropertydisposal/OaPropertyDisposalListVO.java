/*
 * Describes one row of the asset-disposal list returned as JSON. Jackson writes applyDate as
 * yyyy-MM-dd HH:mm:ss in the GMT+8 zone, and Lombok generates the accessors.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * oa资产处置
 *
 */
@Data
public class OaPropertyDisposalListVO {
    /**
     * id
     */
    private String id;
    /**
     * 申请日
     */
    @JsonProperty("applyDate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private java.util.Date  applyDate;
    /**
     * 部门
     */
    @JsonProperty("department")
    private String department;
    /**
     * 处置原因
     */
    @JsonProperty("disposalReason")
    private String disposalReason;
    /**
     * 联系人部门
     */
    @JsonProperty("departmentCommon")
    private String departmentCommon;
    /**
     * Being a boxed Integer, it can be null; by default Jackson then writes null, not 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
