package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationEntity;

/**
 * OaOfficeSuppliesApplication 数据访问
 */
public interface OaOfficeSuppliesApplicationMapper extends BaseMapper<OaOfficeSuppliesApplicationEntity> {

}
