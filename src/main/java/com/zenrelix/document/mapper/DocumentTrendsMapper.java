/*
 * MyBatis-Plus mapper for DocumentTrendsEntity rows, declaring no queries of its own.
 */
package com.zenrelix.document.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.document.entity.DocumentTrendsEntity;

public interface DocumentTrendsMapper extends BaseMapper<DocumentTrendsEntity> {
}
