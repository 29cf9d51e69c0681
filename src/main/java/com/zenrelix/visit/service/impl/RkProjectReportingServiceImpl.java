/*
 * Reads and deletes project reporting rows by primary key through the MyBatis-Plus generic
 * service; the other CRUD calls are inherited unchanged.
 */
package com.zenrelix.visit.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.mapper.RkProjectReportingMapper;
import com.zenrelix.visit.service.RkProjectReportingService;
import org.springframework.stereotype.Service;

/**
 * 项目报备
 */
@Service
public class RkProjectReportingServiceImpl extends ServiceImpl<RkProjectReportingMapper, RkProjectReportingEntity> implements RkProjectReportingService {

    @Override
    public RkProjectReportingEntity getInfo(String id) {
        // A null or empty id returns null without a query.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }

    @Override
    public boolean removeInfo(String id) {
        // The flag is whatever removeById reports, so it is false when no row was deleted.
        return this.removeById(id);
    }
}
