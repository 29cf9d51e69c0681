package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.MjOaSpecialTeamBuildingEntity;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingPagination;

import java.util.List;

/**
 * 特殊团建费用申报表
 *
 */
public interface MjOaSpecialTeamBuildingService extends IService<MjOaSpecialTeamBuildingEntity> {

    /**
     * 列表
     *
     * @param mjOaSpecialTeamBuildingPagination
     * @return
     */
    List<MjOaSpecialTeamBuildingEntity> getList(MjOaSpecialTeamBuildingPagination mjOaSpecialTeamBuildingPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<MjOaSpecialTeamBuildingEntity> getTypeList(MjOaSpecialTeamBuildingPagination mjOaSpecialTeamBuildingPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    MjOaSpecialTeamBuildingEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(MjOaSpecialTeamBuildingEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(MjOaSpecialTeamBuildingEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, MjOaSpecialTeamBuildingEntity entity);

}
