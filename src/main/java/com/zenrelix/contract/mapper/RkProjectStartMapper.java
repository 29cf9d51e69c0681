package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectStartEntity;

/**
 * 项目开工
 */
public interface RkProjectStartMapper extends BaseMapper<RkProjectStartEntity> {

}
