/*
 * Holds the data for one asset allotment request as a JSON-bound form, extending FlowTaskRequest
 * so the workflow request fields travel with the asset, applicant and transfer-out department
 * fields. Lombok's @Data generates the accessors, equals, hashCode and toString, and Jackson fills
 * each annotated field from the JSON key named in its @JsonProperty.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 申请单
 */
@Data
public class OaPropetyAllotUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Binds a JSON object whose values are string arrays, for example {"k":["a","b"]}; if the key
     * is absent the field stays null rather than an empty map.
     */
    private Map<String, List<String>> candidateList;
    /**
     * 资产id
     */
    @JsonProperty("propetyId")
    private String propetyId;
    /**
     * 申请日期
     */
    @JsonProperty("propetyDate")
    private String propetyDate;
    /**
     * 资产编号
     */
    @JsonProperty("propetyCode")
    private String propetyCode;
    /**
     * 资产名称
     */
    @JsonProperty("propetyName")
    private String propetyName;
    /**
     * 当前所在地
     */
    @JsonProperty("nowDepartment")
    private String nowDepartment;
    /**
     * 资产所属公司或部门
     */
    @JsonProperty("propetyDepartment")
    private String propetyDepartment;
    /**
     * 具体配置
     */
    @JsonProperty("specificConfiguration")
    private String specificConfiguration;

    /**
     * 数量
     */
    @JsonProperty("number")
    private BigDecimal number;
    /**
     * 资产状态
     */
    @JsonProperty("propetyStatus")
    private String propetyStatus;
    /**
     * 是否盘库调拨
     */
    @JsonProperty("isInventory")
    private String isInventory;
    /**
     * 是否特殊调拨
     */
    @JsonProperty("isSpecialAllot")
    private String isSpecialAllot;
    /**
     * 调拨原因
     */
    @JsonProperty("allotReason")
    private String allotReason;
    /**
     * 调拨描述
     */
    @JsonProperty("allotDescription")
    private String allotDescription;
    /**
     * 申请人类别
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 适用：人员所在职级范围
     */
    @JsonProperty("bandLevel")
    private String bandLevel;
    /**
     * 岗位属性
     */
    @JsonProperty("jobAttribute")
    private String jobAttribute;
    /**
     * 申请人基地
     */
    @JsonProperty("applyBase")
    private String applyBase;
    /**
     * 申请人联系电话
     */
    @JsonProperty("applyTelephone")
    private String applyTelephone;

    /**
     * 调出部门
     */
    @JsonProperty("callOutDept")
    private String callOutDept;
    /**
     * 调出部门负责人
     */
    @JsonProperty("callOutDeptLeader")
    private String callOutDeptLeader;
    /**
     * 原领用人
     */
    @JsonProperty("oldUser")
    private String oldUser;
    /**
     * 原领用人姓名
     */
    @JsonProperty("oldUserName")
    private String oldUserName;

    /**
     * 调出部门
     */
    @JsonProperty("callOutDeptName")
    private String callOutDeptName;
    /**
     * 调出部门负责人
     */
    @JsonProperty("callOutDeptLeaderName")
    private String callOutDeptLeaderName;

    /**
     * Like the other is-prefixed flags this is a String, so Jackson stores whatever text the
     * client sends without turning it into a boolean.
     */
    @JsonProperty("isOutStandard")
    private String isOutStandard;
}
