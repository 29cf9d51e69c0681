package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropetyAllotEntity;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 固定资产调拨单
 *
 */
public interface OaPropetyAllotService extends IService<OaPropetyAllotEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaPropetyAllotEntity> getList(OaPropetyAllotPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaPropetyAllotEntity> getTypeList(OaPropetyAllotPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaPropetyAllotEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaPropetyAllotEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaPropetyAllotEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaPropetyAllotEntity entity);

    /**
     * Takes the record id, the new enable mark and a workflow flow model, reports the outcome as a
     * boolean and declares no checked exception.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

}
