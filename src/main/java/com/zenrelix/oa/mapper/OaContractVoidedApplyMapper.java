package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractVoidedApplyEntity;

/**
 * OaContractVoidedApply 数据访问
 */
public interface OaContractVoidedApplyMapper extends BaseMapper<OaContractVoidedApplyEntity> {

}
