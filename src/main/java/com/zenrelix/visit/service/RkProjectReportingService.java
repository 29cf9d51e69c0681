package com.zenrelix.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.visit.entity.RkProjectReportingEntity;

/**
 * 项目报备
 */
public interface RkProjectReportingService extends IService<RkProjectReportingEntity> {

    /**
     * 信息
     */
    RkProjectReportingEntity getInfo(String id);

    /**
     * 删除报备
     */
    boolean removeInfo(String id);
}
