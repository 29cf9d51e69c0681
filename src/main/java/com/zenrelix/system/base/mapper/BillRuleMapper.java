package com.zenrelix.system.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.base.entity.BillRuleEntity;

/**
 * 单据规则
 */
public interface BillRuleMapper extends BaseMapper<BillRuleEntity> {
}
