package com.zenrelix.common.annotation;

import java.lang.annotation.*;

/**
 * 不需要登录即可访问的接口
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NotCheckLogin {
}
