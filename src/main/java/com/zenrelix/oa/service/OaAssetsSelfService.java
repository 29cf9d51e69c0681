package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAssetsSelfEntity;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfPagination;

import java.util.List;

/**
 * 资产自购申报
 *
 */
public interface OaAssetsSelfService extends IService<OaAssetsSelfEntity> {

    /**
     * 列表
     *
     * @param oaAssetsSelfPagination
     * @return
     */
    List<OaAssetsSelfEntity> getList(OaAssetsSelfPagination oaAssetsSelfPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAssetsSelfEntity> getTypeList(OaAssetsSelfPagination oaAssetsSelfPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaAssetsSelfEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaAssetsSelfEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaAssetsSelfEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaAssetsSelfEntity entity);

}
