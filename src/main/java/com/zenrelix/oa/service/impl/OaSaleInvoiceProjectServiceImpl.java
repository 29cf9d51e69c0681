/*
 * Lists and deletes the project links of a sale invoice, each through one equality on the invoice
 * id column built with a MyBatis-Plus lambda wrapper. The delete and the list use the same
 * condition, so after a delete the list for that invoice comes back empty.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.zenrelix.oa.mapper.OaSaleInvoiceProjectMapper;
import com.zenrelix.oa.service.OaSaleInvoiceProjectService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 销售发票-关联项目
 */
@Service
public class OaSaleInvoiceProjectServiceImpl extends ServiceImpl<OaSaleInvoiceProjectMapper, OaSaleInvoiceProjectEntity> implements OaSaleInvoiceProjectService {

    @Override
    public Boolean deleteByInvoiceId(String invoiceId) {
        QueryWrapper<OaSaleInvoiceProjectEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceProjectEntity::getInvoiceId, invoiceId);
        // True when at least one link row was removed, false when the invoice had none.
        return this.remove(queryWrapper);
    }

    @Override
    public List<OaSaleInvoiceProjectEntity> listByInvoiceId(String invoiceId){
        QueryWrapper<OaSaleInvoiceProjectEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceProjectEntity::getInvoiceId, invoiceId);
        // No sort condition is added, so row order is not fixed.
        return this.list(queryWrapper);
    }
}
