package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryDetailEntity;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryPagination;

import java.util.List;

/**
 * 售前询价表
 *
 */
public interface OaBeforeSaleInquiryDetailService extends IService<OaBeforeSaleInquiryDetailEntity> {

    /**
     * 列表
     *
     * @param oaBeforeSaleInquiryPagination
     * @return
     */
    List<OaBeforeSaleInquiryDetailEntity> getTypeList(OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination, String type);

}
