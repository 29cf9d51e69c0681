/*
 * Inherits MyBatis-Plus generic CRUD for OaSaleInvoiceProjectEntity and declares no queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;

public interface OaSaleInvoiceProjectMapper extends BaseMapper<OaSaleInvoiceProjectEntity> {

}
