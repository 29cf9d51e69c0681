/*
 * Carries the JSON body for creating a seal borrowing request. It holds the workflow fields and a
 * map of next approvers, the title and content of the application, the seal image, name and type,
 * the applying company, the borrow and return times, and the creator, post and department. It has
 * no id field. Jackson binds it through Lombok-made accessors.
 */
package com.zenrelix.oa.model.mjoacdborrow;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjOaCdBorrowCrForm {

    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * 流程ID
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 任务ID
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 流程模板
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 下一审批节点审批人
     */
    private Map<String, List<String>> candidateList;
    /**
     *申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     *申请内容
     */
    @JsonProperty("applyContent")
    private String applyContent;
    /**
     *印章图片
     */
    @JsonProperty("sealBase")
    private String sealBase;
    /**
     *印章名称
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    /**
     *申请公司
     */
    @JsonProperty("applyCompany")
    private String applyCompany;
    /**
     *印章类型
     */
    @JsonProperty("sealType")
    private String sealType;
    /**
     *开始借用时间
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;
    /**
     * 归还时间
     */
    @JsonProperty("backDate")
    private Long backDate;
    /**
     *创建时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     *创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     *岗位
     */
    @JsonProperty("postId")
    private String postId;
    /**
     *所在部门
     */
    @JsonProperty("deptId")
    private String deptId;
}
