/*
 * Carries a manager transfer record as a mutable bean for JSON: identity and creator fields, the
 * old and new values of department, station, money, band and leader, plus company, change-type and
 * entry details. Lombok generates getters, setters, equals, hashCode and toString, and Jackson
 * reads and writes each field under the name given in its annotation.
 */
package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The no-argument constructor lets Jackson create an empty instance and then fill it through the
 * generated setters.
 */
@NoArgsConstructor
@Data
public class HrmsManagerTransferInfoVO {

    @JsonProperty("id")
    private String id;

    @JsonProperty("code")
    private String code;

    /**
     * Held as a plain Long number rather than a formatted date; transferDate and entryDate use the
     * same type.
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorUserName")
    private String creatorUserName;

    @JsonProperty("isZwy")
    private String isZwy;

    @JsonProperty("transferDate")
    private Long transferDate;

    @JsonProperty("applyDept")
    private String applyDept;

    @JsonProperty("transferDept")
    private String transferDept;

    @JsonProperty("transferDeptName")
    private String transferDeptName;

    @JsonProperty("oldStation")
    private String oldStation;

    @JsonProperty("newStation")
    private String newStation;

    @JsonProperty("newStationName")
    private String newStationName;

    /**
     * Money values stay strings, so this class does no numeric parsing or rounding on them.
     */
    @JsonProperty("oldMoney")
    private String oldMoney;

    @JsonProperty("newMoney")
    private String newMoney;

    @JsonProperty("oldBand")
    private String oldBand;

    @JsonProperty("newBand")
    private String newBand;

    @JsonProperty("newBandName")
    private String newBandName;

    @JsonProperty("oldLeader")
    private String oldLeader;

    @JsonProperty("newLeader")
    private String newLeader;

    @JsonProperty("newLeaderName")
    private String newLeaderName;

    @JsonProperty("description")
    private String description;
    /**
     * These five fields have no annotation, but Jackson still finds them through their Lombok
     * getters and uses JSON names equal to the field names.
     */
    private String applyDeptName;
    private String oldStationName;
    private String oldMoneyName;
    private String oldBandName;
    private String oldLeaderName;
    /**
     * 性别
     */
    @JsonProperty("gander")
    private String gander;

    /**
     * Like the other fields ending in Name, this one is stored on its own, and nothing here keeps
     * it in step with gander.
     */
    @JsonProperty("ganderName")
    private String ganderName;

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

    @JsonProperty("transferCompanyName")
    private String transferCompanyName;

    /**
     * 变更事项
     */
    @JsonProperty("changeType")
    private String changeType;

    @JsonProperty("changeTypeName")
    private String changeTypeName;

    /**
     * 转入公司
     */
    @JsonProperty("entryCompany")
    private String entryCompany;

    @JsonProperty("entryCompanyName")
    private String entryCompanyName;

    /**
     * 转入时间
     */
    @JsonProperty("entryDate")
    private Long entryDate;

}
