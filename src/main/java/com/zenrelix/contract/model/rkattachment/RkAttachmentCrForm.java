package com.zenrelix.contract.model.rkattachment;

import lombok.Data;

/**
 * 合同附件
 */
@Data
public class RkAttachmentCrForm {

    /** 主键 */
    private String id;

    /** 合同主键 */
    private String contractId;

    /** 业务主键 */
    private String objId;

    /** 附件类型 */
    private String fileType;

    /** 文件名 */
    private String fileId;

    /** 原文件名 */
    private String name;

    /** 访问地址 */
    private String url;

    /** 文件大小 */
    private String fileSize;
}
