/*
 * Deletes a framework agreement together with its payment, product and attachment rows, all keyed
 * by the agreement id.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.SaleFrameworkAgreementEntity;
import com.zenrelix.contract.mapper.SaleFrameworkAgreementMapper;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractPaymentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.SaleFrameworkAgreementService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 框架协议
 */
@Service
public class SaleFrameworkAgreementServiceImpl extends ServiceImpl<SaleFrameworkAgreementMapper, SaleFrameworkAgreementEntity> implements SaleFrameworkAgreementService {
    /**
     * These services own the dependent rows that delete clears, each looked up by contract id.
     */
    @Autowired
    private RkContractPaymentService rkContractPaymentService;
    @Autowired
    private RkContractProductService rkContractProductService;
    @Autowired
    private RkAttachmentService rkAttachmentService;

    @Override
    public void delete(String id) {
        // Dependents are cleared by the same id whether or not an agreement row existed, since the
        // result of removeById is not checked.
        this.removeById(id);
        rkContractPaymentService.deleteByContractId(id);
        rkContractProductService.deleteByContractId(id);
        // Only attachments tagged frameworkAgreement are removed, so attachments of other types
        // stored under this id stay.
        rkAttachmentService.deleteByContractId(id, AttachmentTypeEnum.FRAMEWORK_AGREEMENT.getType());
    }
}
