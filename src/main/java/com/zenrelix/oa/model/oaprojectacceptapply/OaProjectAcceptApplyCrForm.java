/*
 * Holds the data of a project acceptance application on top of the workflow fields inherited from
 * FlowTaskRequest. Jackson binds each JSON key to the field of the same name, and Lombok's @Data
 * supplies the accessors. Nothing here validates or converts values.
 */
package com.zenrelix.oa.model.oaprojectacceptapply;

import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OaProjectAcceptApplyCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;
    @JsonProperty("acceptedBy")
    private String acceptedBy;
    /**
     * This time stays a raw Long with no date conversion, unlike expectCloseTime, which Jackson
     * parses as a Date.
     */
    @JsonProperty("acceptedTime")
    private Long acceptedTime;
    @JsonProperty("description")
    private String description;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("regionalHead")
    private String regionalHead;
    @JsonProperty("projectHeader")
    private String projectHeader;
    @JsonProperty("executeUser")
    private String executeUser;
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    @JsonProperty("mainId")
    private String mainId;
    @JsonProperty("acceptScope")
    private String acceptScope;
    @JsonProperty("hardwareAccept")
    private Integer hardwareAccept;
    @JsonProperty("implementLocation")
    private String implementLocation;
    @JsonProperty("contractChangeSituation")
    private String contractChangeSituation;
    /**
     * The flags are boxed Integer fields, so an omitted key leaves null rather than 0.
     */
    @JsonProperty("isRemainWork")
    private Integer isRemainWork;
    @JsonProperty("isContainRemark")
    private Integer isContainRemark;
    @JsonProperty("remarkContent")
    private String remarkContent;
    @JsonProperty("isImpactReturn")
    private Integer isImpactReturn;
    @JsonProperty("returnExplain")
    private String returnExplain;
    @JsonProperty("isMaintenance")
    private Integer isMaintenance;
    @JsonProperty("maintenanceExplain")
    private String maintenanceExplain;
    @JsonProperty("returnFileSituation")
    private Integer returnFileSituation;
    @JsonProperty("returnFileExplain")
    private String returnFileExplain;
    @JsonProperty("acceptRiskExplain")
    private String acceptRiskExplain;
    @JsonProperty("expectCloseTime")
    private Date expectCloseTime;
    @JsonProperty("projectCloseStart")
    private Integer projectCloseStart;
    @JsonProperty("projectConfirm")
    private Integer projectConfirm;
    @JsonProperty("isUniformity")
    private Integer isUniformity;
    @JsonProperty("remarkAttachmentList")
    private List<OaAttachmentEntity> remarkAttachmentList;
    private List<OaAcceptRemainWorkEntity> acceptRemainWorkList;
    private List<OaAttachmentEntity> projectScreenshotList;
    @JsonProperty("salerId")
    private String salerId;
    @JsonProperty("executeAssistantsUser")
    private String executeAssistantsUser;
}
