/*
 * Holds the data of an update request sent with a workflow task, adding to the inherited task
 * request the fields for customer, project, product, versions, schedule, test result and
 * attachments. Jackson fills each field from the JSON key named in its annotation, and Lombok
 * generates the accessors used to read and set them.
 */
package com.zenrelix.oa.model.oaprojectquestionapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OaProjectQuestionApplyUpForm extends FlowTaskRequest {
    /**
     * 主键id
     */
    private String id;
    /**
     * 指派受理人
     */
    @JsonProperty("assigneeId")
    private String assigneeId;
    /**
     * 流程模板名称
     */
    @JsonProperty("templateName")
    private String templateName;
    /**
     * 流程备注说明
     */
    @JsonProperty("descriptionText")
    private String descriptionText;
    /**
     * 研发主管审批意见
     */
    @JsonProperty("leadAudit")
    private String leadAudit;
    /**
     * 协助受理人
     */
    @JsonProperty("exploitAssist")
    private String exploitAssist;
    /**
     * 发现版本id
     */
    @JsonProperty("productVersionId")
    private String productVersionId;
    /**
     * 发现版本名称
     */
    @JsonProperty("productVersionName")
    private String productVersionName;
    /**
     * 流程候选人
     */
    private Map<String,List<String>> candidateList;
    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 项目经理
     */
    @JsonProperty("projectHeader")
    private String projectHeader;
    /**
     * 区域负责人
     */
    @JsonProperty("regionalHead")
    private String regionalHead;
    /**
     * 类型
     */
    @JsonProperty("type")
    private String type;
    /**
     * 开始时间
     */
    @JsonProperty("startDate")
    private Long startDate;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 优先级
     */
    @JsonProperty("priority")
    private String priority;
    /**
     *  附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * The JSON key is kept exactly as "productCatagory", so clients must send that spelling for
     * the value to be bound.
     */
    @JsonProperty("productCatagory")
    private String productCatagory;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("questionSummary")
    private String questionSummary;
    @JsonProperty("assistantsDepartment")
    private String assistantsDepartment;
    @JsonProperty("salerId")
    private String salerId;

    @JsonProperty("affectedVersion")
    private String affectedVersion;

    /**
     * Integer rather than int, so a request that leaves this key out binds null instead of 0.
     */
    @JsonProperty("isContractInner")
    private Integer isContractInner;
    /**
     * Unlike startDate, which is a Long, the four time fields are Dates, which Jackson binds from
     * an epoch-millisecond number such as 1000 or from a date string.
     */
    @JsonProperty("expectStartTime")
    private Date expectStartTime;
    @JsonProperty("expectEndTime")
    private Date expectEndTime;
    @JsonProperty("actualStartTime")
    private Date actualStartTime;
    @JsonProperty("actualEndTime")
    private Date actualEndTime;
    @JsonProperty("releaseVersion")
    private String releaseVersion;
    /**
     * Boxed, so a missing result stays null and can be told apart from any number that is sent.
     */
    @JsonProperty("testResult")
    private Integer testResult;
    @JsonProperty("affectedModule")
    private String affectedModule;
}
