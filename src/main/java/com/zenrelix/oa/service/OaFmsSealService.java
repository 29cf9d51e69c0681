package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFmsSealEntity;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 用印申请
 *
 */
public interface OaFmsSealService extends IService<OaFmsSealEntity>{

    /**
     * 列表
     *
     * @param oaFmsSealPagination
     * @return
     */
    List<OaFmsSealEntity> getList(OaFmsSealPagination oaFmsSealPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaFmsSealEntity> getTypeList(OaFmsSealPagination oaFmsSealPagination,String type);
    /**
     * 信息
     * 
     * @param id
     * @return
     */
    OaFmsSealEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param entity
     */
    void delete(OaFmsSealEntity entity);
    
    /**
     *  创建 Oa_fms_seal
     * 
     * @param 
     */
    void create(OaFmsSealEntity oa_fms_sealEntity);
    
    /**
     *  更新 Oa_fms_seal
     * 
     * @param 
     * @return
     */
    boolean update(String id, OaFmsSealEntity entity);
    /**
     * 审核修改状态
     *
     * @param id 流程id
     * @param status  状态
     * @param flowModel 流程参数
     * @return
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);
}
