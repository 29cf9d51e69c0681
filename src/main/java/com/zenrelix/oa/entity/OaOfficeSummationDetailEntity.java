package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 办公用品调配单
 *
 */
@Data
@TableName("oa_office_summation_detail")
public class OaOfficeSummationDetailEntity {

    /**
     * 调配单主表
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 管理编号
     */
    @TableField("OFFICE_CODE")
    private String officeCode;

    /**
     * 用品名称
     */
    @TableField("OFFICE_NAME")
    private String officeName;

    /**
     * 申请数量
     */
    @TableField("APPLY_COUNT")
    private String applyCount;

    /**
     * 申请单位
     */
    @TableField("APPLY_UNIT")
    private String applyUnit;

    /**
     * 申请备注
     */
    @TableField("APPLY_REMARKS")
    private String applyRemarks;

    /**
     * 实际数量
     */
    @TableField("ACTUAL_COUNT")
    private String actualCount;

    /**
     * 实际价格
     */
    @TableField("ACTUAL_PRICE")
    private String actualPrice;

    /**
     * 仓库
     */
    @TableField("OFFICE_WAREHOUSE")
    private String officeWarehouse;

    /**
     * 仓库名称
     */
    @TableField(exist = false)
    private String officeWarehouseName;

    /**
     * 办公用品类型
     */
    @TableField("CATEGORY_ID")
    private String categoryId;

    /**
     * 规格说明
     */
    @TableField(exist = false)
    private String officeSpecifications;


}
