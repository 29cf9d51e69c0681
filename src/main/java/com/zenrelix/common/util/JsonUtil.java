/*
 * Converts with fastjson between objects, maps, lists and JSON text. Conversions that start from
 * an object serialize it with getObjectToString and parse the text again, while String inputs are
 * taken as ready JSON and skip that step.
 */
package com.zenrelix.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON 转换工具：对象、Map、列表之间经 JSON 互转，字段按名称对应（时间以毫秒数传递）
 */
public class JsonUtil {

    /**
     * 对象转 JSON 字符串
     */
    public static String getObjectToString(Object object) {
        // DisableCircularReferenceDetect writes an object that appears twice in full each time
        // instead of as a $ref reference.
        return JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * 对象转 JSON 字符串，时间按格式输出
     */
    public static String getObjectToStringDateFormat(Object object, String dateFormat) {
        return JSON.toJSONStringWithDateFormat(object, dateFormat, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * 对象（或 JSON 字符串）转为指定类型
     */
    public static <T> T getJsonToBean(Object object, Class<T> clazz) {
        // Null input gives null, whereas getJsonToList gives an empty list for null.
        return object == null ? null : JSON.parseObject(toText(object), clazz);
    }

    /**
     * 列表、数组（或 JSON 字符串）转为指定类型的列表
     */
    public static <T> List<T> getJsonToList(Object object, Class<T> clazz) {
        return object == null ? new ArrayList<>() : JSON.parseArray(toText(object), clazz);
    }

    /**
     * JSON 字符串转 Map 列表
     */
    public static List<Map<String, Object>> getJsonToListMap(String json) {
        // The anonymous TypeReference keeps the generic element type, so entries are parsed as
        // maps rather than plain objects.
        return JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
        });
    }

    /**
     * JSON 字符串转 JSONArray
     */
    public static JSONArray getJsonToJsonArray(String json) {
        return JSON.parseArray(json);
    }

    /**
     * 列表转 JSONArray
     */
    public static JSONArray getListToJsonArray(List<?> list) {
        return JSON.parseArray(getObjectToString(list));
    }

    /**
     * 对象转 Map
     */
    public static Map<String, Object> entityToMap(Object object) {
        // The returned JSONObject is itself a Map of field names to values.
        return JSON.parseObject(getObjectToString(object));
    }

    /**
     * 列表各项转为字段 Map
     */
    public static List<Object> listToJsonField(List<Object> list) {
        List<Object> result = new ArrayList<>();
        for (Object item : list) {
            // Items that are already JSONObject are kept as the same instance; others are
            // converted into a new JSONObject.
            result.add(item instanceof JSONObject ? item : JSON.parseObject(getObjectToString(item)));
        }
        return result;
    }

    private static String toText(Object object) {
        return object instanceof String ? (String) object : getObjectToString(object);
    }
}
