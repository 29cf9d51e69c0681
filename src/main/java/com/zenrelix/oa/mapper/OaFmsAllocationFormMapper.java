package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFmsAllocationFormEntity;

/**
 * OaFmsAllocationForm 数据访问
 */
public interface OaFmsAllocationFormMapper extends BaseMapper<OaFmsAllocationFormEntity> {

}
