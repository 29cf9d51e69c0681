package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractUpdateApplyEntity;

/**
 * OaContractUpdateApply 数据访问
 */
public interface OaContractUpdateApplyMapper extends BaseMapper<OaContractUpdateApplyEntity> {

}
