/*
 * Checked exception carrying only a message; not a subtype of BaseException.
 */
package com.zenrelix.system.base.exception;

/**
 * 工作流异常
 */
public class WorkFlowException extends Exception {
    public WorkFlowException(String message) {
        super(message);
    }
}
