/*
 * Reads the request Spring MVC binds to the current thread, so code running outside request
 * handling, such as scheduled jobs, sees no request.
 */
package com.zenrelix.common.util;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import javax.servlet.http.HttpServletRequest;

/**
 * 当前请求工具
 */
public class ServletUtils {

    /**
     * 当前请求（不在请求中时为 null）
     */
    public static HttpServletRequest getRequest() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return attributes == null ? null : attributes.getRequest();
    }

    /**
     * 当前请求的请求头，没有时为空字符串
     */
    public static String getHeader(String name) {
        HttpServletRequest request = getRequest();
        String value = request == null ? null : request.getHeader(name);
        // An empty string for a missing request or header lets callers trim and test without null
        // checks.
        return value == null ? "" : value;
    }
}
