package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;

/**
 * 产品分类
 */
public interface CrmProductCategoryMapper extends BaseMapper<CrmProductCategoryEntity> {
}
