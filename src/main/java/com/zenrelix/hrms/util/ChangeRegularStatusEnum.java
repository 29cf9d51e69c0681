/*
 * Enumerates the states of moving from probation to regular staff (pending, done, cancelled), each
 * with a Chinese label and one of the integer codes 4, 5 and 6, plus two static lookups that scan
 * values().
 */
package com.zenrelix.hrms.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 转正状态
 */
public enum ChangeRegularStatusEnum {

    PEND_CHANGE("待转正", 4),
    CHANGE("已转正", 5),
    NOT_CHANGE("取消转正", 6);

    ChangeRegularStatusEnum(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    private String name;

    private Integer code;

    public String getName() {
        return name;
    }

    /**
     * Setters change the shared enum constant itself, so a new name or code is seen by every
     * caller, including both lookups below.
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

    public static Map<Integer, ChangeRegularStatusEnum> getAllToMap() {
        Map<Integer, ChangeRegularStatusEnum> map = new HashMap<>();
        for (ChangeRegularStatusEnum alarmType : ChangeRegularStatusEnum.values()) {
            map.put(alarmType.getCode(), alarmType);
        }
        return map;
    }

    /**
     * Returns the label of the first constant whose code matches; otherwise it falls back to the
     * code's text, so 7 yields "7" and null yields "null".
     */
    public static String getNameByCode(Integer code) {
        for (ChangeRegularStatusEnum itemStateEnum : ChangeRegularStatusEnum.values()) {
            if (code == itemStateEnum.getCode()) {
                return itemStateEnum.getName();
            }
        }
        return String.valueOf(code);
    }
}
