package com.zenrelix.workitem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;

/**
 * 工作项
 */
public interface CrmWorkitemMapper extends BaseMapper<CrmWorkitemEntity> {
}
