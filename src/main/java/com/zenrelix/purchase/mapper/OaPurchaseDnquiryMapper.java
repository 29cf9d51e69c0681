/*
 * MyBatis-Plus mapper that inherits generic CRUD for the header entity and declares no extra
 * methods.
 */
package com.zenrelix.purchase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryEntity;

public interface OaPurchaseDnquiryMapper extends BaseMapper<OaPurchaseDnquiryEntity> {


}
