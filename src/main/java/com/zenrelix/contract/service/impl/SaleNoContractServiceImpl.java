/*
 * Reads no-contract records, resolves a user's company and deletes no-contract records. removeInfo
 * cascades from the main row to customer links, product lines and attachments, all keyed by the
 * same id, while getUserCompanyId delegates to the user service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.SaleNoContractEntity;
import com.zenrelix.contract.mapper.SaleNoContractMapper;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.SaleContractCustomerService;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.system.permission.service.UserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 无合同
 */
@Service
public class SaleNoContractServiceImpl extends ServiceImpl<SaleNoContractMapper, SaleNoContractEntity> implements SaleNoContractService {
    @Autowired
    private UserService userService;
    @Autowired
    private SaleContractCustomerService saleContractCustomerService;
    @Autowired
    private RkContractProductService rkContractProductService;
    @Autowired
    private RkAttachmentService rkAttachmentService;

    @Override
    public SaleNoContractEntity getInfo(String id) {
        QueryWrapper<SaleNoContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SaleNoContractEntity::getId, id);
        // Looks the record up by the id column and returns null when nothing matches.
        return this.getOne(queryWrapper);
    }

    @Override
    public String getUserCompanyId(String userId) {
        // The company is resolved by the user service from the user id alone.
        return userService.getUserCompany(userId);
    }

    @Override
    public void removeInfo(String id) {
        this.removeById(id);
        // Goes through the sale-contract customer service, which clears the link rows shared with
        // contracts for this id.
        saleContractCustomerService.removeByContractId(id);
        rkContractProductService.deleteByContractId(id);
        // Only noContract attachments are removed, so other attachment types under the same id are
        // kept.
        rkAttachmentService.deleteByContractId(id, AttachmentTypeEnum.NO_CONTRACT_TYPE.getType());
    }
}
