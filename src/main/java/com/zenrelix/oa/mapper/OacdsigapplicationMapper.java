/*
 * Inherits generic BaseMapper CRUD for OacdsigapplicationEntity and declares nothing further.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OacdsigapplicationEntity;

public interface OacdsigapplicationMapper extends BaseMapper<OacdsigapplicationEntity> {

}
