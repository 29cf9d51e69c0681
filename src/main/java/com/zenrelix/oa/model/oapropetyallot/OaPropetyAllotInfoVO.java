/*
 * Holds a flat record of text, date and decimal values for JSON exchange. Each @JsonProperty pins
 * the key to the field's own name, so renaming a field in Java leaves the wire format unchanged.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field needs no hand-written accessor.
 */
@Data
public class OaPropetyAllotInfoVO {

    @JsonProperty("id")
    private String id;
    @JsonProperty("propetyId")
    private String propetyId;
    @JsonProperty("propetyDate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date propetyDate;
    @JsonProperty("propetyCode")
    private String propetyCode;
    @JsonProperty("propetyName")
    private String propetyName;
    @JsonProperty("nowDepartment")
    private String nowDepartment;
    @JsonProperty("propetyDepartment")
    private String propetyDepartment;
    @JsonProperty("specificConfiguration")
    private String specificConfiguration;
    /**
     * BigDecimal keeps the exact decimal digits of the JSON number instead of rounding them to
     * binary floating point.
     */
    @JsonProperty("number")
    private BigDecimal number;
    @JsonProperty("propetyStatus")
    private String propetyStatus;
    @JsonProperty("isInventory")
    private String isInventory;
    @JsonProperty("isSpecialAllot")
    private String isSpecialAllot;
    @JsonProperty("allotReason")
    private String allotReason;
    @JsonProperty("allotDescription")
    private String allotDescription;
    @JsonProperty("bandLevel")
    private String bandLevel;
    @JsonProperty("jobAttribute")
    private String jobAttribute;
    @JsonProperty("applyBase")
    private String applyBase;
    @JsonProperty("applyTelephone")
    private String applyTelephone;
    @JsonProperty("callOutDept")
    private String callOutDept;
    @JsonProperty("callOutDeptLeader")
    private String callOutDeptLeader;
    @JsonProperty("oldUser")
    private String oldUser;
    @JsonProperty("oldUserName")
    private String oldUserName;
    @JsonProperty("callOutDeptName")
    private String callOutDeptName;
    @JsonProperty("callOutDeptLeaderName")
    private String callOutDeptLeaderName;
    @JsonProperty("applyType")
    private String applyType;
    @JsonProperty("isOutStandard")
    private String isOutStandard;
}
