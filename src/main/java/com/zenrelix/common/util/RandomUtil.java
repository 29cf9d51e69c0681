/*
 * Produces primary keys as decimal strings of Hutool snowflake identifiers.
 */
package com.zenrelix.common.util;

import cn.hutool.core.util.IdUtil;

/**
 * 主键生成
 */
public class RandomUtil {

    /**
     * 唯一主键（雪花算法）
     */
    public static String uuId() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
