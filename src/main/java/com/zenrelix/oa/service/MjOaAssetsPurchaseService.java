package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseDetailEntity;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseEntity;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchasePagination;

import java.util.List;

/**
 * 办公用品采购
 *
 */
public interface MjOaAssetsPurchaseService extends IService<MjOaAssetsPurchaseEntity> {

    /**
     * 列表
     *
     * @param mjOaAssetsPurchasePagination
     * @return
     */
    List<MjOaAssetsPurchaseEntity> getList(MjOaAssetsPurchasePagination mjOaAssetsPurchasePagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<MjOaAssetsPurchaseEntity> getTypeList(MjOaAssetsPurchasePagination mjOaAssetsPurchasePagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    MjOaAssetsPurchaseEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(MjOaAssetsPurchaseEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(MjOaAssetsPurchaseEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, MjOaAssetsPurchaseEntity entity);

    /**
     * 获取办公用品采购详情关联信息
     * @param id 信息id
     * @return
     */
    List<MjOaAssetsPurchaseDetailEntity> GetMjOaAssetsPurchaseDetailList(String id);

}
