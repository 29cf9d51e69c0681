/*
 * Exposes inherited BaseMapper insert, select, update and delete operations for
 * OaProcureInvoiceWaitingDetailEntity rows.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingDetailEntity;

public interface OaProcureInvoiceWaitingDetailMapper extends BaseMapper<OaProcureInvoiceWaitingDetailEntity> {

}
