package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAgentUpgradeEntity;
import com.zenrelix.oa.model.oaagentupgrade.OaAgentUpgradePagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 正式申请升级处理
 *
 */
public interface OaAgentUpgradeService extends IService<OaAgentUpgradeEntity> {

    /**
     * 列表
     *
     * @param oaAgentUpgradePagination
     * @return
     */
    List<OaAgentUpgradeEntity> getList(OaAgentUpgradePagination oaAgentUpgradePagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAgentUpgradeEntity> getTypeList(OaAgentUpgradePagination oaAgentUpgradePagination, String type);

    /**
     * Looks up one upgrade record by id, like getInfo below, but as a separate entry point.
     * Callers that need the region and date handling named here should call this rather than plain
     * getInfo.
     */
    OaAgentUpgradeEntity getInfoHandleRegionDate(String id);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaAgentUpgradeEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaAgentUpgradeEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaAgentUpgradeEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaAgentUpgradeEntity entity);

    /**
     * 更新审核状态
     * @param id agentId
     * @param enabledMark 审核状态
     * @param flowModel 流程对象
     * @return
     */
    boolean updateEnableMarkById(String id,Integer enabledMark, FlowModel flowModel);
}
