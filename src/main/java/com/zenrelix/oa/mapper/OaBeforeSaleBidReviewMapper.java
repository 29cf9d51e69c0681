package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.OaBeforeSaleBidReviewEntity;

/**
 * OaBeforeSaleBidReview 数据访问
 */
public interface OaBeforeSaleBidReviewMapper extends BaseMapper<OaBeforeSaleBidReviewEntity> {

}
