package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;

/**
 * OaFileBorrowRelation 数据访问
 */
public interface OaFileBorrowRelationMapper extends BaseMapper<OaFileBorrowRelationEntity> {

}
