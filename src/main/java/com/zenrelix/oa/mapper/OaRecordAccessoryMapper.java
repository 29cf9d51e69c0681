package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRecordAccessoryEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 借阅附表
 */
@Mapper
public interface OaRecordAccessoryMapper  extends BaseMapper<OaRecordAccessoryEntity> {
}
