package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaManageBudgetEntity;

/**
 * OaManageBudget 数据访问
 */
public interface OaManageBudgetMapper extends BaseMapper<OaManageBudgetEntity> {

}
