/*
 * Gives typed MyBatis-Plus insert, select, update and delete access to
 * RkContractInternalTransactionEntity records.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;

public interface RkContractInternalTransactionMapper extends BaseMapper<RkContractInternalTransactionEntity> {

}
