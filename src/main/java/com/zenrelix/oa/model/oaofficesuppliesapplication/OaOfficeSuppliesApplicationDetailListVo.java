/*
 * Carries one office-supplies application line together with its header fields (applicant,
 * department, time, year, quarter), for Jackson to write to or read from JSON. Item, count and
 * price fields are plain strings, while the warehouse stock figures are BigDecimal and the flow
 * state is an Integer, so the two groups serialize as strings and as numbers.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and Jackson
 * binds through these accessors.
 */
@Data
public class OaOfficeSuppliesApplicationDetailListVo {
    @JsonProperty("id")
    private String id;
    /**
     * 主表外键
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;
    /**
     * 申请部门
     */
    @JsonProperty("applyDeptId")
    private String applyDeptId;
    /**
     * 申请时间
     */
    @JsonProperty("applyTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date applyTime;
    /**
     * 申请部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 申请年份
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 申请季节
     */
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**
     * 申请说明
     */
    @JsonProperty("applyDescription")
    private String applyDescription;
    /**
     * 品名
     */
    @JsonProperty("OfficeName")
    private String officeName;
    /**
     * 编码
     */
    @JsonProperty("OfficeCode")
    private String officeCode;
    /**
     * 规格
     */
    @JsonProperty("officeSpecifications")
    private String officeSpecifications;
    /**
     * 单位
     */
    @JsonProperty("officeUnit")
    private String officeUnit;
    /**
     * 说明
     */
    @JsonProperty("officeDescription")
    private String officeDescription;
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
     * 物品
     */
    @JsonProperty("officeId")
    private String officeId;
    /**
     * 单价
     */
    @JsonProperty("applyPrice")
    private String applyPrice;
    /**
     * 合计
     */
    @JsonProperty("applyTotal")
    private String applyTotal;
    /**
     * 行说明
     */
    @JsonProperty("detailDescription")
    private String detailDescription;
    /**
     * 图标
     */
    @JsonProperty("detailUrl")
    private String detailUrl;
    /**
     * 类别
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 仓库数量
     */
    @JsonProperty("warehouseCount")
    private BigDecimal warehouseCount;
    /**
     * 仓库单价
     */
    @JsonProperty("warehousePrice")
    private BigDecimal warehousePrice;
    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
