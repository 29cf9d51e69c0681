/*
 * Mutable JSON data carrier: Jackson binds each annotated field to the key of the same name, and
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaShBorrowApplicationUpForm {

    private String id;

    /**
     * Boxed Integer, so a missing status stays null rather than becoming zero.
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 流程引擎
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 任务编号
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 模板编号
     */
    @JsonProperty("templateId")
    private String templateId;

    /**
     * 下一节点审批人
     */
    private Map<String, List<String>> candidateList;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("customerName")
    private String customerName;

    @JsonProperty("projectName")
    private String projectName;

    @JsonProperty("deptId")
    private String deptId;

    @JsonProperty("borrowUser")
    private String borrowUser;

    /**
     * Long rather than long, so an absent date arrives as null instead of 0.
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;

    @JsonProperty("borrowDateEnd")
    private Long borrowDateEnd;

    /**
     * Being a String, this gets getIsBorrowProtocol, not a boolean-style accessor, so the key name
     * is unchanged.
     */
    @JsonProperty("isBorrowProtocol")
    private String isBorrowProtocol;

    @JsonProperty("isHaveDeposit")
    private String isHaveDeposit;

    @JsonProperty("description")
    private String description;

    @JsonProperty("attachments")
    private String attachments;

    @JsonProperty("attachmentsBorrowProtocol")
    private String attachmentsBorrowProtocol;

    @JsonProperty("approverUser")
    private String approverUser;

    @JsonProperty("approverUserArea")
    private String approverUserArea;
}
