package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFileRecordEntity;

/**
 * OaFileRecord 数据访问
 */
public interface OaFileRecordMapper extends BaseMapper<OaFileRecordEntity> {

}
