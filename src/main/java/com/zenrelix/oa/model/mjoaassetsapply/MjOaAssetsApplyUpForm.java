/*
 * Carries an update request for an asset application, with Jackson binding each JSON property to
 * its field and Lombok @Data supplying the accessors. Line items arrive as a list of
 * MjOaAssetsApplyDetailModel objects.
 */
package com.zenrelix.oa.model.mjoaassetsapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class MjOaAssetsApplyUpForm {

    private String id;

    @JsonProperty("status")
    private Integer status;

    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("taskId")
    private String taskId;

    @JsonProperty("templateId")
    private String templateId;

    private Map<String, List<String>> candidateList;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    @JsonProperty("creatorTime")
    private Long creatorTime;

    @JsonProperty("description")
    private String description;

    @JsonProperty("mjoaassetsapplyList")
    private List<MjOaAssetsApplyDetailModel> mjoaassetsapplyList;

}
