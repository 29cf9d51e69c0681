/*
 * One item line of an office supplies summation, shared by the create form and the info view: the
 * item's code, name and specification, requested and received counts, unit price, category and
 * warehouse.
 */
package com.zenrelix.oa.model.oaofficesummation;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Every field, counts and price included, is a String, so Jackson copies the values as text and
 * any sum or check must parse them first.
 */
@Data
public class OaOfficeSummationDetailModel {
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
     * 办公用品规格
     */
    @JsonProperty("officeSpecifications")
    private String officeSpecifications;
    /**
     * 申请数量
     */
    @JsonProperty("applyCount")
    private String applyCount;
    /**
     * 申请单位
     */
    @JsonProperty("applyUnit")
    private String applyUnit;
    /**
     * 实领数量
     */
    @JsonProperty("actualCount")
    private String actualCount;
    /**
     * 单价
     */
    @JsonProperty("actualPrice")
    private String actualPrice;
    /**
     * 所属分类ID
     */
    @JsonProperty("categoryId")
    private String categoryId;
    /**
     * 备注
     */
    @JsonProperty("applyRemarks")
    private String applyRemarks;
    /**
     * 仓库代码
     */
    @JsonProperty("officeWarehouse")
    private String officeWarehouse;
    /**
     * 仓库名称
     */
    @JsonProperty("officeWarehouseName")
    private String officeWarehouseName;
}
