/*
 * Lombok data holder whose fields Jackson reads and writes under the keys in each JsonProperty,
 * which match the field names. Every field is a String except dt, a java.util.Date.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckindata;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsAttendanceCheckindataInfoVO {

    @JsonProperty("id")
    private String id;

    @JsonProperty("userid")
    private String userid;

    @JsonProperty("groupname")
    private String groupname;

    @JsonProperty("ct")
    private String ct;

    @JsonProperty("checkinType")
    private String checkinType;

    @JsonProperty("exceptionType")
    private String exceptionType;

    @JsonProperty("checkinTime")
    private String checkinTime;

    @JsonProperty("locationTitle")
    private String locationTitle;

    @JsonProperty("locationDetail")
    private String locationDetail;

    @JsonProperty("wifiname")
    private String wifiname;

    @JsonProperty("notes")
    private String notes;

    @JsonProperty("cdate")
    private String cdate;

    /**
     * With Jackson's default settings a Date is written as epoch milliseconds, while cdate stays
     * whatever string was set.
     */
    @JsonProperty("dt")
    private Date dt;

}
