/*
 * Looks up rows of this table either by parent id or by invoice id, and deletes them by parent id.
 * Each lookup builds a fresh lambda wrapper with one equality condition and runs the inherited
 * list query. The delete reuses the parent lookup: it first selects every row with that parent id,
 * then removes those rows by primary key in one batch call.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;
import com.zenrelix.oa.mapper.OaSaleInvoiceMulMapper;
import com.zenrelix.oa.service.OaSaleInvoiceMulService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaSaleInvoiceMulServiceImpl extends ServiceImpl<OaSaleInvoiceMulMapper, OaSaleInvoiceMulEntity> implements OaSaleInvoiceMulService {
    @Override
    public List<OaSaleInvoiceMulEntity> getListByParentId(String parentId) {
        QueryWrapper<OaSaleInvoiceMulEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceMulEntity::getParentId, parentId);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaSaleInvoiceMulEntity> getListByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleInvoiceMulEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceMulEntity::getInvoiceId, invoiceId);
        return this.list(queryWrapper);
    }

    @Override
    public boolean deleteByParentId(String parentId) {
        // Only rows present when this select runs are passed on to the delete.
        List<OaSaleInvoiceMulEntity> list = this.getListByParentId(parentId);
        // The batch call takes the primary key from each loaded entity; when the parent has no
        // rows, nothing is deleted.
        return this.removeBatchByIds(list);
    }
}
