/*
 * Read-side view of a saved office supplies summation: the create form's header plus its id, with
 * the same detail line type.
 */
package com.zenrelix.oa.model.oaofficesummation;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * creatorTime is a Date written as yyyy-MM-dd HH:mm:ss in GMT+8, and oaOfficeSummationList still
 * serializes under the key oaofficesummationList, the same key the create form reads.
 */
@Data
public class OaOfficeSummationInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 汇总年份
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 汇总季度
     */
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 办公用品汇总明细列表
     */
    @JsonProperty("oaofficesummationList")
    private List<OaOfficeSummationDetailModel> oaOfficeSummationList;

}
