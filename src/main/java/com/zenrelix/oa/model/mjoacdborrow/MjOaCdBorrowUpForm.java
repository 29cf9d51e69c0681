/*
 * Jackson-mapped data holder for an update request. Lombok's @Data generates its accessors,
 * equals, hashCode and toString, and each annotated field binds to the JSON key named in its
 * @JsonProperty.
 */
package com.zenrelix.oa.model.mjoacdborrow;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjOaCdBorrowUpForm {

    private String id;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    /**
     * Also unannotated; each key maps to a list of strings.
     */
    private Map<String, List<String>> candidateList;

    @JsonProperty("applyTitle")
    private String applyTitle;

    @JsonProperty("applyContent")
    private String applyContent;

    @JsonProperty("sealBase")
    private String sealBase;

    @JsonProperty("applyCompany")
    private String applyCompany;

    @JsonProperty("sealType")
    private String sealType;

    /**
     * The code does not fix a unit for these Long dates.
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;

    @JsonProperty("backDate")
    private Long backDate;

    @JsonProperty("creatorTime")
    private Long creatorTime;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("postId")
    private String postId;

    @JsonProperty("deptId")
    private String deptId;

    @JsonProperty("sealBaseName")
    private String sealBaseName;

}
