package com.zenrelix.contract.model.rkcontractproject;

import lombok.Data;

/**
 * 项目验收
 */
@Data
public class OaAcceptModel {

    /** 主键 */
    private String id;

    /** 项目主键 */
    private String projectId;
}
