/*
 * Declares the service for contract review detail rows. Its added list query takes the same
 * OaContractReviewPagination type as OaContractReviewService.getList.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaContractReviewDetailEntity;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewPagination;

import java.util.List;

/**
 * 合同评审关联合同
 */
public interface OaContractReviewDetailService extends IService<OaContractReviewDetailEntity> {
    List<OaContractReviewDetailEntity> getList(OaContractReviewPagination contractReviewPagination);

}
