/*
 * Provides typed MyBatis-Plus insert, select, update and delete for
 * OaProjectTransferAftersaleApplyEntity records.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectTransferAftersaleApplyEntity;

public interface OaProjectTransferAftersaleApplyMapper extends BaseMapper<OaProjectTransferAftersaleApplyEntity> {

}
