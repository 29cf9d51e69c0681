/*
 * Declares 质疑函管理 operations over MyBatis-Plus IService for OaProjectQuestionApplyEntity. It offers
 * paged and typed listing, id lookup, listing and counting by project, and both entity-level and
 * form-level create and update. Two methods declare checked exceptions, so callers of
 * deleteFlowAndService must handle WorkFlowException and callers of updateEnableMarkById must
 * handle the broader Exception.
 */
package com.zenrelix.oa.service;

import com.zenrelix.system.base.exception.WorkFlowException;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectQuestionApplyEntity;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyCrForm;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyPagination;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 质疑函管理
 *
 */
public interface OaProjectQuestionApplyService extends IService<OaProjectQuestionApplyEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaProjectQuestionApplyEntity> getList(OaProjectQuestionApplyPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaProjectQuestionApplyEntity> getTypeList(OaProjectQuestionApplyPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectQuestionApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectQuestionApplyEntity entity);

    /**
     * Takes only an id, unlike delete, which takes an entity. It can throw WorkFlowException,
     * which callers must catch or declare.
     */
    void deleteFlowAndService(String id) throws WorkFlowException;

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectQuestionApplyEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectQuestionApplyEntity entity);

    /**
     * 根据项目id 查询详细信息
     *
     * @param projectId
     * @return
     */
    List<OaProjectQuestionApplyEntity> getByProjectId(String projectId);

    /**
     * The form-level counterpart of create, taking an OaProjectQuestionApplyCrForm rather than an
     * entity.
     */
    void createQuestion(OaProjectQuestionApplyCrForm crForm);

    void updateQuestion(OaProjectQuestionApplyUpForm upForm);

    /**
     * Declares throws Exception, so any checked exception can reach the caller, not only
     * WorkFlowException.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

    long countByProjectId(String projectId);
}
