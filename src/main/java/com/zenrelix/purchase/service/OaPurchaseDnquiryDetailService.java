package com.zenrelix.purchase.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;

/**
 * 询价从表
 */
public interface OaPurchaseDnquiryDetailService extends IService<OaPurchaseDnquiryDetailEntity> {

}
