package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectAcceptEntity;

/**
 * 项目验收
 */
public interface RkProjectAcceptMapper extends BaseMapper<RkProjectAcceptEntity> {

}
