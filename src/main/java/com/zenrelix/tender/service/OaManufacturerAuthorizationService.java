/*
 * Declares the service contract for manufacturer authorization records, combining inherited
 * MyBatis-Plus generic operations with custom paged queries, lookup by id, create, update and
 * delete, bulk import with a preview step, and status changes tied to a workflow model.
 */
package com.zenrelix.tender.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.tender.entity.OaManufacturerAuthorizationEntity;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationImportReturnVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationImportVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;
import java.util.Map;

/**
 * Extending IService with the entity type adds MyBatis-Plus generic persistence methods on top of
 * the ones declared here.
 */
public interface OaManufacturerAuthorizationService extends IService<OaManufacturerAuthorizationEntity> {
    List<OaManufacturerAuthorizationEntity> getList(OaManufacturerAuthorizationPagination pagination);
    /**
     * Takes a type string alongside the pagination criteria used by getList.
     */
    List<OaManufacturerAuthorizationEntity> getTypeList(OaManufacturerAuthorizationPagination pagination, String type);
    OaManufacturerAuthorizationEntity getInfo(String id);
    void delete(OaManufacturerAuthorizationEntity entity);
    void create(OaManufacturerAuthorizationEntity entity);
    /**
     * The id is passed apart from the entity, and success is reported as a boolean, while create
     * and delete return nothing.
     */
    boolean update(String id, OaManufacturerAuthorizationEntity entity);
    
    /**
     * 导入生产商授权数据
     */
    OaManufacturerAuthorizationImportReturnVO importData(List<OaManufacturerAuthorizationImportVO> importList) throws DataException;
    
    /**
     * 导入预览
     */
    Map<String, Object> importPreview(List<OaManufacturerAuthorizationImportVO> importList);

    /**
     * 修改数据状态
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws DataException;
}
