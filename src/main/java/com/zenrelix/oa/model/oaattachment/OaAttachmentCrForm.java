package com.zenrelix.oa.model.oaattachment;

import lombok.Data;

/**
 * 附件表单
 */
@Data
public class OaAttachmentCrForm {

    /** 合同id */
    private String contractId;
    /** 业务单据id */
    private String objId;
    /** 附件类型 */
    private String fileType;
    /** 附件 */
    private String url;
}
