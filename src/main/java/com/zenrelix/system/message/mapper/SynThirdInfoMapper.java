package com.zenrelix.system.message.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;

/**
 * 第三方同步记录
 */
public interface SynThirdInfoMapper extends BaseMapper<SynThirdInfoEntity> {
}
