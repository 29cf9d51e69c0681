/*
 * Stand-in for the workflow engine's approval (not rebuilt here): an approver ends a submitted
 * task; the task's status is set and the bean method marked @FlowCallBackMethod(fullName) is
 * called with the process id, the outcome's enable mark and the form, as the engine does: the form
 * data that the approval page sends as the request body, which the task then keeps, else the saved form.
 * The engine also calls that method when a submitted flow starts (enable mark 1): outcome "submitted".
 */
package com.zenrelix.workflow.engine.controller;

import com.alibaba.fastjson.JSON;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.mapper.FlowTaskMapper;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 流程审批
 */
@RestController
@RequestMapping("/api/workflow/stub")
public class FlowApproveController {
    private static final Logger log = LoggerFactory.getLogger(FlowApproveController.class);

    /** 回调标记：审批中 */
    private static final int ENABLE_MARK_HANDLE = 1;
    /** 回调标记：通过 */
    private static final int ENABLE_MARK_ADOPT = 2;
    /** 回调标记：拒绝 */
    private static final int ENABLE_MARK_REJECT = 5;

    @Autowired
    private ApplicationContext applicationContext;
    @Autowired
    private FlowTaskMapper flowTaskMapper;

    /**
     * 审批：outcome 为 approved(通过)、rejected(驳回至发起人) 或 submitted(流程发起，任务仍在审批中)；fullName 为回调的 @FlowCallBackMethod 名称，
     * 或表单服务类的类名(调用其 updateEnableMarkById)；请求体为审批页提交的表单数据(可选，缺省时用保存的表单)
     */
    @PostMapping("/approve")
    public ActionResult approve(@RequestParam("processId") String processId, @RequestParam("fullName") String fullName,
                                @RequestParam("outcome") String outcome, @RequestParam(value = "handleOpinion", required = false) String handleOpinion,
                                @RequestBody(required = false) Map<String, Object> formData) throws IllegalAccessException {
        boolean adopt = "approved".equals(outcome);
        boolean submitted = "submitted".equals(outcome);
        if (!adopt && !submitted && !"rejected".equals(outcome)) {
            return ActionResult.fail("审批结果须为 approved、rejected 或 submitted");
        }
        FlowTaskEntity task = flowTaskMapper.selectById(processId);
        if (task == null || !FlowTaskStatusEnum.Handle.getCode().equals(task.getStatus())) {
            return ActionResult.fail("流程任务不存在或不在审批中");
        }
        for (String beanName : applicationContext.getBeanDefinitionNames()) {
            Class<?> type = applicationContext.getType(beanName);
            if (type == null) {
                continue;
            }
            Class<?> userClass = ClassUtils.getUserClass(type);
            for (Method method : userClass.getMethods()) {
                FlowCallBackMethod callBack = method.getAnnotation(FlowCallBackMethod.class);
                // the callback named by its @FlowCallBackMethod fullName, or the updateEnableMarkById of the service class named
                boolean named = callBack != null ? callBack.fullName().equals(fullName)
                        : userClass.getSimpleName().equals(fullName) && "updateEnableMarkById".equals(method.getName())
                        && method.getParameterCount() == 3 && method.getParameterTypes()[2] == FlowModel.class;
                if (!named) {
                    continue;
                }
                FlowModel flowModel = new FlowModel();
                flowModel.setFormData(formData != null ? formData : JSON.parseObject(task.getFormData()));
                flowModel.setHandleOpinion(handleOpinion);
                if (!adopt && !submitted) {
                    flowModel.setRejectAgreeStep("0");
                }
                Object bean = applicationContext.getBean(beanName);
                try {
                    AopUtils.selectInvocableMethod(method, bean.getClass()).invoke(bean, processId, submitted ? ENABLE_MARK_HANDLE : adopt ? ENABLE_MARK_ADOPT : ENABLE_MARK_REJECT, flowModel);
                } catch (InvocationTargetException e) {
                    log.error("流程回调失败：" + fullName, e.getTargetException());
                    return ActionResult.fail("流程回调失败：" + e.getTargetException().getMessage());
                }
                if (!submitted) {
                    task.setStatus(adopt ? FlowTaskStatusEnum.Adopt.getCode() : FlowTaskStatusEnum.Reject.getCode());
                }
                if (formData != null) {
                    task.setFormData(JSON.toJSONString(formData));
                }
                flowTaskMapper.updateById(task);
                return ActionResult.success("审批成功");
            }
        }
        return ActionResult.fail("未找到流程回调：" + fullName);
    }
}
