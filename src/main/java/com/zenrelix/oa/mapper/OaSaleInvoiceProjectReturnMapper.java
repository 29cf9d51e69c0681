/*
 * Exposes BaseMapper insert, select, update and delete for OaSaleInvoiceProjectReturnEntity
 * records, nothing more.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectReturnEntity;

public interface OaSaleInvoiceProjectReturnMapper extends BaseMapper<OaSaleInvoiceProjectReturnEntity> {

}
