/*
 * Loads project detail rows linked to a sales invoice; create, read, update and delete calls come
 * from the MyBatis-Plus base service.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleEnterProjectDetailEntity;
import com.zenrelix.oa.mapper.OaSaleEnterProjectDetailMapper;
import com.zenrelix.oa.service.OaSaleEnterProjectDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 项目明细信息
 *
 */
@Service
public class OaSaleEnterProjectDetailServiceImpl extends ServiceImpl<OaSaleEnterProjectDetailMapper, OaSaleEnterProjectDetailEntity> implements OaSaleEnterProjectDetailService {

    @Override
    public List<OaSaleEnterProjectDetailEntity> listByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleEnterProjectDetailEntity> queryWrapper = new QueryWrapper<>();
        // A single equality filter on the invoice id; with no matching row the list is empty, and
        // no order is set, so rows come back in database order.
        queryWrapper.lambda().eq(OaSaleEnterProjectDetailEntity::getInvoiceId, invoiceId);
        return this.list(queryWrapper);
    }
}
