package com.zenrelix.system.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.permission.entity.PositionRelationEntity;

import java.util.List;

/**
 * 岗位关系
 */
public interface BasePositionRelationService extends IService<PositionRelationEntity> {

    /**
     * 岗位关联的某类对象(如 Role)
     */
    List<PositionRelationEntity> getListByTypeAndPosId(String objectType, List<String> positionIds);

    /**
     * 岗位(多个逗号分隔)关联的某类对象
     */
    List<PositionRelationEntity> getListByTypeAndPosId(String objectType, String positionId);
}
