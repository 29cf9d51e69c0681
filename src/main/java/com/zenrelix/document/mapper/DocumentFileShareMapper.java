package com.zenrelix.document.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.extend.entity.DocumentShareEntity;

/**
 * 文件分享
 */
public interface DocumentFileShareMapper extends BaseMapper<DocumentShareEntity> {
}
