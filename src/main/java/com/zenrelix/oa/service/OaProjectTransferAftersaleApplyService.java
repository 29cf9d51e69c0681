/*
 * Declares 项目移交售后申请 operations over MyBatis-Plus IService for
 * OaProjectTransferAftersaleApplyEntity. It covers id-based CRUD, listing and counting by project,
 * a mark update that carries a workflow FlowModel, and a form-driven createTransferAfterApply
 * entry.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectTransferAftersaleApplyEntity;
import com.zenrelix.oa.model.oaprojecttransferaftersaleapply.OaProjectTransferAftersaleApplyCrForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 项目移交售后申请
 *
 */
public interface OaProjectTransferAftersaleApplyService extends IService<OaProjectTransferAftersaleApplyEntity> {

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectTransferAftersaleApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectTransferAftersaleApplyEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectTransferAftersaleApplyEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectTransferAftersaleApplyEntity entity);

    /**
     * No checked exception is declared, so the boolean result is the only outcome returned to
     * callers.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    /**
     * Returns matching entities as a List, while countByProjectId returns only a primitive count
     * for the same project id.
     */
    List<OaProjectTransferAftersaleApplyEntity> getByProjectId(String projectId);

    long countByProjectId(String projectId);

    /**
     * 移交售后申请
     *
     * @param crForm
     */
    void createTransferAfterApply(OaProjectTransferAftersaleApplyCrForm crForm);

}
