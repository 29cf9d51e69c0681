package com.zenrelix.contract.utils;

import org.springframework.stereotype.Component;

/**
 * 合同角色工具
 */
@Component
public class RoleUtils {
}
