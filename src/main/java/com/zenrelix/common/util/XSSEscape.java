/*
 * Escapes HTML special characters with Hutool's HtmlUtil; file paths get exactly the same escaping
 * as text.
 */
package com.zenrelix.common.util;

import cn.hutool.http.HtmlUtil;

/**
 * 转义 HTML 特殊字符，防止 XSS
 */
public class XSSEscape {

    /**
     * 转义文本
     */
    public static String escape(String text) {
        return HtmlUtil.escape(text);
    }

    /**
     * 转义文件路径
     */
    public static String escapePath(String path) {
        return escape(path);
    }
}
