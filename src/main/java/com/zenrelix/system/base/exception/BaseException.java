/*
 * Checked exception that carries only a message text.
 */
package com.zenrelix.system.base.exception;

/**
 * 基础异常
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
