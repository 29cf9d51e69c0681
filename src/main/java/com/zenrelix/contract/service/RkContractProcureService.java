package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractProcureEntity;

import java.util.List;

/**
 * 采购合同
 */
public interface RkContractProcureService extends IService<RkContractProcureEntity> {

    /**
     * 获取信息
     */
    RkContractProcureEntity getInfo(String id);

    /**
     * 项目下的采购合同
     */
    List<RkContractProcureEntity> getByProjectId(String projectId);

    /**
     * 项目下的采购合同数
     */
    long countByProjectId(String projectId);
}
