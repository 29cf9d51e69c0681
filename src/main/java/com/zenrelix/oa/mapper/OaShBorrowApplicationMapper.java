/*
 * Inherits MyBatis-Plus insert, select, update and delete for OaShBorrowApplicationEntity only.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaShBorrowApplicationEntity;

public interface OaShBorrowApplicationMapper extends BaseMapper<OaShBorrowApplicationEntity> {

}
