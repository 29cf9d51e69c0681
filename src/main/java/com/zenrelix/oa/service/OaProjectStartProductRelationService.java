package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectStartProductRelationEntity;

/**
 * 项目启动申请产品信息关联
 */
public interface OaProjectStartProductRelationService extends IService<OaProjectStartProductRelationEntity> {

}
