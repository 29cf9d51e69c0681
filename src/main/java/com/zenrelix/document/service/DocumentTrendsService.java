package com.zenrelix.document.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.document.entity.DocumentTrendsEntity;

/**
 * 文档操作记录
 */
public interface DocumentTrendsService extends IService<DocumentTrendsEntity> {
}
