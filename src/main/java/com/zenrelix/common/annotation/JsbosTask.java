package com.zenrelix.common.annotation;

import java.lang.annotation.*;

/**
 * 定时任务：方法按 cron 运行，cron 为空时不调度
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface JsbosTask {
    /** 任务名 */
    String fullName();

    /** 说明 */
    String description() default "";

    /** cron 表达式 */
    String cron() default "";
}
