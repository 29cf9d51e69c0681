/*
 * Contract for MjHrmsSignInspectionEntity records on the MyBatis-Plus IService, declaring paged
 * and dataType listings, lookup by id, delete by entity, create, and an update that returns a
 * boolean success flag.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.MjHrmsSignInspectionEntity;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionPagination;

import java.util.List;

/**
 * 面签巡检展业主导
 *
 */
public interface MjHrmsSignInspectionService extends IService<MjHrmsSignInspectionEntity> {

    List<MjHrmsSignInspectionEntity> getList(MjHrmsSignInspectionPagination mjHrmsSignProcessPagination);

    List<MjHrmsSignInspectionEntity> getTypeList(MjHrmsSignInspectionPagination mjHrmsSignProcessPagination, String dataType);

    MjHrmsSignInspectionEntity getInfo(String id);

    /**
     * Takes the entity rather than its id, so a caller with only an id needs getInfo first.
     */
    void delete(MjHrmsSignInspectionEntity mjHrmsSignProcessEntity);

    void create(MjHrmsSignInspectionEntity mjHrmsSignProcessEntity);

    boolean update(String id, MjHrmsSignInspectionEntity mjHrmsSignProcessEntity);

}
