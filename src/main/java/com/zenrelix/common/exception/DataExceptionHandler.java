/*
 * Turns a DataException from any controller into an ActionResult with code FAIL and the exception
 * message; the HTTP status itself stays 200.
 */
package com.zenrelix.common.exception;

import com.zenrelix.common.base.ActionResult;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 接口抛出的 DataException 以失败结果返回其提示
 */
@RestControllerAdvice
public class DataExceptionHandler {

    @ExceptionHandler(DataException.class)
    public ActionResult<Object> dataException(DataException e) {
        return ActionResult.fail(e.getMessage());
    }
}
