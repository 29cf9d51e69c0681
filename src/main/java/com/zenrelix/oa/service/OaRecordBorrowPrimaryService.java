/*
 * Declares 档案借阅主表 operations over MyBatis-Plus IService: an id lookup and a mark update that takes
 * a workflow FlowModel.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaRecordBorrowPrimaryEntity;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

/**
 * 档案借阅主表
 *
 */
public interface OaRecordBorrowPrimaryService extends IService<OaRecordBorrowPrimaryEntity> {

    OaRecordBorrowPrimaryEntity getInfo(String id);

    /**
     * Declares throws Exception, so every caller must handle it.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

}
