package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectStartThirdEntity;

/**
 * 项目开工第三方
 */
public interface RkProjectStartThirdMapper extends BaseMapper<RkProjectStartThirdEntity> {

}
