package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;
import com.zenrelix.oa.entity.OaPropetyReturnEntity;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 固定资产归还单
 *
 */
public interface OaPropetyReturnService extends IService<OaPropetyReturnEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaPropetyReturnEntity> getList(OaPropetyReturnPagination pagination);

    /**
     * 列表(字典)
     * @param type
     * @return
     */
    List<OaPropetyReturnEntity> getTypeList(OaPropetyReturnPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaPropetyReturnEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaPropetyReturnEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaPropetyReturnEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaPropetyReturnEntity entity);

    /**
     * Takes the record id, the new enable mark and a workflow flow model; the result is a boolean
     * and no checked exception is declared.
     */
    boolean updateEnableMarkById(String id,Integer enableMark, FlowModel flowModel);

    /**
     * 固定资产归还明细
     *
     * @param oaPropetyReturnId
     * @return
     */
    List<OaPropetyReturnDetailEntity> GetOaPropetyReturnDetailList(String oaPropetyReturnId);
}
