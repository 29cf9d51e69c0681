package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationEntity;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 维护用品申请
 *
 */
public interface OaOfficeSuppliesApplicationService extends IService<OaOfficeSuppliesApplicationEntity>{

    /**
     * 申请列表
     *
     * @param oaOfficeSuppliesApplicationPagination
     * @return
     */
    List<OaOfficeSuppliesApplicationEntity> getList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaOfficeSuppliesApplicationEntity> getTypeList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination,String dataType);
    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaOfficeSuppliesApplicationEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param entity OaOfficeSuppliesApplicationEntity
     */
    void delete(OaOfficeSuppliesApplicationEntity entity);
    
    /**
     *  创建 Oa_office_supplies_application
     * 
     * @param oa_office_supplies_applicationEntity OaOfficeSuppliesApplicationEntity
     */
    void create(OaOfficeSuppliesApplicationEntity oa_office_supplies_applicationEntity);
    
    /**
     *  更新 Oa_office_supplies_application
     * 
     * @param id String
     * @param oa_office_supplies_applicationEntity OaOfficeSuppliesApplicationEntity
     * @return boolean
     */
    boolean update(String id, OaOfficeSuppliesApplicationEntity oa_office_supplies_applicationEntity);

    /**
     * Returns the detail rows for the application with the given id.
     * OaOfficeSuppliesApplicationDetailService works on the same detail entity. Use it when rows
     * are needed across applications rather than for one id, since it offers pagination-based
     * lists and import preview.
     */
    List<OaOfficeSuppliesApplicationDetailEntity> GetOa_office_supplies_application_detailList(String id);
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
