/*
 * Provides generic BaseMapper CRUD for OaSealCompanyEntity with no custom queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSealCompanyEntity;

public interface OaSealCompanyMapper extends BaseMapper<OaSealCompanyEntity> {

}
