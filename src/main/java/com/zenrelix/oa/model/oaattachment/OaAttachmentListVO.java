package com.zenrelix.oa.model.oaattachment;

import lombok.Data;

/**
 * 附件列表
 */
@Data
public class OaAttachmentListVO extends OaAttachmentCrForm {

    /** 主键 */
    private String id;
}
