/*
 * Carries one row of an asset allotment list out to a JSON client. Each field is a plain value
 * that Jackson writes under the key named in its JsonProperty annotation, and where that
 * annotation is present it equals the field name. The class holds no logic: Lombok's Data supplies
 * the getters, setters, equals, hashCode and toString that Jackson and callers rely on. Yes/no
 * flags and the apply type are free strings, so nothing here checks their values.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Dates render through the JsonFormat pattern in GMT+8, so an instant at midnight UTC is written
 * with the time part 08:00:00. flowState stays a raw Integer, so a code outside 0 to 5 passes
 * through unchecked. number is a BigDecimal, so fractional quantities keep their exact value.
 */
@Data
public class OaPropetyAllotListVO {
    /**
     * 主键
     */
    private String id;

    /**
     * 资产id(点击新建按钮需要选择资产信息)
     */
    @JsonProperty("propetyId")
    private String propetyId;

    /**
     * 资产采购日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("propetyDate")
    private Date propetyDate;

    /**
     * 资产编码
     */
    @JsonProperty("propetyCode")
    private String propetyCode;

    /**
     * 资产名称
     */
    @JsonProperty("propetyName")
    private String propetyName;

    /**
     * 资产使用部门
     */
    @JsonProperty("nowDepartment")
    private String nowDepartment;

    /**
     * 资产所属部门
     */
    @JsonProperty("propetyDepartment")
    private String propetyDepartment;

    /**
     * 具体配置
     */
    @JsonProperty("specificConfiguration")
    private String specificConfiguration;

    /**
     * 资产数量
     */
    @JsonProperty("number")
    private BigDecimal number;

    /**
     * 资产新旧状态（点击新建按钮的资产编码，自动带出该状态）
     */
    @JsonProperty("propetyStatus")
    private String propetyStatus;

    /**
     * 是否为盘点使用（盘点申请调过来的数据值为：是）
     */
    @JsonProperty("isInventory")
    private String isInventory;

    /**
     * 是否为特殊调配（若选择是，在下方“待调配资产需求”tab中显示选项）
     */
    @JsonProperty("isSpecialAllot")
    private String isSpecialAllot;

    /**
     * 调配事由
     */
    @JsonProperty("allotReason")
    private String allotReason;

    /**
     * 调配描述
     */
    @JsonProperty("allotDescription")
    private String allotDescription;

    /**
     * 0-待发起 1-审批中 2-审批结束 3-拒绝 4-撤销 5-作废
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 申请类型（是否直接带出调入人的申请类型，是否可上拉修改选项，调配流程走到仓管时可以修改）：
     * 调入
     * 调出
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * 职级（带出调出人年份）
     */
    @JsonProperty("bandLevel")
    private String bandLevel;

    /**
     * 工作性质(可上拉选项)
     */
    @JsonProperty("jobAttribute")
    private String jobAttribute;

    /**
     * 调配资产使用用户
     */
    @JsonProperty("applyBase")
    private String applyBase;
    /**
     * 调配资产使用用户电话
     */
    @JsonProperty("applyTelephone")
    private String applyTelephone;

    /**
     * 现在使用部门（带出调出人部门）
     */
    @JsonProperty("callOutDept")
    private String callOutDept;

    /**
     * 现在部门负责人（带出调出部门的负责人）
     */
    @JsonProperty("callOutDeptLeader")
    private String callOutDeptLeader;

    /**
     * 现在使用用户
     */
    @JsonProperty("oldUser")
    private String oldUser;
}
