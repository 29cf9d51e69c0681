package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.MjOaAssetsApplyDetailEntity;

/**
 * 办公用品申请详情（领用后）
 *
 */
public interface MjOaAssetsApplyDetailService extends IService<MjOaAssetsApplyDetailEntity> {

}
