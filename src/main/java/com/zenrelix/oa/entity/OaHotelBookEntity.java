/*
 * Maps one row of the oa_hotel_book table for MyBatis-Plus, with ID as the key column. Lombok's
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_hotel_book")
public class OaHotelBookEntity {

    @TableId(value = "ID")
    private String id;

    @TableField(value = "DESCRIPTION")
    private String description;

    @TableField(value = "HOTEL_NAME")
    private String hotelName;

    @TableField(value = "HOTEL_ADDRESS")
    private String hotelAddress;

    @TableField(value = "HOTEL_TELEPHONE")
    private String hotelTelephone;

    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * Unlike the other fields this one is snake_case, so Lombok generates getCreator_time and
     * setCreator_time. The annotation still binds it to CREATOR_TIME.
     */
    @TableField(value = "CREATOR_TIME")
    private Date creator_time;

    @TableField(value = "ENABLED_MARK")
    private Integer enabledMark;

    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;




}
