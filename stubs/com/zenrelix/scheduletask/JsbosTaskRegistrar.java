/*
 * Stand-in for the task scheduling centre (not rebuilt here): at start, each bean method marked
 * @JsbosTask with a non-empty cron is scheduled on that cron in this program.
 */
package com.zenrelix.scheduletask;

import com.zenrelix.common.annotation.JsbosTask;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

import java.lang.reflect.Method;

/**
 * 定时任务注册
 */
@Component
public class JsbosTaskRegistrar implements ApplicationListener<ApplicationReadyEvent>, DisposableBean {
    private static final Logger log = LoggerFactory.getLogger(JsbosTaskRegistrar.class);

    @Autowired
    private ApplicationContext applicationContext;

    private final ThreadPoolTaskScheduler taskScheduler = new ThreadPoolTaskScheduler();

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        taskScheduler.setThreadNamePrefix("jsbos-task-");
        taskScheduler.initialize();
        for (String beanName : applicationContext.getBeanDefinitionNames()) {
            Class<?> type = applicationContext.getType(beanName);
            if (type == null) {
                continue;
            }
            for (Method method : ClassUtils.getUserClass(type).getMethods()) {
                JsbosTask task = method.getAnnotation(JsbosTask.class);
                if (task == null || !StringUtils.hasText(task.cron())) {
                    continue;
                }
                Object bean = applicationContext.getBean(beanName);
                Method invocable = AopUtils.selectInvocableMethod(method, bean.getClass());
                taskScheduler.schedule(() -> {
                    try {
                        invocable.invoke(bean);
                    } catch (Exception e) {
                        log.error("定时任务失败：" + task.fullName(), e);
                    }
                }, new CronTrigger(task.cron()));
                log.info("定时任务已注册：{} ({})", task.fullName(), task.cron());
            }
        }
    }

    @Override
    public void destroy() {
        taskScheduler.shutdown();
    }
}
