/*
 * Declares the service for sign application records on MyBatis-Plus IService. It adds paged and
 * dataType-filtered listing, id lookup, create, delete and update, plus a read of linked
 * sign-letter rows by id and a list scoped by year.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaCdSignLetterEntity;
import com.zenrelix.oa.entity.OacdsigapplicationEntity;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaCdSignApplicationService extends IService<OacdsigapplicationEntity> {
    List<OacdsigapplicationEntity> getList(OacdsigapplicationPagination pagination);

    List<OacdsigapplicationEntity> getTypeList(OacdsigapplicationPagination pagination, String dataType);

    OacdsigapplicationEntity getInfo(String id);

    void delete(OacdsigapplicationEntity oaCdSignApplicationEntity);

    void create(OacdsigapplicationEntity oaCdSignApplicationEntity);

    boolean update(String id, OacdsigapplicationEntity oaCdSignApplicationEntity);

    /**
     * Returns OaCdSignLetterEntity rows, a different entity from the one this service manages,
     * keyed by a string id.
     */
    List<OaCdSignLetterEntity> GetOaCdSignLetterList(String id);


    /**
     * Takes a year rather than a record id, and returns a list.
     */
    List<OacdsigapplicationEntity> getAllList(String year);

    /**
     * Takes the workflow engine's FlowModel next to the id and Integer enableMark, and returns a
     * boolean.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
