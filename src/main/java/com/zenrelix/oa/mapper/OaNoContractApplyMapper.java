package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaNoContractApplyEntity;

/**
 * OaNoContractApply 数据访问
 */
public interface OaNoContractApplyMapper extends BaseMapper<OaNoContractApplyEntity> {

}
