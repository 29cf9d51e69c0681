package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.OaProjectPlanApplyEntity;

/**
 * 项目立项申请
 */
public interface OaProjectPlanApplyMapper extends BaseMapper<OaProjectPlanApplyEntity> {

}
