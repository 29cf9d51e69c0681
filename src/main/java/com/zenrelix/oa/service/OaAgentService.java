package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAgentEntity;
import com.zenrelix.oa.model.oaagent.OaAgentPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 正式申请
 *
 */
public interface OaAgentService extends IService<OaAgentEntity> {

    /**
     * 列表
     *
     * @param oaAgentPagination
     * @return
     */
    List<OaAgentEntity> getList(OaAgentPagination oaAgentPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAgentEntity> getTypeList(OaAgentPagination oaAgentPagination, String type);

    /**
     * Looks up one record by id, like getInfo below, but as a separate entry point. Callers that
     * need the region and date handling named here should call this rather than getInfo.
     */
    OaAgentEntity getInfoHandleRegionDate(String id);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaAgentEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaAgentEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaAgentEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaAgentEntity entity);

    /**
     * 更新审核状态
     * @param id agentId
     * @param enabledMark 审核状态
     * @param flowModel 流程对象
     * @return
     */
    boolean updateEnableMarkById(String id,Integer enabledMark, FlowModel flowModel);
}
