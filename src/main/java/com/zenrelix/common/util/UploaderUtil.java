/*
 * Turns a download token into a URL and back using URL-safe Base64 without padding, so the value
 * fits a query parameter without escaping.
 */
package com.zenrelix.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 文件下载地址：令牌为 "用户#文件名#类型"，编码后放在地址的 encryption 参数中
 */
public class UploaderUtil {

    /** 下载地址前缀 */
    public static final String DOWNLOAD_URL = "/api/file/Download?encryption=";

    /**
     * 下载地址
     */
    public static String uploaderFile(String token) {
        return uploaderFile(DOWNLOAD_URL, token);
    }

    /**
     * 指定前缀的下载地址
     */
    public static String uploaderFile(String url, String token) {
        return url + Base64.getUrlEncoder().withoutPadding().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 还原令牌
     */
    public static String getToken(String encryption) {
        // Reverses uploaderFile's encoding; text that is not valid Base64 throws
        // IllegalArgumentException.
        return new String(Base64.getUrlDecoder().decode(encryption), StandardCharsets.UTF_8);
    }
}
