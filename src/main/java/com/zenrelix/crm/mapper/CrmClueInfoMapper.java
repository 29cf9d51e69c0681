package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmClueInfoEntity;

/**
 * 线索
 */
public interface CrmClueInfoMapper extends BaseMapper<CrmClueInfoEntity> {
}
