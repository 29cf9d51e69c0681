package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkPurchaseApplyEntity;

import java.util.List;

/**
 * 项目采购申请
 */
public interface RkPurchaseApplyService extends IService<RkPurchaseApplyEntity> {

    /**
     * 项目下的记录
     */
    List<RkPurchaseApplyEntity> getByProjectId(String projectId);

    /**
     * 项目下的记录数
     */
    long countByProjectId(String projectId);
}
