/*
 * Carries the data of a request that creates a borrow application, with customer, project,
 * department, borrower, dates, flags, attachments and approver, plus workflow fields such as
 * status, flow, task and template ids. Jackson fills each field from the JSON key named in its
 * annotation, through the matching setter. Lombok's @Data supplies the getters and the object
 * methods. No method holds any logic beyond storing a value, so the form keeps whatever the client
 * sent.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates setters only where none is written, so here it adds just setCandidateList;
 * every other setter is the hand-written one below, along with generated getters, equals, hashCode
 * and toString.
 */
@Data
public class OaShBorrowApplicationCrForm {
    /**
     * A wrapper type is used, so a request without "status" leaves null instead of 0.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    /**
     * Without an annotation, Jackson binds this through its Lombok setter under the key
     * "candidateList", reading a JSON object whose values are string arrays; if the key is absent
     * the field stays null.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Kept as the raw text received, while borrowDate and borrowDateEnd arrive as JSON numbers.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    //客户
    @JsonProperty("customerName")
    private String customerName;
    //项目
    @JsonProperty("projectName")
    private String projectName;
    //部门
    @JsonProperty("deptId")
    private String deptId;
    //借款人
    @JsonProperty("borrowUser")
    private String borrowUser;
    //借款日期
    @JsonProperty("borrowDate")
    private Long borrowDate;
    //预计归还日期
    @JsonProperty("borrowDateEnd")
    private Long borrowDateEnd;
    //是否借款委托书
    @JsonProperty("isBorrowProtocol")
    private String isBorrowProtocol;
    //是否收投标保证金
    @JsonProperty("isHaveDeposit")
    private String isHaveDeposit;
    //描述
    @JsonProperty("description")
    private String description;
    //附件
    @JsonProperty("attachments")
    private String attachments;
    //放款通知书附件
    @JsonProperty("attachmentsBorrowProtocol")
    private String attachmentsBorrowProtocol;
    //审核人
    @JsonProperty("approverUser")
    private String approverUser;
    //审核人负责区域
    @JsonProperty("approverUserArea")
    private String approverUserArea;

    /**
     * Each setter repeats its field's JSON name, so deserialization writes through it under the
     * same key as the field.
     */
    @JsonProperty("status")
    public void setStatus(Integer status) {
        this.status = status;
    }
    @JsonProperty("flowId")
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
    @JsonProperty("taskId")
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    @JsonProperty("templateId")
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    @JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }
    @JsonProperty("creatorTime")
    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }
    @JsonProperty("customerName")
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    @JsonProperty("projectName")
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    @JsonProperty("deptId")
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
    @JsonProperty("borrowUser")
    public void setBorrowUser(String borrowUser) {
        this.borrowUser = borrowUser;
    }
    /**
     * Accepts null, and stores the number unchanged.
     */
    @JsonProperty("borrowDate")
    public void setBorrowDate(Long borrowDate) {
        this.borrowDate = borrowDate;
    }
    /**
     * Nothing in this class compares this value with borrowDate.
     */
    @JsonProperty("borrowDateEnd")
    public void setBorrowDateEnd(Long borrowDateEnd) {
        this.borrowDateEnd = borrowDateEnd;
    }
    /**
     * This flag stays a String, so any text the client sends is kept without conversion to a
     * boolean.
     */
    @JsonProperty("isBorrowProtocol")
    public void setIsBorrowProtocol(String isBorrowProtocol) {
        this.isBorrowProtocol = isBorrowProtocol;
    }
    @JsonProperty("isHaveDeposit")
    public void setIsHaveDeposit(String isHaveDeposit) {
        this.isHaveDeposit = isHaveDeposit;
    }
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }
    @JsonProperty("attachments")
    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }
    @JsonProperty("attachmentsBorrowProtocol")
    public void setAttachmentsBorrowProtocol(String attachmentsBorrowProtocol) {
        this.attachmentsBorrowProtocol = attachmentsBorrowProtocol;
    }
    @JsonProperty("approverUser")
    public void setApproverUser(String approverUser) {
        this.approverUser = approverUser;
    }
    /**
     * Like the other setters, it stores the value with no check.
     */
    @JsonProperty("approverUserArea")
    public void setApproverUserArea(String approverUserArea) {
        this.approverUserArea = approverUserArea;
    }
}
