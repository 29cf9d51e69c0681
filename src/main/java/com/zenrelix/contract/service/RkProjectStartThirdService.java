package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectStartThirdEntity;

/**
 * 项目开工第三方
 */
public interface RkProjectStartThirdService extends IService<RkProjectStartThirdEntity> {

}
