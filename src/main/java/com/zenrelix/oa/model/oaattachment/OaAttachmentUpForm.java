package com.zenrelix.oa.model.oaattachment;

import lombok.Data;

/**
 * 附件修改表单
 */
@Data
public class OaAttachmentUpForm extends OaAttachmentCrForm {

    /** 主键 */
    private String id;
}
