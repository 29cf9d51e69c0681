/*
 * Gives typed MyBatis-Plus insert, select, update and delete access to
 * OaProjectAcceptanceConfirmedReceiptEntity records.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectAcceptanceConfirmedReceiptEntity;

public interface OaProjectAcceptanceConfirmedReceiptMapper extends BaseMapper<OaProjectAcceptanceConfirmedReceiptEntity> {

}
