package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.OaProjectPlanApplyEntity;

import java.util.List;

/**
 * 项目立项申请
 */
public interface OaProjectPlanApplyService extends IService<OaProjectPlanApplyEntity> {

    /**
     * 项目下的记录
     */
    List<OaProjectPlanApplyEntity> getByProjectId(String projectId);

    /**
     * 项目下的记录数
     */
    long countByProjectId(String projectId);
}
