package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAssetsExceedStandardEntity;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardPagination;

import java.util.List;

/**
 * 资产超标申报
 *
 */
public interface OaAssetsExceedStandardService extends IService<OaAssetsExceedStandardEntity> {

    /**
     * 列表
     *
     * @param oaAssetsExceedStandardPagination
     * @return
     */
    List<OaAssetsExceedStandardEntity> getList(OaAssetsExceedStandardPagination oaAssetsExceedStandardPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAssetsExceedStandardEntity> getTypeList(OaAssetsExceedStandardPagination oaAssetsExceedStandardPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaAssetsExceedStandardEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaAssetsExceedStandardEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaAssetsExceedStandardEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaAssetsExceedStandardEntity entity);

}
