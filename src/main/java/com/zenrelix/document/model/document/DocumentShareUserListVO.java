/*
 * Carries one document share record for list display, joining the share's link, type, password and
 * expiry with the names of the sharing and receiving users; Lombok's @Data generates the
 * accessors.
 */
package com.zenrelix.document.model.document;

import lombok.Data;

import java.util.Date;

@Data
public class DocumentShareUserListVO {
    private String id;

    private String documentId;

    private String shareUserId;

    private String shortLink;

    private String shareType;

    private String password;

    private Date creatorTime;

    private String exposeLink;

    private Date endTime;

    private String shareUserName;

    private String creatorUserName;

    private String creatorUserId;
}
