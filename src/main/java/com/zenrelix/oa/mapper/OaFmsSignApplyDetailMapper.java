package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFmsSignApplyDetailEntity;

/**
 * OaFmsSignApplyDetail 数据访问
 */
public interface OaFmsSignApplyDetailMapper extends BaseMapper<OaFmsSignApplyDetailEntity> {

}
