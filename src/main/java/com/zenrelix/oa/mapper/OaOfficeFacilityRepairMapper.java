package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeFacilityRepairEntity;

/**
 * OaOfficeFacilityRepair 数据访问
 */
public interface OaOfficeFacilityRepairMapper extends BaseMapper<OaOfficeFacilityRepairEntity> {

}
