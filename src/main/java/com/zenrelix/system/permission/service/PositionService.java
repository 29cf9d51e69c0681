/*
 * Declares position lookups: a single position by key, and the positions linked to a user through
 * user relation rows.
 */
package com.zenrelix.system.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.permission.entity.PositionEntity;

import java.util.List;

/**
 * 岗位信息
 */
public interface PositionService extends IService<PositionEntity> {

    PositionEntity getInfo(String id);

    /**
     * 用户所在的岗位
     */
    List<PositionEntity> getListByUserId(String userId);
}
