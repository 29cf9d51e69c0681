package com.zenrelix.document.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.document.entity.DocumentTrendsEntity;
import com.zenrelix.document.mapper.DocumentTrendsMapper;
import com.zenrelix.document.service.DocumentTrendsService;
import org.springframework.stereotype.Service;

/**
 * 文档操作记录
 */
@Service
public class DocumentTrendsServiceImpl extends ServiceImpl<DocumentTrendsMapper, DocumentTrendsEntity> implements DocumentTrendsService {
}
