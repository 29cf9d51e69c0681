/*
 * Holds one hotel reservation application for list output. Jackson writes each field under the
 * name in its @JsonProperty. Display names sit beside the matching id fields, and nested person
 * records sit beside the application fields.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaHotelReservationApplicationListVO {
    /**
     * 主键
     */
    private String id;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建单位Id
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    /**
     * 酒店名称id
     */
    @JsonProperty("hotelNameEncode")
    private String hotelNameEncode;
    /**
     * The price is kept as a String, so no number check or rounding happens here.
     */
    @JsonProperty("hotelRoomPrice")
    private String hotelRoomPrice;

    /**
     * 陪人人数
     */
    @JsonProperty("visitCount")
    private String visitCount;

    /**
     * 订房间数
     */
    @JsonProperty("roomCount")
    private String roomCount;

    /**
     * 入住日期
     */
    @JsonProperty("checkInDate")
    private String checkInDate;

    /**
     * 陪人姓名
     */
    @JsonProperty("visitName")
    private String visitName;

    /**
     * 陪人证件号
     */
    @JsonProperty("visitCardNumber")
    private String visitCardNumber;

    /**
     * 事由
     */
    @JsonProperty("description")
    private String description;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * Unlike creatorTime, this is a plain String, so no date pattern or timezone is applied.
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 运行状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * Serialized as a nested JSON array. It stays null unless a caller sets it.
     */
    @JsonProperty("oaHotelReservationPersonList")
    private List<OaHotelReservationPersonModel> oaHotelReservationPersonList;

    /**
     * Nothing in this class derives these names from the id fields, so each name stays null until
     * a caller sets it.
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;

    @JsonProperty("hotelName")
    private String hotelName;
}
