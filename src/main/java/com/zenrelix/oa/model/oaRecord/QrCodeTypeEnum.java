/*
 * Enumerates QR code types, each constant pairing a type key with a display description.
 */
package com.zenrelix.oa.model.oaRecord;

/**
 * 二维码类型
 */
public enum QrCodeTypeEnum {
    File_ASSETS("fileAssets", "档案");

    private final String type;
    private final String desc;

    /**
     * Runs once per constant at class load, so both final values never change afterward.
     */
    QrCodeTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
