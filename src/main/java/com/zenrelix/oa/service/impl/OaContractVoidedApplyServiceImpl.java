/*
 * Manages contract void applications with basic CRUD and queries by contract. It also carries a
 * workflow status change through to the linked contract. updateEnableMarkById loads the
 * application, writes the status onto the contract through RkContractService and, for status 2,
 * adds a paper record subitem through OaRecordSubitemService. All of that runs in one
 * @DSTransactional unit.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.oa.entity.OaContractVoidedApplyEntity;
import com.zenrelix.oa.mapper.OaContractVoidedApplyMapper;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.service.OaContractVoidedApplyService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaContractVoidedApplyServiceImpl extends ServiceImpl<OaContractVoidedApplyMapper, OaContractVoidedApplyEntity> implements OaContractVoidedApplyService {
    @Autowired
    private RkContractService contractService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;

    @Override
    public OaContractVoidedApplyEntity getInfo(String id) {
        QueryWrapper<OaContractVoidedApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractVoidedApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void delete(OaContractVoidedApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public void create(OaContractVoidedApplyEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaContractVoidedApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Returns every void application for the contract, or an empty list when there are none.
     */
    @Override
    public List<OaContractVoidedApplyEntity> getByContractId(String contractId) {
        QueryWrapper<OaContractVoidedApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractVoidedApplyEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    /**
     * Counts with the same filter that getByContractId uses, without loading the rows.
     */
    @Override
    public long countByContractId(String contractId) {
        QueryWrapper<OaContractVoidedApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractVoidedApplyEntity::getContractId, contractId);
        return this.count(queryWrapper);
    }

    @Override
    @DSTransactional
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws JsonProcessingException {
        OaContractVoidedApplyEntity oaContractVoidedApplyEntity = this.getInfo(id);
        if (ObjectUtil.isNotNull(oaContractVoidedApplyEntity)){
            // The contract is fetched by the application's contractId and then written back whole
            // with updateById.
            RkContractEntity byId = contractService.getById(oaContractVoidedApplyEntity.getContractId());
            byId.setVoidedTaskEnable(enableMark);
            boolean updated = contractService.updateById(byId);
            // enableMark is unboxed for this comparison, so it must be non-null when the
            // application exists.
            if (enableMark == 2){
                OaRecordSubitemCrForm oaRecordSubitemCrForm = new OaRecordSubitemCrForm();
                // The remark holds the contract's name and code, each after a Chinese label.
                oaRecordSubitemCrForm.setRemark("合同名称："+byId.getContractName()+"，合同编码："+byId.getContractCode());
                oaRecordSubitemCrForm.setBusinessId(oaContractVoidedApplyEntity.getId());
                oaRecordSubitemCrForm.setBusinessType("marketCancelled");
                oaRecordSubitemCrForm.setRecordSubitemName(byId.getContractName());
                oaRecordSubitemCrForm.setSubitemType("paper");
                oaRecordSubitemCrForm.setNumber(1);
                oaRecordSubitemCrForm.setPages(1);
                // The subitem is credited to whoever created the void application, while the
                // company comes from the contract.
                oaRecordSubitemCrForm.setCreatorUserId(oaContractVoidedApplyEntity.getCreatorUserId());
                oaRecordSubitemCrForm.setCompanyId(byId.getCompanyId());
                // The result of this call is not checked. An exception from it propagates, and the
                // transaction then reverts the contract update above.
                oaRecordSubitemService.businessRecordSonAdd(oaRecordSubitemCrForm);
            }
            // The return value reflects only the contract update, not the subitem insert.
            return updated;
        }
        // If no application has this id, nothing is written and false is returned.
        return false;
    }

}
