package com.zenrelix.visit.utils;

/**
 * 日期工具：售前模块沿用公共日期工具
 */
public class DateUtil extends com.zenrelix.common.util.DateUtil {
}
