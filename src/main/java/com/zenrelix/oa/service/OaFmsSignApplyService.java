package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFmsSignApplyDetailEntity;
import com.zenrelix.oa.entity.OaFmsSignApplyEntity;
import com.zenrelix.oa.entity.OaGlBudgetChangeEntity;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 面签计划
 *
 */
public interface OaFmsSignApplyService extends IService<OaFmsSignApplyEntity>{

    /**
     * 列表
     *
     * @param  oaFmsSignApplyPagination
     * @return
     */
    List<OaFmsSignApplyEntity> getList(OaFmsSignApplyPagination oaFmsSignApplyPagination);


    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaFmsSignApplyEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaFmsSignApplyEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaFmsSignApplyEntity entity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaFmsSignApplyEntity entity);
    /**
     * Returns the budget change rows for the given id. The rows are typed as
     * OaGlBudgetChangeEntity, which has its own service.
     */
    List<OaGlBudgetChangeEntity> GetOa_gl_budget_changeList(String id);
    /**
     * Returns the detail rows for the given id, typed as OaFmsSignApplyDetailEntity.
     */
    List<OaFmsSignApplyDetailEntity> getOaFmsSignApplyDetailList(String id);
    /**
     * 审核修改状态
     *
     * @param id 流程id
     * @param status  状态
     * @param flowModel 流程参数
     * @return
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);
    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaFmsSignApplyEntity> getTypeList(OaFmsSignApplyPagination pagination, String dataType);
}
