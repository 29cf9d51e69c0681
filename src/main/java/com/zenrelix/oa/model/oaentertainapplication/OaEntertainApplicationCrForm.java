/*
 * Carries one entertainment application, its approval-flow data and its detail rows between JSON
 * and the workflow layer. It extends FlowTaskRequest, so a single request body holds both the
 * flow-task fields and the application fields. Jackson reads and writes each annotated field under
 * the key named in its @JsonProperty. Most keys are camelCase, but businessName uses the
 * upper-case key BUSINESS_NAME, so a client sending businessName would leave it null.
 * candidateList has no annotation and goes by the default name from its Lombok accessor,
 * candidateList. The detail rows are held as entity objects in oaEntertainApplicationDetailList,
 * not as a separate form type.
 */
package com.zenrelix.oa.model.oaentertainapplication;

import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@Data
public class OaEntertainApplicationCrForm extends FlowTaskRequest {
    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 任务编号
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 流程id
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 下一节点审批者
     */
    private Map<String, List<String>> candidateList;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建部门id
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    /**
     * 创建部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;

    /**
     * 申请日期
     */
    @JsonProperty("entertainDate")
    private String entertainDate;

    /**
     * 所属租户
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 请示总金额
     */
    @JsonProperty("entertainAmount")
    private BigDecimal entertainAmount;

    /**
     * 宴请对象
     */
    @JsonProperty("entertainEntity")
    private String entertainEntity;

    /**
     * 陪同人
     */
    @JsonProperty("accompanyingPerson")
    private String accompanyingPerson;

    /**
     * 陪同人名称
     */
    @JsonProperty("accompanyingPersonName")
    private String accompanyingPersonName;

    /**
     * 宴请类型
     */
    @JsonProperty("entertainType")
    private String entertainType;

    /**
     * 宴请类型名称
     */
    @JsonProperty("entertainTypeName")
    private String entertainTypeName;

    /**
     * 宴请地点
     */
    @JsonProperty("entertainAddress")
    private String entertainAddress;

    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;

    /**
     * 是否买方买单
     */
    @JsonProperty("isBuyerBuy")
    private String isBuyerBuy;

    /**
     * 申请主题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 营销商务单位
     */
    @JsonProperty("businessId")
    private String businessId;

    /**
     * 营销商务单位
     */
    @JsonProperty("BUSINESS_NAME")
    private String businessName;

    /**
     * 业务区域
     */
    @JsonProperty("businessCenterId")
    private String businessCenterId;

    /**
     * 业务区域服务中心
     */
    @JsonProperty("businessCenter")
    private String businessCenter;

    /**
     * 区域
     */
    @JsonProperty("businessAreaId")
    private String businessAreaId;

    /**
     * 区域
     */
    @JsonProperty("businessArea")
    private String businessArea;

    /**
     * 流程进度
     */
    @JsonProperty("detailProgress")
    private String detailProgress;

    /**
     * 宴请明细
     */
    @JsonProperty("saleEntertainDetail")
    private String saleEntertainDetail;

    /**
     * 关联项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 关联项目id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 附件上传
     */
    @JsonProperty("picAttachments")
    private String picAttachments;

    /**
     * 实际费用总额
     */
    @JsonProperty("costTotal")
    private String costTotal;

    /**
     * 业务员id
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 从表对象
     */
    @JsonProperty("oaEntertainApplicationDetailList")
    private List<OaEntertainApplicationDetailEntity> oaEntertainApplicationDetailList;

    /**
     * 工程中心ID
     */
    @JsonProperty("engineeringAreaId")
    private String engineeringAreaId;

    /**
     * 工程中心
     */
    @JsonProperty("engineeringArea")
    private String engineeringArea;

    /**
     * 片区经理
     */
    @JsonProperty("areaManager")
    private String areaManager;

    /**
     * 是否部门主管
     */
    @JsonProperty("isLeader")
    private String isLeader;

}
