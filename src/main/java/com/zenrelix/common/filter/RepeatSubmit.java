package com.zenrelix.common.filter;

import java.lang.annotation.*;

/**
 * 防止重复提交
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RepeatSubmit {
    /** 间隔时间（毫秒） */
    int interval() default 5000;
}
