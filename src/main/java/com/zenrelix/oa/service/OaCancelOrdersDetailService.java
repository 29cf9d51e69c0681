package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaCancelOrdersDetailEntity;

/**
 * 销售返单明细
 *
 */
public interface OaCancelOrdersDetailService extends IService<OaCancelOrdersDetailEntity> {

}
