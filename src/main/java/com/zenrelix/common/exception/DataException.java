/*
 * Checked exception whose message DataExceptionHandler returns to clients as a failure.
 */
package com.zenrelix.common.exception;

/**
 * 数据异常
 */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }
}
