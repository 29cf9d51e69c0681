package com.zenrelix.workitem.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;
import com.zenrelix.workitem.model.crmworkitem.CrmWorkitemCrForm;

import java.util.List;

/**
 * 工作项
 */
public interface CrmWorkitemService extends IService<CrmWorkitemEntity> {

    /**
     * 新建工作项并记创建日志
     */
    void insert(CrmWorkitemCrForm crForm);

    /**
     * 负责人未完成的插队工作项
     */
    List<CrmWorkitemEntity> getJumpList(String personInCharge);

    /**
     * 插队：工作项排到负责人队列最前，其余工作项依次后移
     */
    void executeJumpQueue(CrmWorkitemEntity entity);

    /**
     * 给相关人员发工作项消息，空的接收人略过
     */
    void setMessage(List<String> userIds, String id, String title, String name);
}
