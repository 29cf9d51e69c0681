/*
 * Uniform response body whose code is SUCCESS or FAIL and whose msg and data are set by the
 * factory methods, all of which go through build.
 */
package com.zenrelix.common.base;

import lombok.Data;

/**
 * 接口统一返回结果：{code, msg, data}
 */
@Data
public class ActionResult<T> {

    /** 成功 */
    public static final int SUCCESS = 200;
    /** 失败 */
    public static final int FAIL = 400;

    private Integer code;

    private String msg;

    private T data;

    public static <T> ActionResult<T> success() {
        return build(SUCCESS, "Success", null);
    }

    /**
     * With a String argument, success("text") resolves to this overload, so the text lands in msg
     * and data stays null.
     */
    public static <T> ActionResult<T> success(String msg) {
        return build(SUCCESS, msg, null);
    }

    public static <T> ActionResult<T> success(T data) {
        return build(SUCCESS, "Success", data);
    }

    public static <T> ActionResult<T> fail(String msg) {
        return build(FAIL, msg, null);
    }

    private static <T> ActionResult<T> build(int code, String msg, T data) {
        ActionResult<T> result = new ActionResult<>();
        result.setCode(code);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }
}
