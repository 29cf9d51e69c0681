/*
 * Enumerates onboarding states (pending, done, cancelled) with Chinese labels and codes 4, 5 and
 * 6; EmployeArchiveEnum.getNameByCode also reads these constants.
 */
package com.zenrelix.hrms.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 入职状态
 */
public enum EmployeeStatusEnum {

    PEND_ENTRY("待入职", 4),
    ENTRY("已入职", 5),
    NOT_ENTRY("取消入职", 6);

    EmployeeStatusEnum(String name, Integer code) {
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
     * Builds a new code-to-constant HashMap on each call, so a caller may modify the returned map
     * without affecting later calls.
     */
    public static Map<Integer, EmployeeStatusEnum> getAllToMap() {
        Map<Integer, EmployeeStatusEnum> map = new HashMap<>();
        for (EmployeeStatusEnum alarmType : EmployeeStatusEnum.values()) {
            map.put(alarmType.getCode(), alarmType);
        }
        return map;
    }

    /**
     * Unlike the probation and resignation enums, a code with no match returns null instead of its
     * text, so callers must handle null.
     */
    public static String getNameByCode(Integer code) {
        for (EmployeeStatusEnum itemStateEnum : EmployeeStatusEnum.values()) {
            if (code == itemStateEnum.getCode()) {
                return itemStateEnum.getName();
            }
        }
        return null;
    }
}
