/*
 * Declares operations for 业务授权书 records on top of MyBatis-Plus IService, which already supplies
 * generic save, get, update and remove for OaProjectAuthorizationEntity. The added methods filter
 * by OaProjectAuthorizationPagination, look records up by id or project id, produce
 * OaProjectAuthorizationListVO views, return grouped counts as rows of column-to-value maps, and
 * update with a workflow FlowModel. Only signatures are declared here, so null results, ordering
 * and transactions are left to the implementing class.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectAuthorizationEntity;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationListVO;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;
import java.util.Map;

/**
 * 业务授权书
 *
 */
public interface OaProjectAuthorizationService extends IService<OaProjectAuthorizationEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaProjectAuthorizationEntity> getList(OaProjectAuthorizationPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaProjectAuthorizationEntity> getTypeList(OaProjectAuthorizationPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectAuthorizationEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectAuthorizationEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectAuthorizationEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectAuthorizationEntity entity);

    /**
     * 按授权结果统计
     *
     * @param pagination
     * @return
     */
    List<Map<String, Object>> countByAuthorizationResult(OaProjectAuthorizationPagination pagination);

    List<OaProjectAuthorizationListVO> setAllNameById(List<OaProjectAuthorizationListVO> list);

    /**
     * Unlike update, this takes a workflow-engine FlowModel together with the Integer mark. No
     * checked exception is declared, so the boolean result is the only outcome a caller receives.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    OaProjectAuthorizationListVO getOaProjectAuthorizationListVOInfoByProjectId(String projectId);

    /**
     * The only input is an entity instance, so any lookup key has to be carried in its fields.
     */
    OaProjectAuthorizationEntity getOaProjectAuthorizationEntityInfo(OaProjectAuthorizationEntity entity);

    OaProjectAuthorizationListVO getOaProjectAuthorizationListVOInfoById(String id);

    List<OaProjectAuthorizationEntity> getByProjectId(String projectId);

    long countByProjectId(String projectId);

    List<OaProjectAuthorizationEntity> selectAuthorizationByDate(OaProjectAuthorizationPagination pagination);

}
