/*
 * Carries the data of an asset transfer request submitted through the workflow engine, extending
 * FlowTaskRequest so the flow-task fields travel with the asset, department, applicant and holder
 * details. Jackson binds each field annotated with @JsonProperty to a JSON key of the same
 * spelling, while candidateList has no annotation and is bound through its generated accessors.
 * The quantity is a BigDecimal, and every other asset field, including the yes/no style flags such
 * as isInventory and isOutStandard, is held as a String, so any parsing or checking of those
 * values happens in the code that reads this form.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@Data
public class OaPropetyAllotCrForm extends FlowTaskRequest {
    /**
     * 子流程Data字段
     */
    private Map<String,List<String>> candidateList;
    /**
     * 资产基本信息主键
     */
    @JsonProperty("propetyId")
    private String propetyId;

    /**
     * 归档日期
     */
    @JsonProperty("propetyDate")
    private String propetyDate;

    /**
     * 资产编码
     */
    @JsonProperty("propetyCode")
    private String propetyCode;

    /**
     * 资产设备名字
     */
    @JsonProperty("propetyName")
    private String propetyName;

    /**
     * 当前所属部门
     */
    @JsonProperty("nowDepartment")
    private String nowDepartment;

    /**
     * 当前所属人
     */
    @JsonProperty("propetyDepartment")
    private String propetyDepartment;

    /**
     * 资产具体配置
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
     * 是否进入库存
     */
    @JsonProperty("isInventory")
    private String isInventory;

    /**
     * 是否特殊调拨
     */
    @JsonProperty("isSpecialAllot")
    private String isSpecialAllot;

    /**
     * 申请原因
     */
    @JsonProperty("allotReason")
    private String allotReason;

    /**
     * 申请原因描述
     */
    @JsonProperty("allotDescription")
    private String allotDescription;

    /**
     * 申请索取人类型
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * 当前带班级别
     */
    @JsonProperty("bandLevel")
    private String bandLevel;

    /**
     * 当前岗位属性
     */
    @JsonProperty("jobAttribute")
    private String jobAttribute;

    /**
     * 所属基地
     */
    @JsonProperty("applyBase")
    private String applyBase;

    /**
     * 申请人电话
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
     * 原持有人
     */
    @JsonProperty("oldUser")
    private String oldUser;

    /**
     * 原持有人名称
     */
    @JsonProperty("oldUserName")
    private String oldUserName;

    /**
     * 调出部门名称
     */
    @JsonProperty("callOutDeptName")
    private String callOutDeptName;

    /**
     * 调出部门负责人名称
     */
    @JsonProperty("callOutDeptLeaderName")
    private String callOutDeptLeaderName;

    /**
     * 是否超标
     */
    @JsonProperty("isOutStandard")
    private String isOutStandard;
}
