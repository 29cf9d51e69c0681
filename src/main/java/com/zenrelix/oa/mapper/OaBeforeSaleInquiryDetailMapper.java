package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryDetailEntity;

/**
 * OaBeforeSaleInquiryDetail 数据访问
 */
public interface OaBeforeSaleInquiryDetailMapper extends BaseMapper<OaBeforeSaleInquiryDetailEntity> {

}
