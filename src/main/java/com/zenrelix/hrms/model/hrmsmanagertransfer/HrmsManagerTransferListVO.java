/*
 * Holds one manager-transfer record as plain fields for Jackson to turn into JSON. Each annotated
 * field is written under the name in its JsonProperty, and Lombok supplies the accessors Jackson
 * reads.
 */
package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok's Data generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class HrmsManagerTransferListVO {
    /**
     * With no JsonProperty, Jackson derives the name from the getter, which gives "id" here as
     * well.
     */
    private String id;
    @JsonProperty("code")
    private String code;
    /**
     * Written as day-only text in GMT+8, so the time is dropped: an instant at 20:00 UTC becomes
     * the following calendar day.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("isZwy")
    private String isZwy;
    @JsonProperty("transferDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date transferDate;
    @JsonProperty("applyDept")
    private String applyDept;
    @JsonProperty("transferDept")
    private String transferDept;
    @JsonProperty("oldStation")
    private String oldStation;
    @JsonProperty("newStation")
    private String newStation;
    /**
     * Amounts are kept as strings, so they are output exactly as stored, with no numeric
     * formatting or rounding.
     */
    @JsonProperty("oldMoney")
    private String oldMoney;
    @JsonProperty("newMoney")
    private String newMoney;
    @JsonProperty("oldBand")
    private String oldBand;
    @JsonProperty("newBand")
    private String newBand;
    @JsonProperty("oldLeader")
    private String oldLeader;
    @JsonProperty("newLeader")
    private String newLeader;
    @JsonProperty("description")
    private String description;
    /**
     * Boxed Integer, so it stays null until set.
     */
    @JsonProperty("flowState")
    private Integer flowState;
    @JsonProperty("flowStateEnable")
    private Integer flowStateEnable;
    @JsonProperty("flowStateName")
    private String flowStateName;

    /**
     * 性别
     */
    @JsonProperty("gander")
    private String gander;

    /**
     * 年龄
     */
    @JsonProperty("age")
    private String age;

    /**
     * 调动公司
     */
    @JsonProperty("transferCompany")
    private String transferCompany;

    /**
     * 变更类型
     */
    @JsonProperty("changeType")
    private String changeType;

    /**
     * 变更类型翻译
     */
    @JsonProperty("changeTypeName")
    private String changeTypeName;
}
