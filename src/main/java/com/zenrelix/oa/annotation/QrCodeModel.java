package com.zenrelix.oa.annotation;

import lombok.Data;

/**
 * 二维码内容：类型、说明及扫码得到的内容
 */
@Data
public class QrCodeModel {
    /** 类型 */
    private String type;
    /** 说明 */
    private String desc;
    /** 内容 */
    private String content;
}
