/*
 * Holds the input for submitting or updating a project acceptance request as a workflow task,
 * extending FlowTaskRequest so the request fields it inherits travel with the acceptance data.
 * Jackson fills the fields from JSON, and Lombok @Data generates the accessors. The equals and
 * hashCode that @Data generates compare only the fields declared here, not the inherited ones,
 * because Lombok's default leaves callSuper false. Yes/no answers such as hardwareAccept and
 * isRemainWork are Integer values, so a key missing from the JSON leaves them null rather than
 * zero.
 */
package com.zenrelix.oa.model.oaprojectacceptapply;

import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 项目验收流程表
 */
@Data
public class OaProjectAcceptApplyUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Binds a JSON object whose values are arrays of strings; this class does no checking of its
     * keys, values or empty lists.
     */
    private Map<String, List<String>> candidateList;
    /**
     * The annotation repeats the field's own name, so the JSON key does not change.
     * acceptRemainWorkList and projectScreenshotList carry no annotation and bind by their
     * property names in the same way.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * 验收人
     */
    @JsonProperty("acceptedBy")
    private String acceptedBy;
    /**
     * 验收时间
     */
    @JsonProperty("acceptedTime")
    private Long acceptedTime;
    /**
     * 申请人简述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 大区负责人
     */
    @JsonProperty("regionalHead")
    private String regionalHead;
    /**
     * 项目负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;
    /**
     * 执行人
     */
    @JsonProperty("executeUser")
    private String executeUser;
    /**
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 验收范围
     */
    @JsonProperty("acceptScope")
    private String acceptScope;
    /**
     * 是否验收硬件
     */
    @JsonProperty("hardwareAccept")
    private Integer hardwareAccept;
    /**
     * 实施地点
     */
    @JsonProperty("implementLocation")
    private String implementLocation;
    /**
     * 合同变更情况
     */
    @JsonProperty("contractChangeSituation")
    private String contractChangeSituation;
    /**
     * 是否有遗留工作
     */
    @JsonProperty("isRemainWork")
    private Integer isRemainWork;
    /**
     * 是否包含遗留问题
     */
    @JsonProperty("isContainRemark")
    private Integer isContainRemark;
    /**
     * 遗留问题内容
     */
    @JsonProperty("remarkContent")
    private String remarkContent;
    /**
     * 是否会影响回款申请
     */
    @JsonProperty("isImpactReturn")
    private Integer isImpactReturn;
    /**
     * 说明
     */
    @JsonProperty("returnExplain")
    private String returnExplain;
    /**
     * 是否存在维保期内问题
     */
    @JsonProperty("isMaintenance")
    private Integer isMaintenance;
    /**
     * 维保期内问题说明
     */
    @JsonProperty("maintenanceExplain")
    private String maintenanceExplain;
    /**
     * 回款资料情况
     */
    @JsonProperty("returnFileSituation")
    private Integer returnFileSituation;
    /**
     * 回款资料说明
     */
    @JsonProperty("returnFileExplain")
    private String returnFileExplain;
    /**
     * 验收风险说明
     */
    @JsonProperty("acceptRiskExplain")
    private String acceptRiskExplain;
    /**
     * 预计关闭时间
     */
    @JsonProperty("expectCloseTime")
    private Long expectCloseTime;
    /**
     * 是否完成了项目维保期关闭事宜发起
     */
    @JsonProperty("projectCloseStart")
    private Integer projectCloseStart;
    /**
     * 是否完成项目快照
     */
    @JsonProperty("projectConfirm")
    private Integer projectConfirm;
    /**
     * 是否与对应项目系统成员信息保持一致
     */
    @JsonProperty("isUniformity")
    private Integer isUniformity;
    /**
     * 遗留问题附件
     */
    @JsonProperty("remarkAttachmentList")
    private List<OaAttachmentEntity> remarkAttachmentList;
    /**
     * 验收遗留工作实体
     */
    private List<OaAcceptRemainWorkEntity> acceptRemainWorkList;
    /**
     * 项目快照附件
     */
    private List<OaAttachmentEntity> projectScreenshotList;
}
