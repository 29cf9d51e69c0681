/*
 * Declares 固定资产领用 operations over MyBatis-Plus IService for OaPropetyBorrowEntity. It offers paged
 * and typed listing, id lookup, entity-level CRUD, a form-based updateBorrow, a mark update that
 * carries a workflow FlowModel, and a query for the OaPropetyBorrowDetailEntity rows under one
 * borrow record.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.zenrelix.oa.entity.OaPropetyBorrowEntity;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowPagination;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 固定资产领用
 *
 */
public interface OaPropetyBorrowService extends IService<OaPropetyBorrowEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaPropetyBorrowEntity> getList(OaPropetyBorrowPagination pagination);

    /**
     * 列表(字典)
     * @param type
     * @return
     */
    List<OaPropetyBorrowEntity> getTypeList(OaPropetyBorrowPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaPropetyBorrowEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaPropetyBorrowEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaPropetyBorrowEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaPropetyBorrowEntity entity);

    /**
     * Like update, it takes the record id separately, but the new values come from an
     * OaPropetyBorrowUpForm instead of an entity.
     */
    boolean updateBorrow(String id, OaPropetyBorrowUpForm upForm);

    /**
     * No checked exception is declared, so the boolean result is what callers get back.
     */
    boolean updateEnableMarkById(String id,Integer enableMark, FlowModel flowModel);

    /**
     * 固定资产领用单详情
     *
     * @param oaPropetyBorrowId
     * @return
     */
    List<OaPropetyBorrowDetailEntity> GetOa_propety_borrow_detailList(String oaPropetyBorrowId);
}
