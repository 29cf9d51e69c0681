package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaContractReviewEntity;

/**
 * OaContractReview 数据访问
 */
public interface OaContractReviewMapper extends BaseMapper<OaContractReviewEntity> {

}
