package com.zenrelix.oa.model.oaofficesuppliescategory;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 信息
 *
 */
@Data
public class OaofficesuppliescategoryInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;
    /**
     * 办公用品编号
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
     * 具体介绍
     */
    @JsonProperty("description")
    private String description;
    /**
     * 仓库数量
     */
    @JsonProperty("warehouseCount")
    private BigDecimal warehouseCount;
    /**
     * 仓库价格
     */
    @JsonProperty("warehousePrice")
    private BigDecimal warehousePrice;
    /**
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;
}
