/*
 * Compares two objects field by field with reflection and returns a map of the fields whose values
 * differ. Only fields declared directly on oldObject's runtime class are read, so inherited fields
 * are never compared. If newObject lacks one of those fields, field.get throws
 * IllegalArgumentException.
 */
package com.zenrelix.meeting.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 比较同类对象的字段差异
 */
public class ObjectComparator {

    /**
     * 值不同的字段：字段名 -> 新值（新值为空时为null）；任一对象为空时没有差异
     */
    public static Map<String, String> compare(Object oldObject, Object newObject) {
        Map<String, String> result = new HashMap<>();
        if (oldObject == null || newObject == null) {
            return result;
        }
        for (Field field : oldObject.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Object newValue = field.get(newObject);
                if (!Objects.equals(field.get(oldObject), newValue)) {
                    // For example, old age 30 and new age 31 yield "age" -> "31".
                    result.put(field.getName(), newValue == null ? null : String.valueOf(newValue));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }
}
