/*
 * Maps one row of oa_office_supplies_category, an office-supplies catalogue entry with code, name,
 * specifications, unit and company, to a MyBatis-Plus entity with Lombok-generated accessors.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("oa_office_supplies_category")
public class OaOfficeSuppliesCategoryEntity {
    @TableId(value = "ID")
    private String id;
    @TableField(value = "DESCRIPTION")
    private String description;
    @TableField(value = "OFFICE_CODE")
    private String officeCode;
    @TableField(value = "OFFICE_NAME")
    private String officeName;
    @TableField(value = "OFFICE_SPECIFICATIONS")
    private String officeSpecifications;
    @TableField(value = "OFFICE_UNIT")
    private String officeUnit;
    /**
     * Count and price use BigDecimal, so fractional quantities and exact monetary values are kept.
     */
    @TableField(value = "warehouse_count")
    private BigDecimal warehouseCount;
    @TableField(value = "warehouse_price")
    private BigDecimal warehousePrice;
    @TableField(value = "COMPANY_ID")
    private String companyId;
}
