package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;

/**
 * 固定资产归还单明细
 *
 */
public interface OaPropertyReturnDetailService extends IService<OaPropetyReturnDetailEntity> {

}
