/*
 * Carries one record-subitem row for list responses. Lombok builds the accessors. Jackson
 * annotations fix the JSON keys and the text form of the creation time. MyBatis-Plus @TableField
 * names the table columns for three of the fields.
 */
package com.zenrelix.oa.model.oaRecordSubitem;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaRecordSubitemListVO {
    @JsonProperty("id")
    private String id;

    @TableField("noRemark")
    private String noRemark;

    /**
     * 关联id
     */
    @TableField("businessId")
    private String businessId;

    /**
     * 节点类型
     */
    @TableField("businessType")
    private String businessType;

    /**
     * 类型
     */
    @JsonProperty("subitemType")
    private String subitemType;

    /**
     * 节点名称
     */
    @JsonProperty("recordSubitemName")
    private String recordSubitemName;

    /**
     * 状态
     */
    @JsonProperty("subitemStates")
    private String subitemStates;

    /**
     * 显示顺序
     */
    @JsonProperty("number")
    private String number;

    /**
     * 备注
     */
    @JsonProperty("remark")
    private String remark;

    /**
     * 创建人员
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
     * procureCode
     */
    @JsonProperty("procureCode")
    private String procureCode;

}
