/*
 * Maps Excel column names to field names using easypoi @Excel annotations.
 */
package com.zenrelix.common.util;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具
 */
public class ReflectionUtil {

    /**
     * 把对象中带 @Excel 的字段按 "列名 -> 字段名" 放入 map 并返回
     */
    public static Map<String, String> getDeclaredFieldsInfo2(Object object, HashMap<String, String> map) throws NoSuchFieldException {
        // Only fields declared on the object's own class are read, not inherited ones, and a
        // repeated column name keeps just one field.
        for (Field field : object.getClass().getDeclaredFields()) {
            Excel excel = field.getAnnotation(Excel.class);
            if (excel != null) {
                map.put(excel.name(), field.getName());
            }
        }
        return map;
    }
}
