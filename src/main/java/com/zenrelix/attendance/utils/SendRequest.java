/*
 * Sends HTTP GET or JSON POST requests with HttpURLConnection and parses the UTF-8 response body
 * into a fastjson JSONObject through the shared read helper, which closes the stream and
 * disconnects. GET reports I/O failures unchecked, while POST lets IOException through to the
 * caller.
 */
package com.zenrelix.attendance.utils;

import cn.hutool.core.io.IoUtil;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 发送HTTP请求，返回解析后的JSON应答
 */
public class SendRequest {

    /**
     * GET请求，失败时抛出UncheckedIOException
     */
    public static JSONObject sendGet(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            return read(connection);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * POST请求，请求体为JSON字符串
     */
    public static JSONObject sendPost(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // The body stream is closed before read, which completes the request; bytes are UTF-8 to
        // match the declared charset.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static JSONObject read(HttpURLConnection connection) throws IOException {
        // For an error status getInputStream throws IOException, so such replies surface as
        // failures rather than parsed JSON.
        try (InputStream in = connection.getInputStream()) {
            return JSONObject.parseObject(IoUtil.read(in, StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
