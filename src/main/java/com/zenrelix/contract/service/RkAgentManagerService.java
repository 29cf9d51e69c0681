package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkAgentManagerEntity;

/**
 * 代理商主表
 */
public interface RkAgentManagerService extends IService<RkAgentManagerEntity> {

    /**
     * 按名称与公司保存代理商主表，已有则更新
     */
    RkAgentManagerEntity saveOrUpdateData(RkAgentEntity agent);
}
