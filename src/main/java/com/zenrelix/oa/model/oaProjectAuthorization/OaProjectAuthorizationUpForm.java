/*
 * A mutable request body for a project authorization record, with Jackson binding each JSON key to
 * the field of the same name. It holds the customer, agent, product, planned and actual
 * authorization dates, point counts, an amount, an optimistic-lock version and a status.
 * candidateList maps each node key to a list of the approvers required for that node. The class
 * has no logic, so any validation or derived values (such as remaining days) come from whatever
 * fills it.
 */
package com.zenrelix.oa.model.oaProjectAuthorization;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters and setters for every field, plus equals, hashCode and toString over
 * all fields. Because no field is final, the generated constructor takes no arguments, which is
 * the constructor Jackson uses before calling the setters.
 */
@Data
public class OaProjectAuthorizationUpForm {
    private String id;

    /**
     * The explicit name matches the default, so the JSON key stays "status" even if the field is
     * renamed. The same holds for every other annotated field here.
     */
    @JsonProperty("status")
    private String status;

    /**
     * 所需节点审批人
     */
    private Map<String, List<String>> candidateList;
    /**
     * 授权客户名称
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 总代理
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 所属管理系统项目
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 授权类型
     */
    @JsonProperty("authorizedType")
    private String authorizedType;
    /**
     * 授权开始时间
     */
    @JsonProperty("startDate")
    private Date startDate;
    /**
     * 授权结束时间
     */
    @JsonProperty("endDate")
    private Date endDate;
    /**
     * 授权天数
     */
    @JsonProperty("authorizedDays")
    private Integer authorizedDays;
    /**
     * 提交人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 剩余天数
     */
    @JsonProperty("remainingDays")
    private Integer remainingDays;
    /**
     * 提交部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 授权产品
     */
    @JsonProperty("productId")
    private String productId;
    /**
     * 产品类别
     */
    @JsonProperty("productCategory")
    private String productCategory;
    /**
     * 授权结果
     */
    @JsonProperty("authorizedResult")
    private String authorizedResult;
    /**
     * 授权状态
     */
    @JsonProperty("authorizedState")
    private String authorizedState;
    /**
     * 授权E证扫描件
     */
    @JsonProperty("authorizedFile")
    private String authorizedFile;
    /**
     * 授权描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 实际授权开始时间
     */
    @JsonProperty("actualStartDate")
    private Date actualStartDate;
    /**
     * 实际授权结束时间
     */
    @JsonProperty("actualEndDate")
    private Date actualEndDate;
    /**
     * 组织
     */
    @JsonProperty("orgCode")
    private String orgCode;
    /**
     * 乐观锁
     */
    @JsonProperty("version")
    private String version;

    /**
     * 专项标签
     */
    @JsonProperty("specialLabel")
    private String specialLabel;

    /**
     * 设备编码
     */
    @JsonProperty("machineCode")
    private String machineCode;

    /**
     * 高阶扫描点数
     */
    @JsonProperty("highScanNum")
    private Integer highScanNum;

    /**
     * 高阶摄影点数
     */
    @JsonProperty("highShotNum")
    private Integer highShotNum;

    /**
     * 图像数据处理点数
     */
    @JsonProperty("processNum")
    private Integer processNum;


    /**
     * 医院账号
     */
    @JsonProperty("hospitalAccount")
    private String hospitalAccount;

    /**
     * oz自主部署认证码
     */
    @JsonProperty("authorizeCode")
    private String authorizeCode;

    /**
     * 授权客户名称（直接录入）
     */
    @JsonProperty("authorizedCustomerName")
    private String authorizedCustomerName;

    /**
     * 授权项目金额
     */
    @JsonProperty("authProjectAmount")
    private BigDecimal authProjectAmount;

    /**
     * 发票开具项目经理GUID
     */
    @JsonProperty("approver")
    private String approver;

    /**
     * 区域类型
     */
    @JsonProperty("areaType")
    private String areaType;

    /**
     * 是否收到授权
     */
    @JsonProperty("isReceivedState")
    private String isReceivedState;
}
