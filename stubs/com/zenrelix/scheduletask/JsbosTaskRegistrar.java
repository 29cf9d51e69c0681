/*
 * Stand-in for the task scheduling centre (not rebuilt here): at start, each bean method marked
 * @JsbosTask with a non-empty cron is scheduled on that cron in this program, and any of them runs
 * once on demand through POST /api/scheduletask/stub/run?fullName=..., as the centre's "run once".
 */
package com.zenrelix.scheduletask;

import com.zenrelix.common.annotation.JsbosTask;
import com.zenrelix.common.base.ActionResult;
import org.apache.commons.lang3.exception.ExceptionUtils;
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
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定时任务注册与手动执行
 */
@RestController
@RequestMapping("/api/scheduletask/stub")
public class JsbosTaskRegistrar implements ApplicationListener<ApplicationReadyEvent>, DisposableBean {
    private static final Logger log = LoggerFactory.getLogger(JsbosTaskRegistrar.class);

    @Autowired
    private ApplicationContext applicationContext;

    private final ThreadPoolTaskScheduler taskScheduler = new ThreadPoolTaskScheduler();

    /** 已注册的任务：fullName → 执行一次 */
    private final Map<String, Callable<Object>> tasks = new ConcurrentHashMap<>();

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
                if (task == null) {
                    continue;
                }
                Object bean = applicationContext.getBean(beanName);
                Method invocable = AopUtils.selectInvocableMethod(method, bean.getClass());
                Callable<Object> call = () -> invocable.invoke(bean);
                tasks.put(task.fullName(), call);
                if (!StringUtils.hasText(task.cron())) {
                    continue;
                }
                taskScheduler.schedule(() -> {
                    try {
                        call.call();
                    } catch (Exception e) {
                        log.error("定时任务失败：" + task.fullName(), e);
                    }
                }, new CronTrigger(task.cron()));
                log.info("定时任务已注册：{} ({})", task.fullName(), task.cron());
            }
        }
    }

    /**
     * 执行一次：fullName 为任务的 @JsbosTask fullName
     */
    @PostMapping("/run")
    public ActionResult run(@RequestParam("fullName") String fullName) throws Exception {
        Callable<Object> task = tasks.get(fullName);
        if (task == null) {
            return ActionResult.fail("未找到定时任务：" + fullName);
        }
        try {
            task.call();
        } catch (InvocationTargetException e) {
            log.error("定时任务失败：" + fullName, e.getTargetException());
            return ActionResult.fail("定时任务失败：" + ExceptionUtils.getRootCauseMessage(e.getTargetException()));
        }
        log.info("定时任务已执行：{}", fullName);
        return ActionResult.success("执行成功");
    }

    @Override
    public void destroy() {
        taskScheduler.shutdown();
    }
}
