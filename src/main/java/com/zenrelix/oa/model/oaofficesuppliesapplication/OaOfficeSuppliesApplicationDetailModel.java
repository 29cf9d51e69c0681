/*
 * Carries one line item of an office supplies application between JSON and Java. Each field is
 * bound to a JSON key of the same name through @JsonProperty. Renaming a field therefore leaves
 * the wire format unchanged, but editing an annotation changes it.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. The requested count, unit
 * price and total are held as strings. Any arithmetic against the BigDecimal warehouse, received
 * and inbound figures must parse them first, and a blank or non-numeric value would fail that
 * parse.
 */
@Data
public class OaOfficeSuppliesApplicationDetailModel {

    /**
     * 办公用品ID
     */
    @JsonProperty("officeId")
    private String officeId;

    /**
     * 办公用品名称
     */
    @JsonProperty("officeName")
    private String officeName;

    /**
     * 办公用品编号
     */
    @JsonProperty("officeCode")
    private String officeCode;

    /**
     * 办公用品规格
     */
    @JsonProperty("officeSpecifications")
    private String officeSpecifications;

    /**
     * 办公用品单位
     */
    @JsonProperty("officeUnit")
    private String officeUnit;

    /**
     * 办公用品说明
     */
    @JsonProperty("officeIdDescription")
    private String officeIdDescription;

    /**
     * 申请数量
     */
    @JsonProperty("applyCount")
    private String applyCount;

    /**
     * 使用人
     */
    @JsonProperty("useUserId")
    private String useUserId;

    /**
     * 使用部门
     */
    @JsonProperty("useDeptId")
    private String useDeptId;

    /**
     * 使用人名称
     */
    @JsonProperty("useUserName")
    private String useUserName;

    /**
     * 申请单价
     */
    @JsonProperty("applyPrice")
    private String applyPrice;

    /**
     * 申请总金额
     */
    @JsonProperty("applyTotal")
    private String applyTotal;

    /**
     * 用品明细
     */
    @JsonProperty("detailDescription")
    private String detailDescription;

    /**
     * 文件地址
     */
    @JsonProperty("detailUrl")
    private String detailUrl;

    /**
     * 仓库库存数量
     */
    @JsonProperty("warehouseCount")
    private BigDecimal warehouseCount;

    /**
     * 库存单价
     */
    @JsonProperty("warehousePrice")
    private BigDecimal warehousePrice;

    /**
     * 已领数量
     */
    @JsonProperty("receiveCount")
    private BigDecimal receiveCount;

    /**
     * 入库数量
     */
    @JsonProperty("inCount")
    private BigDecimal inCount;

}
