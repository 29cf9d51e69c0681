package com.zenrelix.system.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.base.entity.ProvinceEntity;

/**
 * 行政区划
 */
public interface ProvinceService extends IService<ProvinceEntity> {
}
