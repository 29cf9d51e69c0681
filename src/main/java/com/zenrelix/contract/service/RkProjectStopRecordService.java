package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectStopRecordEntity;

import java.util.List;

/**
 * 项目暂停回退终止记录
 */
public interface RkProjectStopRecordService extends IService<RkProjectStopRecordEntity> {

    /**
     * 项目下的记录
     */
    List<RkProjectStopRecordEntity> getByProjectId(String projectId);

    /**
     * 项目下的记录数
     */
    long countByProjectId(String projectId);
}
