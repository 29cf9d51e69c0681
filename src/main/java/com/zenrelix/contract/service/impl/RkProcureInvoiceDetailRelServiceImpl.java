/*
 * Loads procurement invoice detail rows singly by id, or in bulk from a list of ids.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProcureInvoiceDetailRelEntity;
import com.zenrelix.contract.mapper.RkProcureInvoiceDetailRelMapper;
import com.zenrelix.contract.service.RkProcureInvoiceDetailRelService;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购发票明细
 */
@Service
public class RkProcureInvoiceDetailRelServiceImpl extends ServiceImpl<RkProcureInvoiceDetailRelMapper, RkProcureInvoiceDetailRelEntity> implements RkProcureInvoiceDetailRelService {

    @Override
    public RkProcureInvoiceDetailRelEntity getInfo(String id) {
        QueryWrapper<RkProcureInvoiceDetailRelEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkProcureInvoiceDetailRelEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public List<RkProcureInvoiceDetailRelEntity> getInfoByIds(List<String> ids) {
        // A null or empty id list returns a new empty list without touching the database.
        if (CollectionUtil.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // listByIds loads by primary key. Ids with no row are simply missing from the result, so
        // it can be shorter than the input.
        return this.listByIds(ids);
    }
}
