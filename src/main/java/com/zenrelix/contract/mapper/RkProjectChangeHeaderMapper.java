package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectChangeHeaderEntity;

/**
 * 项目经理变更
 */
public interface RkProjectChangeHeaderMapper extends BaseMapper<RkProjectChangeHeaderEntity> {

}
