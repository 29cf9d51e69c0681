/*
 * Describes one lodger in the application's person list; both Date fields are read and written as
 * year-month-day strings interpreted at GMT+8, so a bare day becomes midnight in that zone.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 住宿人员
 */
@Data
public class OaHotelReservationPersonModel {
    /**
     * 入住姓名
     */
    @JsonProperty("personName")
    private String personName;
    /**
     * 身份证号码
     */
    @JsonProperty("personCard")
    private String personCard;
    /**
     * 入住时间
     */
    @JsonProperty("checkInDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date checkInDate;
    /**
     * 离开时间
     */
    @JsonProperty("checkOutDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date checkOutDate;

    /**
     * Unlike the two dates above, this is a plain string with no date pattern, so any text passes
     * through unparsed.
     */
    private String personCheckDate;
}
