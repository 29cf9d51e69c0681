/*
 * Reads and deletes sale invoice detail rows by the invoice they belong to, using MyBatis-Plus
 * lambda query wrappers passed to the list and remove operations inherited from the generic
 * service. Both methods build the same single equality on the invoice id column, so a list and a
 * delete with the same id address the same set of rows.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;
import com.zenrelix.oa.mapper.OaSaleInvoiceDetailMapper;
import com.zenrelix.oa.service.OaSaleInvoiceDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 销售发票-明细
 */
@Service
public class OaSaleInvoiceDetailServiceImpl extends ServiceImpl<OaSaleInvoiceDetailMapper, OaSaleInvoiceDetailEntity> implements OaSaleInvoiceDetailService {
    @Override
    public List<OaSaleInvoiceDetailEntity> listByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleInvoiceDetailEntity> queryWrapper = new QueryWrapper<>();
        // No sort is added, so the order of the returned rows is left to the database.
        queryWrapper.lambda().eq(OaSaleInvoiceDetailEntity::getInvoiceId, invoiceId);
        return this.list(queryWrapper);
    }

    @Override
    public Boolean deleteByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleInvoiceDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceDetailEntity::getInvoiceId, invoiceId);
        // The result is true only when at least one row was deleted, so false for an invoice
        // without details means nothing matched.
        return this.remove(queryWrapper);
    }
}
