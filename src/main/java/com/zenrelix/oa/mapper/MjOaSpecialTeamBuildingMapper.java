package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaSpecialTeamBuildingEntity;

/**
 * MjOaSpecialTeamBuilding 数据访问
 */
public interface MjOaSpecialTeamBuildingMapper extends BaseMapper<MjOaSpecialTeamBuildingEntity> {

}
