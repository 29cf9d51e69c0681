/*
 * Serializable view of a project leader change request, with each field written under a fixed JSON
 * name and accessors generated by Lombok; unlike the create and update forms, it carries the
 * project name and a name field beside each leader id.
 */
package com.zenrelix.oa.model.oaprojectchangeheaderapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 *
 * 项目负责人变更申请
 */
@Data
public class OaProjectChangeHeaderApplyInfoVO {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;


    /**
     * 项目
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 原项目负责人
     */
    @JsonProperty("oldProjectHeader")
    private String oldProjectHeader;
    /**
     * Paired with oldProjectHeader above and serialized alongside it.
     */
    @JsonProperty("oldProjectHeaderName")
    private String oldProjectHeaderName;

    /**
     * 新项目负责人
     */
    @JsonProperty("newProjectHeader")
    private String newProjectHeader;
    /**
     * Paired with newProjectHeader above, mirroring the old leader pair.
     */
    @JsonProperty("newProjectHeaderName")
    private String newProjectHeaderName;

    /**
     * 变更原因
     */
    @JsonProperty("changeReason")
    private String changeReason;

    /**
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

}
