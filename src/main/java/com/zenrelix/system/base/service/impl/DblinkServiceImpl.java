package com.zenrelix.system.base.service.impl;

import com.zenrelix.system.base.service.DblinkService;
import org.springframework.stereotype.Service;

/**
 * 数据连接：程序只使用自己的数据源，没有另外的连接
 */
@Service
public class DblinkServiceImpl implements DblinkService {
}
