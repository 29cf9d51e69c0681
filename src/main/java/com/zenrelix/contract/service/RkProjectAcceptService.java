package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectAcceptEntity;

/**
 * 项目验收
 */
public interface RkProjectAcceptService extends IService<RkProjectAcceptEntity> {

}
