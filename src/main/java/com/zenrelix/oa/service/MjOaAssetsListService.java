package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.MjOaAssetsListEntity;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListCrForm;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListPagination;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListUpForm;

import java.util.List;

/**
 * 资产清单
 *
 */
public interface MjOaAssetsListService extends IService<MjOaAssetsListEntity> {

    /**
     * 列表
     *
     * @param mjOaAssetsListPagination
     * @return
     */
    List<MjOaAssetsListEntity> getList(MjOaAssetsListPagination mjOaAssetsListPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<MjOaAssetsListEntity> getTypeList(MjOaAssetsListPagination mjOaAssetsListPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    MjOaAssetsListEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(MjOaAssetsListEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(MjOaAssetsListCrForm entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    void update(String id, MjOaAssetsListUpForm entity);

}
