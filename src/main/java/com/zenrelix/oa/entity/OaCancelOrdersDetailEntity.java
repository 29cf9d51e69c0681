/*
 * Maps one row of OA_CANCEL_ORDERS_DETAIL to a MyBatis-Plus entity, with each field bound to a
 * column through its annotation and Lombok's @Data generating the accessors, equals, hashCode and
 * toString. A row records one returned material line, with its code, name, brand, model and return
 * quantity. It links to its parent request in OA_CANCEL_ORDERS through cancelOrdersId.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 退单申请详情
 */
@Data
@TableName("OA_CANCEL_ORDERS_DETAIL")
public class OaCancelOrdersDetailEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 退单申请关联ID
     */
    @TableField("CANCEL_ORDERS_ID")
    private String cancelOrdersId;

    /**
     * 物料编号
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 物料名称
     */
    @TableField("MATERIAL_NAME")
    private String materialName;

    /**
     * 物料品牌
     */
    @TableField("MATERIAL_BRAND")
    private String materialBrand;

    /**
     * 物料型号
     */
    @TableField("MATERIAL_MODEL")
    private String materialModel;

    /**
     * 退回数量
     */
    @TableField("RETURN_AMOUNT")
    private Integer returnAmount;

    /**
     * 状态
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建者
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 更新者
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 更新时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 已出库（已出库的数量）
     */
    @TableField(value = "aleardy_out")
    private Integer aleardyOut;

    /**
     * Bound by the value attribute to the lowercase column put_storage_record_id, which holds a
     * record id kept as a String.
     */
    @TableField(value = "put_storage_record_id")
    private String putStorageRecordId;

    /**
     * Stored per detail row in the apply_code column, separately from the parent request's fields.
     */
    @TableField(value = "apply_code")
    private String applyCode;

    /**
     * Batch identifier kept as free text in the batch column.
     */
    @TableField(value = "batch")
    private String batch;
}
