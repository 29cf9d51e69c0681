/*
 * Declares the service for contract review records on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup, create, delete and update. Linked
 * OaContractReviewDetailEntity rows are read by a string id. updateEnableMarkById pairs an Integer
 * enableMark with a workflow FlowModel.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaContractReviewDetailEntity;
import com.zenrelix.oa.entity.OaContractReviewEntity;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 合同评审管理
 */
public interface OaContractReviewService extends IService<OaContractReviewEntity> {
    List<OaContractReviewEntity> getList(OaContractReviewPagination contractReviewPagination);

    List<OaContractReviewEntity> getTypeList(OaContractReviewPagination contractReviewPagination, String dataType);

    OaContractReviewEntity getInfo(String id);

    void delete(OaContractReviewEntity entity);

    void create(OaContractReviewEntity entity);

    boolean update(String id, OaContractReviewEntity entity);

    List<OaContractReviewDetailEntity> getOaContractReviewDetailList(String id);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
