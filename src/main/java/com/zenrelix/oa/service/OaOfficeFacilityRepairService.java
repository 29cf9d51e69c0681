package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaOfficeFacilityRepairEntity;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 办公设施
 *
 */
public interface OaOfficeFacilityRepairService extends IService<OaOfficeFacilityRepairEntity>{

    List<OaOfficeFacilityRepairEntity> getList(OaOfficeFacilityRepairPagination oaOfficeFacilityRepairPagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaOfficeFacilityRepairEntity> getTypeList(OaOfficeFacilityRepairPagination oaOfficeFacilityRepairPagination, String dataType);

    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaOfficeFacilityRepairEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaOfficeFacilityRepairEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaOfficeFacilityRepairEntity oa_office_facility_repairEntity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaOfficeFacilityRepairEntity oa_office_facility_repairEntity);
    /**
     * Takes a flow id, an Integer status and FlowModel workflow parameters. Callers must use this
     * exact method name.
     */
    boolean updateEnablearkById(String id, Integer status, FlowModel flowModel);
}
