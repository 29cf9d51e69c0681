package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationDetailEntity;

/**
 * OaOfficeSuppliesApplicationDetail 数据访问
 */
public interface OaOfficeSuppliesApplicationDetailMapper extends BaseMapper<OaOfficeSuppliesApplicationDetailEntity> {

}
