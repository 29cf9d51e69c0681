package com.zenrelix.oa.model.oaattachment;

import lombok.Data;

/**
 * 附件详情
 */
@Data
public class OaAttachmentInfoVO extends OaAttachmentCrForm {

    /** 主键 */
    private String id;
}
