package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFmsBankApplyEntity;

/**
 * OaFmsBankApply 数据访问
 */
public interface OaFmsBankApplyMapper extends BaseMapper<OaFmsBankApplyEntity> {

}
