/*
 * Declares the service for seal application records on MyBatis-Plus IService. It adds paged
 * listing through a pagination object, a variant that also takes a dataType string, id lookup,
 * create, delete and update.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaCdSealApplicationService extends IService<OacdsealapplicationEntity> {
    List<OacdsealapplicationEntity> getList(OacdsealapplicationPagination pagination);

    List<OacdsealapplicationEntity> getTypeList(OacdsealapplicationPagination pagination, String dataType);

    OacdsealapplicationEntity getInfo(String id);

    void delete(OacdsealapplicationEntity oaCdSignApplicationEntity);

    void create(OacdsealapplicationEntity oaCdSignApplicationEntity);

    boolean update(String id, OacdsealapplicationEntity oaCdSignApplicationEntity);

    /**
     * Takes the record id, an Integer enableMark and a workflow-engine FlowModel in one call, and
     * returns a boolean.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
