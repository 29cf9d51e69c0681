/*
 * Provides trade-detail rows through MyBatis-Plus, adding a bulk delete of the details under one
 * parent id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaTradeDetailEntity;
import com.zenrelix.oa.mapper.OaTradeDetailMapper;
import com.zenrelix.oa.service.OaTradeDetailService;

import org.springframework.stereotype.Service;

@Service
public class OaTradeServiceDetailImpl extends ServiceImpl<OaTradeDetailMapper, OaTradeDetailEntity> implements OaTradeDetailService {

    /**
     * Deletes every detail row with the given parent id in one statement, and returns whether any
     * row was removed.
     */
    @Override
    public boolean removeByParentId(String parentId) {
        QueryWrapper<OaTradeDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaTradeDetailEntity::getParentId,parentId);
        return this.remove(queryWrapper);
    }
}
