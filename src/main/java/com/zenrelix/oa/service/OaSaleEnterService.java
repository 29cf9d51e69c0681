package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleEnterEntity;

/**
 * 发票申请主表
 *
 */
public interface OaSaleEnterService extends IService<OaSaleEnterEntity> {

}
