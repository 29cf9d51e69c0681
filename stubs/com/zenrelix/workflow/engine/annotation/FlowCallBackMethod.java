/*
 * Stand-in for the workflow engine (not rebuilt here): marks the bean method that the engine calls
 * when an approval ends. The stand-in endpoint FlowApproveController finds it by fullName.
 */
package com.zenrelix.workflow.engine.annotation;

import java.lang.annotation.*;

/**
 * 流程回调方法：审批结束时按 fullName 调用
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FlowCallBackMethod {
    /** 流程名称 */
    String fullName();
}
