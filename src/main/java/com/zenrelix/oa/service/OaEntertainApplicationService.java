/*
 * Declares the service for entertain application records on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup, create, delete and update.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaEntertainApplicationEntity;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationPagination;

import java.util.List;

public interface OaEntertainApplicationService extends IService<OaEntertainApplicationEntity> {
    List<OaEntertainApplicationEntity> getList(OaEntertainApplicationPagination pagination);

    List<OaEntertainApplicationEntity> getTypeList(OaEntertainApplicationPagination pagination, String dataType);

    OaEntertainApplicationEntity getInfo(String id);

    void delete(OaEntertainApplicationEntity oaEntertainApplicationEntity);

    void create(OaEntertainApplicationEntity oaEntertainApplicationEntity);

    boolean update(String id, OaEntertainApplicationEntity oaEntertainApplicationEntity);
    /**
     * Keyed by a user id rather than a record id, and returns a String rather than a boolean.
     */
    String isLeader(String userId);
}
