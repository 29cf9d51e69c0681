package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseDetailEntity;

/**
 * 办公用品采购详情（入库后）
 *
 */
public interface MjOaAssetsPurchaseDetailService extends IService<MjOaAssetsPurchaseDetailEntity> {

}
