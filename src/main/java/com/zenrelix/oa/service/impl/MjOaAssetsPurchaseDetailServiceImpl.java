/*
 * Provides the stock MyBatis-Plus create, read, update, delete and query methods for asset
 * purchase detail rows by binding the detail mapper and entity, with no logic of its own.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseDetailEntity;
import com.zenrelix.oa.mapper.MjOaAssetsPurchaseDetailMapper;
import com.zenrelix.oa.service.MjOaAssetsPurchaseDetailService;

import org.springframework.stereotype.Service;

@Service
public class MjOaAssetsPurchaseDetailServiceImpl extends ServiceImpl<MjOaAssetsPurchaseDetailMapper, MjOaAssetsPurchaseDetailEntity> implements MjOaAssetsPurchaseDetailService {

}
