/*
 * Lists fourteen department categories for employee archives; the constructor stores its first
 * argument, an English-style key, as fullName and its second, a Chinese label, as enCode.
 */
package com.zenrelix.hrms.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工档案部门类别
 */
public enum EmployeArchiveEnum {
    TECHNOLOGY("technology", "技术或职能部门"),
    SALES("sales", "销售或办事处"),
    SALE("sale", "销售"),
    EXECUTE("execute", "实施"),
    TECHNOLOG("technolog", "技术"),
    SEARCHANDDEV("searchAndDev", "研发"),
    FUNCTION("function", "职能"),
    FACTORY("factory", "工厂"),
    DELIVERY("delivery", "交付"),
    SALEAFTER("saleAfter", "售后"),
    PRODUCT("product", "产品"),
    TEST("test", "测试"),
    UI("UI", "UI"),
    SALEBEFORE("saleBefore", "售前");

    private String fullName;

    private String enCode;

    EmployeArchiveEnum(String fullName, String enCode) {
        this.fullName = fullName;
        this.enCode = enCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEnCode() {
        return enCode;
    }

    public void setEnCode(String enCode) {
        this.enCode = enCode;
    }

    /**
     * Keys the map by enCode, which holds the Chinese label; all fourteen labels differ, so the
     * map has fourteen entries and getAllToMap().get("研发") gives SEARCHANDDEV.
     */
    public static Map<String, EmployeArchiveEnum> getAllToMap() {
        Map<String, EmployeArchiveEnum> map = new HashMap<>();
        for (EmployeArchiveEnum alarmType : EmployeArchiveEnum.values()) {
            map.put(alarmType.getEnCode(), alarmType);
        }
        return map;
    }

    /**
     * Scans the EmployeeStatusEnum constants rather than this enum's own and returns the matching
     * onboarding label, so 5 gives "已入职"; with no match it returns null.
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
