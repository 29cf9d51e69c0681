package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;

/**
 * OaContractProductApply 数据访问
 */
public interface OaContractProductApplyMapper extends BaseMapper<OaContractProductApplyEntity> {

}
