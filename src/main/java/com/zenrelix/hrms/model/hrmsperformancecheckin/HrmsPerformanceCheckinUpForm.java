/*
 * A mutable, JSON-bound holder for one check-in record's attributes. Jackson reads and writes each
 * field under the key in its annotation. Lombok's @Data supplies accessors, equals, hashCode and
 * toString. Every field is a nullable reference, so keys missing from the JSON leave their fields
 * null.
 */
package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceCheckinUpForm {
     /**
      * With no annotation, Jackson takes this key from the getId accessor, which gives "id".
      */
     private String id;
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("wdate")
    private String wdate;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("attrsValue")
    private String attrsValue;
    @JsonProperty("dflag")
    private String dflag;
    @JsonProperty("iscc")
    private String iscc;
    @JsonProperty("workSec")
    private String workSec;
    /**
     * Lombok names this getter getACheckinTime, and Jackson's default naming would turn that into
     * "acheckinTime"; the annotation pins the key to "aCheckinTime".
     */
    @JsonProperty("aCheckinTime")
    private String aCheckinTime;
    @JsonProperty("ctype")
    private String ctype;
    @JsonProperty("cd")
    private String cd;
    @JsonProperty("zt")
    private String zt;
    /**
     * The count fields are held as text, and nothing here checks that they parse as numbers.
     */
    @JsonProperty("bkCnt")
    private String bkCnt;
    @JsonProperty("wjdkCnt")
    private String wjdkCnt;
    @JsonProperty("ssjCnt")
    private String ssjCnt;
    @JsonProperty("kgCnt")
    private String kgCnt;
    @JsonProperty("bjCnt")
    private String bjCnt;
    @JsonProperty("hjCnt")
    private String hjCnt;
    @JsonProperty("sjCnt")
    private String sjCnt;
    @JsonProperty("qtCnt")
    private String qtCnt;
    @JsonProperty("qjF")
    private String qjF;
    @JsonProperty("ccF")
    private String ccF;
    @JsonProperty("wcF")
    private String wcF;
    @JsonProperty("tqCnt")
    private String tqCnt;
    @JsonProperty("aCheckinTimeTwo")
    private String aCheckinTimeTwo;
    @JsonProperty("aCheckinTimeThree")
    private String aCheckinTimeThree;
    @JsonProperty("specialCrowd")
    private String specialCrowd;
    @JsonProperty("description")
    private String description;
    @JsonProperty("resultType")
    private String resultType;
    @JsonProperty("currentDayResult")
    private String currentDayResult;
    @JsonProperty("companyId")
    private String companyId;
    /**
     * The explicit name keeps the "bCheckinAddress" casing, as with the other fields that start
     * with one lowercase letter.
     */
    @JsonProperty("bCheckinAddress")
    private String bCheckinAddress;
    @JsonProperty("aCheckinAddress")
    private String aCheckinAddress;
    @JsonProperty("groupname")
    private String groupname;
    /**
     * As a boxed Float rather than a float, an absent or null key leaves this null instead of 0.
     */
    @JsonProperty("yejCnt")
    private Float yejCnt;
}
