package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailPagination;

import java.util.List;

/**
 * 采购明细
 *
 */
public interface OaBuyDetailService extends IService<OaBuyDetailEntity> {

    /**
     * 列表
     *
     * @param oaBuyDetailPagination
     * @return
     */
    List<OaBuyDetailEntity> getList(OaBuyDetailPagination oaBuyDetailPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaBuyDetailEntity> getTypeList(OaBuyDetailPagination oaBuyDetailPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaBuyDetailEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaBuyDetailEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaBuyDetailEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaBuyDetailEntity entity);

}
