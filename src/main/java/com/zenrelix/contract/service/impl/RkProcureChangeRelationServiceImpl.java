/*
 * Finds the change-relation row for a changed procurement contract id.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProcureChangeRelationEntity;
import com.zenrelix.contract.mapper.RkProcureChangeRelationMapper;
import com.zenrelix.contract.service.RkProcureChangeRelationService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 采购变更关联
 */
@Service
public class RkProcureChangeRelationServiceImpl extends ServiceImpl<RkProcureChangeRelationMapper, RkProcureChangeRelationEntity> implements RkProcureChangeRelationService {

    @Override
    public RkProcureChangeRelationEntity getByProcureId(String changeProcureId) {
        QueryWrapper<RkProcureChangeRelationEntity> queryWrapper = new QueryWrapper<>();
        // Matches on the change-procure id field. The first row, or null, is returned, and using
        // list avoids an error when more than one row matches.
        queryWrapper.lambda().eq(RkProcureChangeRelationEntity::getChangeProcureId, changeProcureId);
        List<RkProcureChangeRelationEntity> list = this.list(queryWrapper);
        return list.isEmpty() ? null : list.get(0);
    }
}
