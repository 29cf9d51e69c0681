/*
 * Stand-in for the workflow engine (not rebuilt here): the engine's lookups into the system module.
 */
package com.zenrelix.workflow.engine.util;

import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 流程引擎服务工具
 */
@Component
public class ServiceAllUtil {

    @Autowired
    private UserService userService;

    /**
     * 用户信息
     */
    public UserEntity getUserInfo(String userId) {
        return userService.getInfo(userId);
    }
}
