/*
 * Loads project rows linked to a sales invoice; the remaining create, read, update and delete
 * calls come from the MyBatis-Plus base service.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleEnterProjectEntity;
import com.zenrelix.oa.mapper.OaSaleEnterProjectMapper;
import com.zenrelix.oa.service.OaSaleEnterProjectService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 *项目信息
 *
 */
@Service
public class OaSaleEnterProjectServiceImpl extends ServiceImpl<OaSaleEnterProjectMapper, OaSaleEnterProjectEntity> implements OaSaleEnterProjectService {

    @Override
    public List<OaSaleEnterProjectEntity> listByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleEnterProjectEntity> queryWrapper = new QueryWrapper<>();
        // A single equality filter on the invoice id returns every matching project row, or an
        // empty list when none match, with no order set.
        queryWrapper.lambda().eq(OaSaleEnterProjectEntity::getInvoiceId, invoiceId);
        return this.list(queryWrapper);
    }
}
