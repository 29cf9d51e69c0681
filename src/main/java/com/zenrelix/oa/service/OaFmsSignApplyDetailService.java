package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFmsSignApplyDetailEntity;

/**
 * 面签计划
 *
 */
public interface OaFmsSignApplyDetailService extends IService<OaFmsSignApplyDetailEntity>{

}
