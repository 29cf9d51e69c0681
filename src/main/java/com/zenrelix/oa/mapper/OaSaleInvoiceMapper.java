/*
 * Gives generic MyBatis-Plus CRUD access to OaSaleInvoiceEntity, adding nothing.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleInvoiceEntity;

public interface OaSaleInvoiceMapper extends BaseMapper<OaSaleInvoiceEntity> {

}
