package com.zenrelix.oa.model.oaworkitem;

import lombok.Data;

/**
 * 需求工作项申请详情
 */
@Data
public class OaWorkitemInfoVO extends OaWorkitemUpForm {

    /** 状态标志 */
    private Integer enabledMark;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Long creatorTime;
}
