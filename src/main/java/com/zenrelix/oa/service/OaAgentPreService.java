package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAgentPreEntity;
import com.zenrelix.oa.model.oaagentpre.OaAgentPrePagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 预申请
 *
 */
public interface OaAgentPreService extends IService<OaAgentPreEntity> {

    /**
     * 列表
     *
     * @param oaAgentPrePagination
     * @return
     */
    List<OaAgentPreEntity> getList(OaAgentPrePagination oaAgentPrePagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAgentPreEntity> getTypeList(OaAgentPrePagination oaAgentPrePagination, String type);

    /**
     * Looks up one record by id, like getInfo below, but as a separate entry point. Callers that
     * need the region and date handling named here should use this one rather than getInfo.
     */
    OaAgentPreEntity getInfoHandleRegionDate(String id);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaAgentPreEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaAgentPreEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaAgentPreEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaAgentPreEntity entity);

    /**
     *流程下一步处理
     * @param id
     * @param enabledMark
     * @param flowModel
     * @return
     */
    boolean updateEnableMarkById(String id,Integer enabledMark, FlowModel flowModel);

    /**
     * 根据名称和企业ID判断是否存在
     * @param name
     * @param companyId
     * @return
     */
    boolean checkExistNameAndCompanyId(String name, String companyId);
    /**
     * Overload of the existence check above that also takes a record id. If the rule for a clash
     * on name and company changes, keep both forms in step.
     */
    boolean checkExistNameAndCompanyId(String name, String companyId,String id);
}
