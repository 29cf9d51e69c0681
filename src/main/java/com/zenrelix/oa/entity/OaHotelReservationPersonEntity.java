package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 酒店预订入住人
 */
@Data
@TableName("oa_hotel_reservation_person")
public class OaHotelReservationPersonEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 预订申请id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 入住人 */
    @TableField("PERSON_NAME")
    private String personName;

    /** 身份证号 */
    @TableField("PERSON_CARD")
    private String personCard;

    /** 入住日期 */
    @TableField("CHECK_IN_DATE")
    private Date checkInDate;

    /** 离店日期 */
    @TableField("CHECK_OUT_DATE")
    private Date checkOutDate;

    /** 入住时间段 */
    @TableField("PERSON_CHECK_DATE")
    private String personCheckDate;
}
