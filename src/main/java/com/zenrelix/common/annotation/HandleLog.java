package com.zenrelix.common.annotation;

import java.lang.annotation.*;

/**
 * 操作日志
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HandleLog {
    /** 模块名 */
    String moduleName() default "";

    /** 操作 */
    String requestMethod() default "";
}
