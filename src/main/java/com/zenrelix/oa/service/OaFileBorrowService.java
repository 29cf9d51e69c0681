/*
 * Declares the service for file borrow applications on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup, create, delete, an entity update and an OaFileBorrowUpForm
 * update. Relation rows come back as OaFileBorrowRelationEntity by id. updateEnableMarkById pairs
 * an Integer enableMark with a workflow FlowModel.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFileBorrowEntity;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowPagination;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 文件资料借阅申请
 */
public interface OaFileBorrowService extends IService<OaFileBorrowEntity> {
    List<OaFileBorrowEntity> getList(OaFileBorrowPagination pagination);

    List<OaFileBorrowEntity> getTypeList(OaFileBorrowPagination pagination, String dataType);

    OaFileBorrowEntity getInfo(String id);

    void delete(OaFileBorrowEntity entity);

    void create(OaFileBorrowEntity entity);

    boolean update(String id, OaFileBorrowEntity entity);

    boolean updateBorrow(String id, OaFileBorrowUpForm entity);

    List<OaFileBorrowRelationEntity> listByBorrowId(String id);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
