/*
 * Maps OaSaleInvoiceDetailEntity through BaseMapper, relying solely on inherited CRUD.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;

public interface OaSaleInvoiceDetailMapper extends BaseMapper<OaSaleInvoiceDetailEntity> {

}
