package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectChangeHeaderEntity;

/**
 * 项目经理变更
 */
public interface RkProjectChangeHeaderService extends IService<RkProjectChangeHeaderEntity> {

}
