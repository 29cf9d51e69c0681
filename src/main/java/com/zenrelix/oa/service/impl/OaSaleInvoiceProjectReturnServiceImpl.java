/*
 * Queries and deletes project-return link rows by project id, by invoice id, or by both together.
 * Every method builds a new lambda query wrapper of equality conditions and hands it to the list
 * or remove operation inherited from the MyBatis-Plus base service, so nothing is shared between
 * calls. Deleting by project clears that project's rows for every invoice, while deleting by
 * invoice clears one invoice's rows for every project.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectReturnEntity;
import com.zenrelix.oa.mapper.OaSaleInvoiceProjectReturnMapper;
import com.zenrelix.oa.service.OaSaleInvoiceProjectReturnService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 销售发票-关联项目回款
 */
@Service
public class OaSaleInvoiceProjectReturnServiceImpl extends ServiceImpl<OaSaleInvoiceProjectReturnMapper, OaSaleInvoiceProjectReturnEntity> implements OaSaleInvoiceProjectReturnService {


    @Override
    public Boolean deleteByProjectId(String projectId) {
        QueryWrapper<OaSaleInvoiceProjectReturnEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceProjectReturnEntity::getProjectId, projectId);
        // Removes the project's rows across all invoices; the result is false when no row matched
        // rather than on an error.
        return this.remove(queryWrapper);
    }

    @Override
    public Boolean deleteByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleInvoiceProjectReturnEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceProjectReturnEntity::getInvoiceId, invoiceId);
        // True only when at least one of the invoice's rows was deleted.
        return this.remove(queryWrapper);
    }

    @Override
    public List<OaSaleInvoiceProjectReturnEntity> listByProjectId(String projectId, String invoiceId) {
        QueryWrapper<OaSaleInvoiceProjectReturnEntity> queryWrapper = new QueryWrapper<>();
        // The two equalities are joined with AND, so despite the method name a row must match both
        // ids; for a project P1 linked to invoices I1 and I2, calling with (P1, I1) returns only
        // the I1 rows.
        queryWrapper.lambda()
                .eq(OaSaleInvoiceProjectReturnEntity::getProjectId, projectId)
                .eq(OaSaleInvoiceProjectReturnEntity::getInvoiceId, invoiceId);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaSaleInvoiceProjectReturnEntity> listByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleInvoiceProjectReturnEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceProjectReturnEntity::getInvoiceId, invoiceId);
        // An invoice with no links yields an empty list.
        return this.list(queryWrapper);
    }
}
