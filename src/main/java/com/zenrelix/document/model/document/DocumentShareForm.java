/*
 * Plain Lombok @Data carrier for a document share request; every field, times included, is held as
 * a String except the Boolean updateShareDocument flag.
 */
package com.zenrelix.document.model.document;

import lombok.Data;

/**
 *
 * 文件分享模型
 *
 */
@Data
public class DocumentShareForm {
    private String userId;
    private String  shortLink;
    private String  exposeLink;
    private String  shareType;
    private String  password;
    private String  endTime;
    private String  documentId;
    private String  id;
    private Boolean  updateShareDocument;
    private String creatorTime;
    private String shareUserId;
    private String shareUserName;
    private String creatorUserName;
    private String creatorUserId;
}
