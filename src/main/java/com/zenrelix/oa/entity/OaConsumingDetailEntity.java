/*
 * Maps one row of the OA_CONSUMING_DETAIL table to a MyBatis-Plus entity, with each field bound to
 * its column by annotation. A row holds one material line (code, amount, delivery and contact
 * details) that points to its requisition through applyId.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
@TableName("OA_CONSUMING_DETAIL")
public class OaConsumingDetailEntity {

    /**
     * Primary key column; with no IdType given, MyBatis-Plus applies its configured default id
     * strategy on insert.
     */
    @TableId(value="ID")
    private String id;

    /**
     * 申领单id
     */
    @TableField(value = "APPLY_ID")
    private String applyId;

    @TableField(value = "MATERIAL_CODE")
    private String materialCode;

    /**
     * A boxed Integer, so the amount stays null when unset rather than defaulting to 0.
     */
    @TableField(value = "AMOUNT")
    private Integer amount;

    /**
     * 地址
     */
    @TableField(value = "ADDRESS")
    private String address;

    /**
     * 物流单号
     */
    @TableField(value = "TRACKING_NUMBER")
    private String trackingNumber;

    /**
     * 联系人
     */
    @TableField(value = "LIAISON")
    private String liaison;

    /**
     * 联系电话
     */
    @TableField(value = "LIAISON_PHONE")
    private String liaisonPhone;

    /**
     * 有效标志

     */
    @TableField(value = "ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建用户

     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间

     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改用户

     */
    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 修改时间

     */
    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 删除标志

     */
    @TableField(value = "DELETE_MARK")
    private Integer deleteMark;

    /**
     * 派单计划id
     */
    @TableField(value = "plan_id")
    private String planId;

    /**
     * 物料id
     */
    @TableField(value = "erp_material_id")
    private String erpMaterialId;
}
