/*
 * Carries the same nine fields and JSON keys as OaofficesuppliescategoryListVO, so a body shaped
 * like a list entry binds to it unchanged. Jackson fills it through the Lombok setters, and
 * BigDecimal keeps incoming stock count and price digits exact.
 */
package com.zenrelix.oa.model.oaofficesuppliescategory;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 办公用品分类
 *
 */
@Data
public class OaofficesuppliescategoryUpForm {
    /**
     * Bound under key id through setId; a key absent from the body leaves this, like every field
     * here, null.
     */
    private String id;
    /**
     * 办公用品代码
     */
    @JsonProperty("officeCode")
    private String officeCode;

    /**
     * 办公用品名称
     */
    @JsonProperty("officeName")
    private String officeName;

    /**
     * 规格型号
     */
    @JsonProperty("officeSpecifications")
    private String officeSpecifications;

    /**
     * 单位
     */
    @JsonProperty("officeUnit")
    private String officeUnit;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 库存数量
     */
    @JsonProperty("warehouseCount")
    private BigDecimal warehouseCount;

    /**
     * 库存均价
     */
    @JsonProperty("warehousePrice")
    private BigDecimal warehousePrice;

    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;


}
