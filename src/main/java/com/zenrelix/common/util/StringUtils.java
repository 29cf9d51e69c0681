/*
 * Extends commons-lang3 StringUtils so its string helpers are reachable through this class, adding
 * a null check and non-empty checks for collections and arrays.
 */
package com.zenrelix.common.util;

import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * 对象是否为空
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * 集合非空
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * 数组非空
     */
    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
