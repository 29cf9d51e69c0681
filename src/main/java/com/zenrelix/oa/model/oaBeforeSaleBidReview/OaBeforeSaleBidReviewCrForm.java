package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 *
 * oaBeforeSaleBidReview 销售前招投前评审
 *
 */
@Data
public class OaBeforeSaleBidReviewCrForm {
    /**
     * 审批状态（方式）
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程实例id
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 流程任务id
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 流程模板id
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * 候选人列表
     */
    private Map<String, List<String>> candidateList;

    /**
     * 售前操作id
     */
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;

    /**
     * 描述说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 丢单原因
     */
    @JsonProperty("loseDescription")
    private String loseDescription;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 售前创建人员
     */
    @JsonProperty("beforeSaleCreatorUserId")
    private String beforeSaleCreatorUserId;
}
