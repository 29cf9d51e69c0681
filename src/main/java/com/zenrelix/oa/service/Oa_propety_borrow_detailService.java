package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailPagination;

import java.util.List;

/**
 * 物品借还明细
 *
 */
public interface Oa_propety_borrow_detailService extends IService<OaPropetyBorrowDetailEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaPropetyBorrowDetailEntity> getList(OaPropetyBorrowDetailPagination pagination);



    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaPropetyBorrowDetailEntity getInfo(String id);

}
