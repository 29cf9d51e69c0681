/*
 * Declares MyBatis-Plus service access to purchase-request goods rows.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailPagination;

import java.util.List;

/**
 * 申购商品
 *
 */
public interface OaBuyGoodsService extends IService<OaBuyGoodsEntity> {

    /**
     * Filters with OaBuyDetailPagination, the same query type the purchase detail service takes.
     */
    List<OaBuyGoodsEntity> getList(OaBuyDetailPagination oaBuyDetailPagination);

}
