package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractTaxApplyEntity;

/**
 * OaContractTaxApply 数据访问
 */
public interface OaContractTaxApplyMapper extends BaseMapper<OaContractTaxApplyEntity> {

}
