package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmProductUserEntity;

/**
 * 产品负责人
 */
public interface CrmProductUserMapper extends BaseMapper<CrmProductUserEntity> {
}
