package com.zenrelix.oa.model.oacdsealapplication;

import lombok.Data;

/**
 * 用印执行记录
 */
@Data
public class OaSealExecuteInfoVO {

    /** 主键 */
    private String id;
    /** 来源单据id */
    private String parentId;
    /** 来源业务类型 */
    private String parentType;
    /** 印章类型 */
    private String sealType;
    /** 说明 */
    private String description;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Long creatorTime;
}
