/*
 * Supplies inherited BaseMapper CRUD for OaSaleInvoiceMulEntity without extra queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;

public interface OaSaleInvoiceMulMapper extends BaseMapper<OaSaleInvoiceMulEntity> {

}
