package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFmsBankApplyEntity;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 银行开户申请维护
 *
 */
public interface OaFmsBankApplyService extends IService<OaFmsBankApplyEntity>{

    /**
     * 列表
     *
     * @param  oaFmsBankApplyPagination
     * @return
     */
    List<OaFmsBankApplyEntity> getList(OaFmsBankApplyPagination oaFmsBankApplyPagination);
    /**
     * 列表
     *
     * @return
     */
    List<OaFmsBankApplyEntity> getTypeList(OaFmsBankApplyPagination oaFmsBankApplyPagination, String dataType);
    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaFmsBankApplyEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaFmsBankApplyEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaFmsBankApplyEntity entity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaFmsBankApplyEntity entity);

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
