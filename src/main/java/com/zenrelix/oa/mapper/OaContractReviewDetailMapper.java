package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractReviewDetailEntity;

/**
 * OaContractReviewDetail 数据访问
 */
public interface OaContractReviewDetailMapper extends BaseMapper<OaContractReviewDetailEntity> {

}
