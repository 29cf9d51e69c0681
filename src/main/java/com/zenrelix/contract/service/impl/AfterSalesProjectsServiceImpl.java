/*
 * Builds an after-sales project record from a contract project plus staff, product, department and
 * warranty values supplied by the caller, then saves any given attachments. The record is saved
 * first, then the attachments in one batch through the attachment service.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.AfterSalesProjectsEntity;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.mapper.AfterSalesProjectsMapper;
import com.zenrelix.contract.service.AfterSalesProjectsService;
import com.zenrelix.contract.service.RkAttachmentService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.List;

/**
 * 售后项目
 */
@Service
public class AfterSalesProjectsServiceImpl extends ServiceImpl<AfterSalesProjectsMapper, AfterSalesProjectsEntity> implements AfterSalesProjectsService {
    @Autowired
    private RkAttachmentService rkAttachmentService;

    @Override
    public void saveProject(RkContractProjectEntity project, String afterSalesManager, String assistantsUser, String afterSalesPerson, String product, String creatorUserId, String department, String departmentTree, String warrantyState, List<RkAttachmentEntity> attachmentList) {
        AfterSalesProjectsEntity entity = new AfterSalesProjectsEntity();
        // Each call gets a fresh random id and nothing checks for an existing record, so calling
        // this twice for the same project saves two after-sales projects.
        entity.setId(RandomUtil.uuId());
        // The project must not be null, since its id, code, name, contract and customer are read
        // from it.
        entity.setProjectId(project.getId());
        entity.setProjectCode(project.getProjectCode());
        entity.setProjectName(project.getProjectName());
        entity.setContractId(project.getContractId());
        entity.setCustomerId(project.getCustomerId());
        entity.setAfterSalesManager(afterSalesManager);
        entity.setAssistantsUser(assistantsUser);
        entity.setAfterSalesPerson(afterSalesPerson);
        entity.setProduct(product);
        entity.setDepartment(department);
        entity.setDepartmentTree(departmentTree);
        entity.setWarrantyState(warrantyState);
        entity.setCreatorUserId(creatorUserId);
        // The creation time is the server's current time when the record is built, not a time
        // taken from the project.
        entity.setCreatorTime(new Date());
        this.save(entity);
        // A null or empty attachment list skips the batch save. The attachments are stored as
        // given, so the caller must already have set whatever links them to a contract or record,
        // because this method never changes them.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            rkAttachmentService.saveBatch(attachmentList);
        }
    }
}
