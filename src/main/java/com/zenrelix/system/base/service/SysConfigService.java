package com.zenrelix.system.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.base.entity.SysConfigEntity;

/**
 * 系统配置
 */
public interface SysConfigService extends IService<SysConfigEntity> {

    /**
     * 按配置键取配置，没有时返回 null
     */
    SysConfigEntity getConfigByKeyName(String keyName);
}
