/*
 * Holds the data of a project authorization request as it passes through the workflow engine. It
 * inherits the task request fields of FlowTaskRequest and adds customer, project, product, date
 * range, count and approval result fields. Lombok's @Data generates the getters, setters,
 * toString, equals and hashCode. Because @Data leaves callSuper false, equals and hashCode ignore
 * the inherited FlowTaskRequest fields. The class has no logic and needs no call order. Jackson
 * binds each annotated field to the JSON key in its @JsonProperty, and candidateList, which has
 * none, uses its field name. The four start and end dates are read and written as yyyy-MM-dd in
 * GMT+8, so a date-only string becomes midnight in that zone. checkDate and returnedDate have no
 * @JsonFormat and use Jackson's default date handling.
 */
package com.zenrelix.oa.model.oaProjectAuthorization;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 项目授权申请
 */
@Data
public class OaProjectAuthorizationCrForm extends FlowTaskRequest {
    /**
     * 任务节点流程审批人员
     */
    private Map<String,List<String>> candidateList;
    /**
     * 客户名称
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 区域经理
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 项目信息
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 授权时长类型
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 授权类别
     */
    @JsonProperty("authorizedType")
    private String authorizedType;
    /**
     * 授权开始时间
     */
    @JsonProperty("startDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date startDate;
    /**
     * 授权结束时间
     */
    @JsonProperty("endDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date endDate;
    /**
     * 授权周期长度
     */
    @JsonProperty("authorizedDays")
    private String authorizedDays;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 剩余时长
     */
    @JsonProperty("remainingDays")
    private String remainingDays;
    /**
     * 申请人部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 申请产品
     */
    @JsonProperty("productId")
    private String productId;
    /**
     * 产品大类
     */
    @JsonProperty("productCategory")
    private String productCategory;
    /**
     * 审核结果
     */
    @JsonProperty("authorizedResult")
    private String authorizedResult;
    /**
     * 授权状态
     */
    @JsonProperty("authorizedState")
    private String authorizedState;
    /**
     * 授权附件
     */
    @JsonProperty("authorizedFile")
    private String authorizedFile;
    /**
     * 管理部描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 实际开始时间
     */
    @JsonProperty("actualStartDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date actualStartDate;
    /**
     * 实际结束时间
     */
    @JsonProperty("actualEndDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date actualEndDate;
    /**
     * 实际授权天数
     */
    @JsonProperty("actualDays")
    private Long actualDays;
    /**
     * 授权流程附件数据
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * 所属行业
     */
    @JsonProperty("industryType")
    private String industryType;
    /**
     * 所在区域
     */
    @JsonProperty("area")
    private String area;
    /**
     * 是否汇款
     */
    @JsonProperty("isRemittance")
    private String isRemittance;
    /**
     * 医院负责人
     */
    @JsonProperty("ownerName")
    private String ownerName;
    /**
     * 规划预算总额
     */
    @JsonProperty("totalMoney")
    private Long totalMoney;
    /**
     * 院长
     */
    @JsonProperty("businessUserId")
    private String businessUserId;
    /**
     * 所在系统
     */
    @JsonProperty("systemModule")
    private String systemModule;
    /**
     * 新增项目还是原有项目
     */
    @JsonProperty("newOldProjects")
    private String newOldProjects;
    /**
     * 项目成交人
     */
    @JsonProperty("carryOutUserId")
    private String carryOutUserId;
    /**
     * Bound to the JSON key encrypt as a plain string. Like every other field here, it is copied
     * in and out as given, with no checks or transformation in this class.
     */
    @JsonProperty("encrypt")
    private String encrypt;
    /**
     * Kept as a String rather than a number, so leading zeros or letters in the incoming value
     * survive a round trip unchanged.
     */
    @JsonProperty("serial")
    private String serial;
    /**
     * 项目总数
     */
    @JsonProperty("projectsSum")
    private Integer projectsSum;
    /**
     * 等待售后数量
     */
    @JsonProperty("waitingSum")
    private Integer waitingSum;
    /**
     * 前台审批日期
     */
    @JsonProperty("checkDate")
    private Date checkDate;
    /**
     * 返回时间
     */
    @JsonProperty("returnedDate")
    private Date returnedDate;
    /**
     * 授权项目header
     */
    @JsonProperty("orgCode")
    private String orgCode;
    /**
     * A plain String bound to the key version. This class gives it no locking or comparison role;
     * it only takes part in the Lombok-generated equals and hashCode like any other field.
     */
    @JsonProperty("version")
    private String version;
    /**
     * 特殊标签
     */
    @JsonProperty("specialLabel")
    private String specialLabel;
    /**
     * 机器号标签
     */
    @JsonProperty("machineCode")
    private String machineCode;
    /**
     * 测量
     */
    @JsonProperty("highScanNum")
    private Integer highScanNum;
    /**
     * 拍摄
     */
    @JsonProperty("highShotNum")
    private Integer highShotNum;
    /**
     * 加工
     */
    @JsonProperty("processNum")
    private Integer processNum;
    /**
     * 医院账号
     */
    @JsonProperty("hospitalAccount")
    private String hospitalAccount;
    /**
     * Independent of authorizedFile and authorizedState. All three are separate strings, and
     * nothing in this class keeps them consistent with one another.
     */
    @JsonProperty("authorizeCode")
    private String authorizeCode;
    /**
     * Held apart from customerId, so one request can carry both values. Setting one never updates
     * the other.
     */
    @JsonProperty("authorizedCustomerName")
    private String authorizedCustomerName;
    /**
     * 项目总额
     */
    @JsonProperty("authProjectAmount")
    private BigDecimal authProjectAmount;
    /**
     * 审批人身份
     */
    @JsonProperty("approver")
    private String approver;
    /**
     * 项目授权申请类别
     */
    @JsonProperty("areaType")
    private String areaType;
    /**
     * 授权状态是否已接收
     */
    @JsonProperty("isReceivedState")
    private String isReceivedState;
    /**
     * 购买交易点数
     */
    @JsonProperty("projectPoints")
    private String projectPoints;
    /**
     * 实际等待区数量
     */
    @JsonProperty("numberOfWaitingAreas")
    private String numberOfWaitingAreas;
}
