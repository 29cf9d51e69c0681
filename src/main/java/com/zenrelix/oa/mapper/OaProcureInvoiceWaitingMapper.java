/*
 * Maps OaProcureInvoiceWaitingEntity through BaseMapper, relying solely on its generic CRUD
 * methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingEntity;

public interface OaProcureInvoiceWaitingMapper extends BaseMapper<OaProcureInvoiceWaitingEntity> {

}
