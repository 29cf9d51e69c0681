/*
 * Declares the contract for OaManageBudgetEntity on top of MyBatis-Plus IService. Two list
 * methods, getList and getBudgetList, take the same OaManageBudgetPagination, so callers choose
 * between them by name alone; getTypeList adds a type string. Lookup, delete and create complete
 * the set, with update keyed by a String id and returning a boolean, and no workflow status method
 * is declared.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaManageBudgetEntity;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetPagination;

import java.util.List;

public interface OaManageBudgetService extends IService<OaManageBudgetEntity>{

    /**
     * 列表
     *
     * @param  oaManageBudgetPagination
     * @return
     */
    List<OaManageBudgetEntity> getList(OaManageBudgetPagination oaManageBudgetPagination);
    /**
     * 列表
     *
     * @param  oaManageBudgetPagination
     * @return
     */
    List<OaManageBudgetEntity> getBudgetList(OaManageBudgetPagination oaManageBudgetPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaManageBudgetEntity> getTypeList(OaManageBudgetPagination pagination, String type);
    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaManageBudgetEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param 
     */
    void delete(OaManageBudgetEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaManageBudgetEntity entity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaManageBudgetEntity entity);

}
