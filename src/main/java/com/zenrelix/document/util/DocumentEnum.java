/*
 * Maps each document operation to a two-digit string code and a label, and builds a lookup from
 * code back to constant so a stored code can be turned into its operation.
 */
package com.zenrelix.document.util;

import java.util.HashMap;
import java.util.Map;

public enum DocumentEnum {
    /* 10:上传,20:预览,30:下载,40:重命名,50:共享,60:设置权限,70:删除,80:回收站还原, 90:取消共享*/
   DOUCUMENT_UPLOAD("10","上传"),
    DOUCUMENT_PREVIEW("20","预览"),
    DOUCUMENT_DOWNLOAD("30","下载"),
    DOUCUMENT_RENAME("40","重命名"),
    DOUCUMENT_SHARE("50","共享"),
    DOUCUMENT_AUTHORITY("60","设置权限"),
    DOUCUMENT_DELETE("70","删除"),
    DOUCUMENT_RESTORE("80","回收站还原"),
    DOUCUMENT_UNSHARE("90","取消共享");

    // 成员变量
    private String type;
    private String desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    DocumentEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Builds a fresh HashMap on each call, keyed by type code, so "30" finds DOUCUMENT_DOWNLOAD;
     * the nine codes are distinct, so no entry overwrites another.
     */
    public static Map<String, DocumentEnum> getAllToMap() {
        Map<String, DocumentEnum> map = new HashMap<>();
        for (DocumentEnum alarmType : DocumentEnum.values()) {
            map.put(alarmType.getType(), alarmType);
        }
        return map;
    }

}
