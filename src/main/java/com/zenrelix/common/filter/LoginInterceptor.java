/*
 * Registers itself as an MVC interceptor and rejects controller calls that lack a known user.
 * Handlers marked @NotCheckLogin on the method or class pass without a lookup; others need
 * UserProvider to resolve a user id. Rejections get status 401 with an ActionResult body whose
 * code is FAIL.
 */
package com.zenrelix.common.filter;

import com.alibaba.fastjson.JSON;
import com.zenrelix.common.annotation.NotCheckLogin;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.util.UserProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import java.nio.charset.StandardCharsets;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 登录校验：没有 @NotCheckLogin 的接口，请求头没有指明有效用户时返回登录提示
 */
@Configuration
public class LoginInterceptor implements HandlerInterceptor, WebMvcConfigurer {

    @Autowired
    private UserProvider userProvider;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // /error is left out so Spring's error response is still served when the failing request
        // had no user.
        registry.addInterceptor(this).addPathPatterns("/**").excludePathPatterns("/error");
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Non-controller handlers, such as static resources, are let through.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        HandlerMethod method = (HandlerMethod) handler;
        // The annotation checks come first, so the database lookup inside userProvider.get() only
        // runs for protected endpoints.
        if (method.hasMethodAnnotation(NotCheckLogin.class) || method.getBeanType().isAnnotationPresent(NotCheckLogin.class)
                || userProvider.get().getUserId() != null) {
            return true;
        }
        response.setStatus(HttpStatus.UNAUTHORIZED.value());
        response.setContentType(MediaType.APPLICATION_JSON_VALUE);
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.getWriter().write(JSON.toJSONString(ActionResult.fail("未登录或登录已失效，请在请求头 Authorization 中指明用户")));
        // Returning false stops the chain, so the controller does not run and the written JSON is
        // the whole response.
        return false;
    }
}
