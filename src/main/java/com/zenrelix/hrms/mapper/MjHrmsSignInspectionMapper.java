package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.MjHrmsSignInspectionEntity;

/**
 * 签到巡店
 *
 */
public interface MjHrmsSignInspectionMapper extends BaseMapper<MjHrmsSignInspectionEntity> {

}
