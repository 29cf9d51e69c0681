/*
 * MyBatis-Plus entity for one line item of an office-supplies application, mapped to table
 * oa_office_supplies_application_detail, with PARENT_ID linking the row to its application. Lombok
 * @Data generates the accessors, equals and hashCode. Fields marked exist = false belong to no
 * column, so MyBatis-Plus neither writes nor selects them and they stay null unless set in code.
 * The BigDecimal quantity fields keep exact decimal amounts.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 申请办公用品详情表
 *
 */
@Data
@TableName("oa_office_supplies_application_detail")
public class OaOfficeSuppliesApplicationDetailEntity {
    /**
     * 主键id
     */
    @TableId("ID")
    private String id;
    /**
     * 申请表id
     */
    @TableField("PARENT_ID")
    private String parentId;
    /**
     * 办公用品id
     */
    @TableField("OFFICE_ID")
    private String officeId;
    /**
     * 申请数量
     */
    @TableField("APPLY_COUNT")
    private BigDecimal applyCount;
    /**
     * 使用人id
     */
    @TableField("USE_USER_ID")
    private String useUserId;
    /**
     * 备注
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 申请年份
     */
    @TableField("APPLY_YEAR")
    private Integer applyYear;
    /**
     * 申请人id
     */
    @TableField("APPLY_USER_ID")
    private String applyUserId;
    /**
     * 申请季度
     */
    @TableField("APPLY_QUARTER")
    private Integer applyQuarter;
    /**
     * 申请时间
     */
    @TableField("APPLY_TIME")
    private Date applyTime;
    /**
     * 申请部门
     */
    @TableField("APPLY_DEPT_ID")
    private String applyDeptId;
    /**
     * 办公用品简介
     */
    @TableField(exist = false)
    private String officeDescription;
    /**
     * 办公用品规格
     */
    @TableField(exist = false)
    private String officeSpecifications;
    /**
     * 办公用品计量单位
     */
    @TableField(exist = false)
    private String officeUnit;
    /**
     * 办公用品编号
     */
    @TableField(exist = false)
    private String OfficeCode;
    /**
     * 办公用品名称
     */
    @TableField(exist = false)
    private String OfficeName;
    /**
     * 使用人名称
     */
    @TableField(exist = false)
    private String useUserName;

    /**
     * 有效标志
     */
    @TableField(value = "enable_mark")
    private String enableMark;

    /**
     * Unlike the BigDecimal quantity and warehouse price fields, the applied price is held as a
     * String, so arithmetic with applyCount needs parsing first.
     */
    @TableField(value = "APPLY_PRICE")
    private String applyPrice;

    /**
     * Also a String, and nothing in this class derives it from applyPrice and applyCount, so code
     * that writes the row must keep them consistent.
     */
    @TableField(value = "APPLY_TOTAL")
    private String applyTotal;

    /**
     * Maps DETAIL_URL as free text with no format check here.
     */
    @TableField(value = "DETAIL_URL")
    private String detailUrl;

    /**
     * A separate column from DESCRIPTION, so the two texts are stored and updated independently.
     */
    @TableField(value="DETAIL_DESCRIPTION")
    private String detailDescription;

    /**
     * Kept in its own column beside useUserId.
     */
    @TableField(value = "USE_DEPT_ID")
    private String useDeptId;

    /**
     * Maps COMPANY_ID; the entity does not enforce it against applyDeptId or useDeptId.
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

    /**
     * 发货数量
     */
    @TableField(value = "warehouse_count")
    private BigDecimal warehouseCount;
    /**
     * 发货单价
     */
    @TableField(value = "warehouse_price")
    private BigDecimal warehousePrice;
    /**
     * 可申请领取
     */
    @TableField(value = "RECEIVE_COUNT")
    private BigDecimal receiveCount;

    /**
     * 入库数量
     */
    @TableField(value = "IN_COUNT")
    private BigDecimal inCount;

    /**
     * 办公用品 / 或 4s店用品（1 办公用品，2 4s店用品）使用状态
     */
    @TableField(value = "WAREHOUSE_TYPE")
    private BigDecimal warehouseType;
}
