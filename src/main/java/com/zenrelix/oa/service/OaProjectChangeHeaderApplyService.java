/*
 * Declares 变更项目负责人申请 operations over MyBatis-Plus IService for OaProjectChangeHeaderApplyEntity.
 * It covers id-based read, create, update and delete, listing and counting by project, a mark
 * update that carries a workflow FlowModel, and a form-driven changeHeaderApply entry point.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectChangeHeaderApplyEntity;
import com.zenrelix.oa.model.oaprojectchangeheaderapply.OaProjectChangeHeaderApplyCrForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 变更项目负责人申请
 *
 */
public interface OaProjectChangeHeaderApplyService extends IService<OaProjectChangeHeaderApplyEntity> {

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectChangeHeaderApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectChangeHeaderApplyEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectChangeHeaderApplyEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectChangeHeaderApplyEntity entity);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    List<OaProjectChangeHeaderApplyEntity> getByProjectId(String projectId);

    /**
     * Returns a primitive long, so the result can never be null, unlike the list that
     * getByProjectId returns.
     */
    long countByProjectId(String projectId);

    /**
     * 变更项目负责人申请
     *
     * @param crForm
     */
    void changeHeaderApply(OaProjectChangeHeaderApplyCrForm crForm);

}
