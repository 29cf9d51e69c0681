package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.MjOaAssetsApplyDetailEntity;
import com.zenrelix.oa.entity.MjOaAssetsApplyEntity;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyPagination;

import java.util.List;

/**
 * 办公用品申请
 *
 */
public interface MjOaAssetsApplyService extends IService<MjOaAssetsApplyEntity> {

    /**
     * 列表
     *
     * @param mjOaAssetsApplyPagination
     * @return
     */
    List<MjOaAssetsApplyEntity> getList(MjOaAssetsApplyPagination mjOaAssetsApplyPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<MjOaAssetsApplyEntity> getTypeList(MjOaAssetsApplyPagination mjOaAssetsApplyPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    MjOaAssetsApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(MjOaAssetsApplyEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(MjOaAssetsApplyEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, MjOaAssetsApplyEntity entity);

    /**
     * 办公用品申请详情
     * @param id 信息id
     * @return
     */
    List<MjOaAssetsApplyDetailEntity> GetMj_oa_assets_apply_detailList(String id);

}
