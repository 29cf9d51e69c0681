/*
 * MyBatis-Plus mapper with only inherited CRUD for document history entities.
 */
package com.zenrelix.document.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.extend.entity.DocumentHistoryEntity;

public interface DocumentFileHistoryMapper extends BaseMapper<DocumentHistoryEntity> {

}
