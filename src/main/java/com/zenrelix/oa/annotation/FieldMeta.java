/*
 * Runtime-retained annotation for fields and methods that carries a name and a description, both
 * empty by default, so they can be read by reflection.
 */
package com.zenrelix.oa.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解，标注字段的名称、说明
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface FieldMeta {
    String name() default "";

    String description() default "";
}
