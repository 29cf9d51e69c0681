package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.AfterSalesProjectsEntity;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;

import java.util.List;

/**
 * 售后项目
 */
public interface AfterSalesProjectsService extends IService<AfterSalesProjectsEntity> {

    /**
     * 项目移交售后后建立售后项目，并保存移交附件
     */
    void saveProject(RkContractProjectEntity project, String afterSalesManager, String assistantsUser, String afterSalesPerson, String product, String creatorUserId, String department, String departmentTree, String warrantyState, List<RkAttachmentEntity> attachmentList);
}
