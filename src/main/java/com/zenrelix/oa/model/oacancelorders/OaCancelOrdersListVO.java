/*
 * One row of a cancel-order listing, adding an enabled flag and a flow state to the order's own
 * fields. applyDate is a java.util.Date that Jackson writes as yyyy-MM-dd text in GMT+8, so the
 * output drops the time of day and shows the date in that zone.
 */
package com.zenrelix.oa.model.oacancelorders;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 销单管理
 *
 */
@Data
public class OaCancelOrdersListVO{
    private String id;
    /**
     * 所属项目
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 关联消单
     */
    @JsonProperty("consumingId")
    private String consumingId;

    /**
     * 单号
     */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 是否有效
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;

    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 申请日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("applyDate")
    private Date applyDate;

    /**
     * 单据状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

}
