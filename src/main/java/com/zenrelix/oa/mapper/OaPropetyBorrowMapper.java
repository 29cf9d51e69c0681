/*
 * Inherits generic MyBatis-Plus CRUD for OaPropetyBorrowEntity, adding nothing.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropetyBorrowEntity;

public interface OaPropetyBorrowMapper extends BaseMapper<OaPropetyBorrowEntity> {

}
