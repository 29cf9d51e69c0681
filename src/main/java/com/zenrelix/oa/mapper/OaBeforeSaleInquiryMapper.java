package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryEntity;

/**
 * OaBeforeSaleInquiry 数据访问
 */
public interface OaBeforeSaleInquiryMapper extends BaseMapper<OaBeforeSaleInquiryEntity> {

}
