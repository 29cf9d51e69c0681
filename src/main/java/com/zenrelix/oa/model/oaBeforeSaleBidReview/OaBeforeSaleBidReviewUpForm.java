package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 投标评估修改
 */
@Data
public class OaBeforeSaleBidReviewUpForm {

    /**
     * 主键id
     */
    private String id;

    /**
     * 审批状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程实例主键
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 审批单据
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 流程模板id
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * 指定下一审批人
     */
    private Map<String, List<String>> candidateList;

    /**
     * 售前id
     */
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;

    /**
     * 投标原因
     */
    @JsonProperty("description")
    private String description;

    /**
     * 失败原因
     */
    @JsonProperty("loseDescription")
    private String loseDescription;

    /**
     * 创建人id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建日期
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 创单人id
     */
    @JsonProperty("beforeSaleCreatorUserId")
    private String beforeSaleCreatorUserId;

}
