/*
 * Declares the service for cancel-order records on MyBatis-Plus IService, adding paged listing, id
 * lookup, create, delete and update to the library's generic CRUD. Detail rows are read through a
 * separate query keyed by a string id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaCancelOrdersDetailEntity;
import com.zenrelix.oa.entity.OaCancelOrdersEntity;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersInfoVO;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersPagination;

import java.util.List;

public interface OaCancelOrdersService extends IService<OaCancelOrdersEntity> {
    List<OaCancelOrdersEntity> getList(OaCancelOrdersPagination oaCancelOrdersPagination);

    List<OaCancelOrdersEntity> getTypeList(OaCancelOrdersPagination oaCancelOrderslimitPagination, String dataType);

    OaCancelOrdersEntity getInfo(String id);

    void delete(OaCancelOrdersEntity entity);

    void create(OaCancelOrdersEntity entity);

    /**
     * Of the write methods declared here, only update returns a boolean; create, delete and
     * returnGoodsOperate return nothing.
     */
    boolean update(String id, OaCancelOrdersEntity entity);

    List<OaCancelOrdersDetailEntity> GetOaCancelOrdersDetailList(String id);

    /**
     * Takes the whole OaCancelOrdersInfoVO.
     */
    void returnGoodsOperate(OaCancelOrdersInfoVO oaCancelOrdersInfoVO);
}
