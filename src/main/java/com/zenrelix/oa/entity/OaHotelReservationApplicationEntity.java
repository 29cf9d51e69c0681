/*
 * Maps one row of the oa_hotel_reservation_application table to an object for MyBatis-Plus, each
 * field bound to its column by name. A row holds audit data on who created and last changed it and
 * when, plus the stay being booked: guest name and ID number, guest and room counts, check-in and
 * check-out dates, and the hotel's name, code and room price.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field; the id
 * annotation gives no id type, so MyBatis-Plus falls back to its configured key strategy.
 */
@Data
@TableName("oa_hotel_reservation_application")
public class OaHotelReservationApplicationEntity {
    /**
     * 唯一标识
     */
    @TableId("ID")
    private String id;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 是否启用
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建日期
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 修改人
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * Creator's department id, kept in the row beside CREATOR_USER_ID.
     */
    @TableField("CREATOR_DEPT_ID")
    private String creatorDeptId;

    /**
     * Creator's name, stored as text in this row next to the user id.
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;

    /**
     * Department name, stored as text alongside CREATOR_DEPT_ID.
     */
    @TableField("CREATOR_DEPT_NAME")
    private String creatorDeptName;

    /**
     * 入住人数
     */
    @TableField("VISIT_COUNT")
    private Integer visitCount;

    /**
     * 入住日期
     */
    @TableField("CHECK_IN_DATE")
    private Date checkInDate;

    /**
     * 退房日期
     */
    @TableField("CHECK_OUT_DATE")
    private Date checkOutDate;

    /**
     * 入住人姓名
     */
    @TableField("VISIT_NAME")
    private String visitName;

    /**
     * 身份证号
     */
    @TableField("VISIT_CARD_NUMBER")
    private String visitCardNumber;

    /**
     * 酒店编号
     */
    @TableField("HOTEL_NAME_ENCODE")
    private String hotelNameEncode;

    /**
     * 房间价格
     */
    @TableField("HOTEL_ROOM_PRICE")
    private String hotelRoomPrice;

    /**
     * 房间数量
     */
    @TableField("ROOM_COUNT")
    private Integer roomCount;

    /**
     * 酒店名称
     */
    @TableField("HOTEL_NAME")
    private String hotelName;

}
