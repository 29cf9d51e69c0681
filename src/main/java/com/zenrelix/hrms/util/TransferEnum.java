/*
 * Transfer statuses, each pairing a display name with an integer code, with lookups from a code to
 * its constant or its name.
 */
package com.zenrelix.hrms.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 转岗状态
 */
public enum TransferEnum {

    // 转岗状态
    PEND_ENTRY("待转岗",4),ENTRY("已转岗",5),NOT_ENTRY("取消转岗",6);

    private String name;

    private Integer code;

    /**
     * The desc argument becomes name and the delete argument becomes code.
     */
    TransferEnum(String desc, Integer delete) {
        this.name = desc;
        this.code = delete;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are singletons, so these setters change the value seen everywhere in the JVM.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }


    /**
     * Builds a new HashMap on each call. If two constants shared a code, the later one would win.
     */
    public static Map<Integer, TransferEnum> getAllToMap() {
        Map<Integer, TransferEnum> map = new HashMap<>();
        for (TransferEnum alarmType : TransferEnum.values()) {
            map.put(alarmType.getCode(), alarmType);
        }
        return map;
    }
    public static String getNameByCode(Integer code) {
        for (TransferEnum itemStateEnum : TransferEnum.values()) {
            if (code == itemStateEnum.getCode()) {
                return itemStateEnum.getName();
            }
        }
        // Reached when no constant matches, for example code 7.
        return null;
    }
}
