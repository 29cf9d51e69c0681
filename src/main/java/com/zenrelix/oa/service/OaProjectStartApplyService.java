/*
 * Declares 项目启动审批单 operations over MyBatis-Plus IService for OaProjectStartApplyEntity. It covers
 * id-based CRUD, a lookup of product-relation rows for one start application, listing and counting
 * by project, a form-driven startApply entry, and a mark update that carries a workflow FlowModel.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectStartApplyEntity;
import com.zenrelix.oa.entity.OaProjectStartProductRelationEntity;
import com.zenrelix.oa.model.projectstart.OaProjectStartCrForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 项目启动审批单
 *
 */
public interface OaProjectStartApplyService extends IService<OaProjectStartApplyEntity> {

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectStartApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectStartApplyEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectStartApplyEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectStartApplyEntity entity);

    /**
     * 产品信息明细表列表
     *
     * @param rkProjectStartApplyId
     * @return
     */
    List<OaProjectStartProductRelationEntity> getRkProjectStartProductRelationList(String rkProjectStartApplyId);

    /**
     * Declares throws Exception, so callers must handle any checked exception, not a narrower
     * workflow type.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

    List<OaProjectStartApplyEntity> getByProjectId(String projectId);

    /**
     * Returns a primitive long, so the count can never be null.
     */
    long countByProjectId(String projectId);

    /**
     * 发起项目启动申请
     *
     * @param crForm 入参
     */
    void startApply(OaProjectStartCrForm crForm);

}
