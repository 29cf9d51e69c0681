/*
 * MyBatis-Plus mapper that inherits generic CRUD for detail entity rows and adds no queries of its
 * own.
 */
package com.zenrelix.purchase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;

public interface OaPurchaseDnquiryDetailMapper extends BaseMapper<OaPurchaseDnquiryDetailEntity> {
}
