package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;

/**
 * OaContractPaymentApply 数据访问
 */
public interface OaContractPaymentApplyMapper extends BaseMapper<OaContractPaymentApplyEntity> {

}
