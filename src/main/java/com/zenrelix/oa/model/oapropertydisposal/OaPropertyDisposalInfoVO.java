/*
 * Holds the full detail of one asset-disposal record for JSON output, along with its related
 * relation rows. Lombok @Data generates the accessors, equals, hashCode and toString. Jackson
 * writes applyDate as yyyy-MM-dd HH:mm:ss in the GMT+8 zone.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import com.zenrelix.oa.model.oapropertydisposalrelation.OaPropertyDisposalRelationModel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * oa资产处置
 *
 */
@Data
public class OaPropertyDisposalInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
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
     * The JSON key differs in letter case from the field name: oaPropertyDisposalList is read and
     * written as "oapropertydisposalList", so clients must use that spelling.
     */
    @JsonProperty("oapropertydisposalList")
    private List<OaPropertyDisposalRelationModel> oaPropertyDisposalList;
}
