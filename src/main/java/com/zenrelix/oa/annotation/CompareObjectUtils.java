/*
 * Compares only fields marked with FieldMeta and declared on oldObject's own class, and returns
 * one map per changed field. There is no null check, so a null oldObject throws
 * NullPointerException. IllegalAccessException goes to the caller.
 */
package com.zenrelix.oa.annotation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 比较同类两个对象中标注了FieldMeta的字段，列出取值不同的字段
 */
public class CompareObjectUtils {

    /**
     * 每个不同的字段一项：name为FieldMeta的名称，old为旧值，new为新值
     */
    public static List<Map<String, Object>> compareTwoClass(Object oldObject, Object newObject) throws IllegalAccessException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Field field : oldObject.getClass().getDeclaredFields()) {
            FieldMeta meta = field.getAnnotation(FieldMeta.class);
            if (meta == null) {
                continue;
            }
            field.setAccessible(true);
            Object oldValue = field.get(oldObject);
            Object newValue = field.get(newObject);
            // Objects.equals counts two nulls as equal, so a field that is null on both sides is
            // not reported. Values are kept as raw objects, not strings, so a change from 1 to 2
            // stores old=1 and new=2.
            if (!Objects.equals(oldValue, newValue)) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", meta.name());
                map.put("old", oldValue);
                map.put("new", newValue);
                list.add(map);
            }
        }
        return list;
    }
}
