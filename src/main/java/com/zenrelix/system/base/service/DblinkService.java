package com.zenrelix.system.base.service;

/**
 * 数据连接
 */
public interface DblinkService {
}
