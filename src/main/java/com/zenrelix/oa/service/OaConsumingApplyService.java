/*
 * Declares the service for consuming application records on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup, create, delete and update. OaConsumingDetailEntity rows
 * are read by a string id. updateEnableMarkById pairs an Integer enableMark with a workflow
 * FlowModel and returns a boolean.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaConsumingApplyEntity;
import com.zenrelix.oa.entity.OaConsumingDetailEntity;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaConsumingApplyService extends IService<OaConsumingApplyEntity> {
    List<OaConsumingApplyEntity> getList(OaConsumingApplyPagination OaConsumingApplyPagination);

    List<OaConsumingApplyEntity> getTypeList(OaConsumingApplyPagination OaConsumingApplyPagination, String dataType);

    OaConsumingApplyEntity getInfo(String id);

    void delete(OaConsumingApplyEntity entity);

    void create(OaConsumingApplyEntity entity);

    boolean update(String id, OaConsumingApplyEntity entity);

    List<OaConsumingDetailEntity> GetOaConsumingDetailList(String id);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
