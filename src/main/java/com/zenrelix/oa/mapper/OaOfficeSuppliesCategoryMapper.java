package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;

/**
 * OaOfficeSuppliesCategory 数据访问
 */
public interface OaOfficeSuppliesCategoryMapper extends BaseMapper<OaOfficeSuppliesCategoryEntity> {

}
