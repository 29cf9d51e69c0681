/*
 * Declares 策划变更申请 operations over MyBatis-Plus IService for OaProjectPlanChangeApplyEntity. Two
 * paths sit side by side: entity-level create and update, and form-level createApply and
 * updateApply, which take dedicated create and update form types. Listing and counting by project,
 * and a mark update that carries a workflow FlowModel, complete the contract.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectPlanChangeApplyEntity;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyCrForm;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 策划变更申请
 *
 */
public interface OaProjectPlanChangeApplyService extends IService<OaProjectPlanChangeApplyEntity> {

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectPlanChangeApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectPlanChangeApplyEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectPlanChangeApplyEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectPlanChangeApplyEntity entity);

    /**
     * No checked exception is declared here, unlike some sibling services, so the boolean return
     * is the whole outcome reported to callers.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    /**
     * 发起策划变更申请
     *
     * @param crForm
     */
    void createApply(OaProjectPlanChangeApplyCrForm crForm);

    /**
     * 修改策划变更申请
     *
     * @param upForm
     */
    void updateApply(OaProjectPlanChangeApplyUpForm upForm);

    long countByProjectId(String projectId);

    List<OaProjectPlanChangeApplyEntity> getByProjectId(String projectId);

}
