/*
 * Checked exception carrying only a message text.
 */
package com.zenrelix.system.permission.exception;

/**
 * 权限异常
 */
public class PermissionException extends Exception {
    public PermissionException(String message) {
        super(message);
    }
}
