package com.zenrelix.purchase.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;
import com.zenrelix.purchase.mapper.OaPurchaseDnquiryDetailMapper;
import com.zenrelix.purchase.service.OaPurchaseDnquiryDetailService;

import org.springframework.stereotype.Service;

/**
 * 询价从表
 */
@Service
public class OaPurchaseDnquiryDetailServiceImpl extends ServiceImpl<OaPurchaseDnquiryDetailMapper, OaPurchaseDnquiryDetailEntity> implements OaPurchaseDnquiryDetailService {


}
