/*
 * Enumerates resignation states (pending, done, cancelled) with Chinese labels and the same codes
 * 4, 5 and 6 that the probation and onboarding enums use, so a bare code does not tell which enum
 * it belongs to.
 */
package com.zenrelix.hrms.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 离职状态
 */
public enum DepartStatusEnum {

    PEND_CHANGE("待离职", 4),
    CHANGE("已离职", 5),
    NOT_CHANGE("取消离职", 6);

    DepartStatusEnum(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    private String name;

    private Integer code;

    public String getName() {
        return name;
    }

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
     * Returns a fresh HashMap on each call with three entries, since the three codes are distinct.
     */
    public static Map<Integer, DepartStatusEnum> getAllToMap() {
        Map<Integer, DepartStatusEnum> map = new HashMap<>();
        for (DepartStatusEnum alarmType : DepartStatusEnum.values()) {
            map.put(alarmType.getCode(), alarmType);
        }
        return map;
    }

    /**
     * A code with no match comes back as its text rather than null, so 9 gives "9".
     */
    public static String getNameByCode(Integer code) {
        for (DepartStatusEnum itemStateEnum : DepartStatusEnum.values()) {
            if (code == itemStateEnum.getCode()) {
                return itemStateEnum.getName();
            }
        }
        return String.valueOf(code);
    }
}
