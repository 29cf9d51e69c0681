/*
 * Carries one hotel reservation application out to JSON clients. It holds ids, creation and
 * modification details, hotel and visit data, and the list of reserved persons, plus display names
 * next to the creator, department and hotel ids. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and each @JsonProperty pins the JSON key to the field name.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaHotelReservationApplicationInfoVO {
    @JsonProperty("id")
    private String id;
    /**
     * Written as year-month-day in GMT+8, so the time of day is dropped and the calendar day
     * follows GMT+8, not the server's zone.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    @JsonProperty("hotelNameEncode")
    private String hotelNameEncode;
    @JsonProperty("hotelRoomPrice")
    private String hotelRoomPrice;
    @JsonProperty("visitCount")
    private String visitCount;
    @JsonProperty("roomCount")
    private String roomCount;
    @JsonProperty("checkInDate")
    private String checkInDate;
    @JsonProperty("visitName")
    private String visitName;
    @JsonProperty("visitCardNumber")
    private String visitCardNumber;
    @JsonProperty("description")
    private String description;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    @JsonProperty("oaHotelReservationPersonList")
    private List<OaHotelReservationPersonModel> oaHotelReservationPersonList;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;
    @JsonProperty("hotelName")
    private String hotelName;

}
