/*
 * Holds how a message opens: terminal type, its description, and links per terminal.
 */
package com.zenrelix.system.msgcenter.model;

import lombok.Data;

/**
 * 消息打开方式：终端类型、说明及各端链接
 */
@Data
public class CustomKeysLink {

    private String termType;

    private String termTypeDesc;

    private String pcUrl;

    private String appUrl;
}
