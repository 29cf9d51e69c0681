/*
 * Reads contracts and applies a full contract edit. updateContract writes the main row from a
 * form, then, for each child collection the form carries (payment terms, products, tax rows, two
 * attachment types, customer links), deletes the stored rows and saves the new ones with fresh ids
 * pointing at the contract. A null collection leaves that collection unchanged. voidedContract
 * marks a contract void and records who voided it, when and why.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractPaymentEntity;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.entity.RkContractTaxEntity;
import com.zenrelix.contract.mapper.RkContractMapper;
import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.model.rkcontract.RkContractUpForm;
import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractPaymentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractTaxService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.ContractEnableMarkEnum;
import com.zenrelix.contract.utils.MathUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 合同
 */
@Service
public class RkContractServiceImpl extends ServiceImpl<RkContractMapper, RkContractEntity> implements RkContractService {
    /**
     * These are the child-row services that updateContract uses to replace payments, products, tax
     * rows, attachments and customer links.
     */
    @Autowired
    private RkContractPaymentService contractPaymentService;
    @Autowired
    private RkContractProductService contractProductService;
    @Autowired
    private RkContractTaxService contractTaxService;
    @Autowired
    private RkAttachmentService attachmentService;
    @Autowired
    private OaContractCustomerService oaContractCustomerService;

    @Override
    public RkContractEntity getInfo(String id) {
        QueryWrapper<RkContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Returns the first contract with this code in the company, or null when there is none. If
     * codes repeat, the database decides which row comes first.
     */
    @Override
    public RkContractEntity getInfoByCode(String contractCode, String companyId) {
        List<RkContractEntity> list = getListByCode(contractCode, companyId);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<RkContractEntity> getListByCodeAndName(String contractCode, String contractName) {
        QueryWrapper<RkContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractEntity::getContractCode, contractCode).eq(RkContractEntity::getContractName, contractName);
        return this.list(queryWrapper);
    }

    @Override
    public List<RkContractEntity> getListByCode(String contractCode, String companyId) {
        QueryWrapper<RkContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractEntity::getContractCode, contractCode).eq(RkContractEntity::getCompanyId, companyId);
        return this.list(queryWrapper);
    }

    @Override
    public List<RkContractEntity> getListByNameAndCompanyId(String contractName, String companyId) {
        QueryWrapper<RkContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractEntity::getContractName, contractName).eq(RkContractEntity::getCompanyId, companyId);
        return this.list(queryWrapper);
    }

    /**
     * The id argument overrides any id already on the entity before updateById writes it.
     */
    @Override
    public boolean update(String id, RkContractEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public HashMap updateContract(String id, RkContractUpForm form) {
        HashMap<String, Object> map = new HashMap<>();
        // A missing contract yields a map with an "error" entry instead of an exception. On
        // success the map is returned empty.
        if (this.getInfo(id) == null) {
            map.put("error", "合同不存在");
            return map;
        }
        // The form is converted to an entity by a JSON round-trip, which copies fields with
        // matching names. The path id is then forced onto the entity.
        RkContractEntity entity = JsonUtil.getJsonToBean(form, RkContractEntity.class);
        entity.setId(id);
        if (form.getDepartmentTree() != null) {
            entity.setDepartmentTree(JsonUtil.getObjectToString(form.getDepartmentTree()));
        }
        this.updateById(entity);
        // 付款方式，合同金额变更时按比例重算应收金额
        if (form.getPaymentList() != null) {
            // Old payment rows are deleted before the new list is saved, so the submitted list
            // fully replaces them, and an empty list clears all payment terms.
            contractPaymentService.deleteByContractId(id);
            List<RkContractPaymentEntity> paymentList = JsonUtil.getJsonToList(form.getPaymentList(), RkContractPaymentEntity.class);
            paymentList.forEach(payment -> {
                payment.setId(RandomUtil.uuId());
                payment.setContractId(id);
                // The receivable is recomputed only when the form flags an amount change and the
                // term has a ratio: amount times ratio, divided by 100, to 2 decimal places. For
                // example, 50000 at ratio 30 gives 15000.00. Otherwise the submitted receivable is
                // kept.
                if (Boolean.TRUE.equals(form.getIsChangeAmout()) && payment.getPaymentRatio() != null) {
                    payment.setReceivableAmount(MathUtils.divide(MathUtils.multiply(form.getContractAmount(), payment.getPaymentRatio()), new BigDecimal(100), 2));
                }
            });
            contractPaymentService.saveBatch(paymentList);
        }
        if (form.getProductList() != null) {
            // Products use the same delete-then-insert replacement, so product row ids change on
            // every edit that sends the list.
            contractProductService.deleteByContractId(id);
            List<RkContractProductEntity> productList = JsonUtil.getJsonToList(form.getProductList(), RkContractProductEntity.class);
            productList.forEach(product -> {
                product.setId(RandomUtil.uuId());
                product.setContractId(id);
            });
            contractProductService.saveBatch(productList);
        }
        if (form.getTaxList() != null) {
            contractTaxService.remove(new QueryWrapper<RkContractTaxEntity>().lambda().eq(RkContractTaxEntity::getContractId, id));
            List<RkContractTaxEntity> taxList = JsonUtil.getJsonToList(form.getTaxList(), RkContractTaxEntity.class);
            taxList.forEach(tax -> {
                tax.setId(RandomUtil.uuId());
                tax.setContractId(id);
            });
            contractTaxService.saveBatch(taxList);
        }
        // Each attachment type is replaced separately, so sending only the contract attachments
        // leaves the double-signed ones in place.
        replaceAttachment(id, AttachmentTypeEnum.CONTRACT_TYPE.getType(), form.getAttachmentList());
        replaceAttachment(id, AttachmentTypeEnum.DOUBLE_SIGNED_CONTRACT_TYPE.getType(), form.getDoubleSignedAttachmentList());
        // Customer links are rebuilt only when the id string is non-empty, so an empty string
        // cannot clear them.
        if (StrUtil.isNotEmpty(form.getCustomerIds())) {
            oaContractCustomerService.removeByContractId(id);
            oaContractCustomerService.insertListByCustomerIds(id, form.getCustomerIds());
        }
        return map;
    }

    @Override
    public void voidedContract(String contractId, String voidedReason, String userId) {
        // The contract must exist: getInfo returns null for an unknown id, and the next line would
        // then throw.
        RkContractEntity entity = this.getInfo(contractId);
        entity.setEnableMark(ContractEnableMarkEnum.ENABLE_VOIDED.getEnableMark());
        entity.setVoidedUser(userId);
        entity.setVoidedDate(new Date());
        entity.setVoidedReason(voidedReason);
        this.updateById(entity);
    }

    /**
     * Replaces all attachments of one file type on a contract. A null list means the form did not
     * send this type and nothing changes, while an empty list deletes them all.
     */
    private void replaceAttachment(String contractId, String fileType, List<RkAttachmentUpForm> attachmentList) {
        if (attachmentList == null) {
            return;
        }
        attachmentService.deleteByContractId(contractId, fileType);
        List<RkAttachmentEntity> list = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        list.forEach(attachment -> {
            attachment.setId(RandomUtil.uuId());
            attachment.setContractId(contractId);
            attachment.setFileType(fileType);
        });
        attachmentService.saveBatch(list);
    }
}
