/*
 * Reads seal execution records belonging to one parent record. It returns every row whose parent
 * id and parent type both match, unpaged.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSealExecuteEntity;
import com.zenrelix.oa.mapper.OaSealExecuteMapper;
import com.zenrelix.oa.service.OaSealExecuteService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 用印申请执行记录
 *
 */
@Service
public class OaSealExecuteServiceImpl extends ServiceImpl<OaSealExecuteMapper, OaSealExecuteEntity> implements OaSealExecuteService {

    /**
     * Both conditions are chained with AND, so a record with a matching parentId but a different
     * parentType is not returned.
     */
    @Override
    public List<OaSealExecuteEntity> getList(String parentId, String parentType) {
        QueryWrapper<OaSealExecuteEntity> oaSealExecuteEntityQueryWrapper = new QueryWrapper<>();
        oaSealExecuteEntityQueryWrapper.lambda().eq(OaSealExecuteEntity::getParentId, parentId);
        oaSealExecuteEntityQueryWrapper.lambda().eq(OaSealExecuteEntity::getParentType, parentType);
        return this.list(oaSealExecuteEntityQueryWrapper);
    }
}
