package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFmsSignApplyEntity;

/**
 * OaFmsSignApply 数据访问
 */
public interface OaFmsSignApplyMapper extends BaseMapper<OaFmsSignApplyEntity> {

}
