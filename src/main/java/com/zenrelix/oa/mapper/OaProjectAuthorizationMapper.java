/*
 * Adds one criteria query to the inherited BaseMapper CRUD for OaProjectAuthorizationEntity.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectAuthorizationEntity;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationPagination;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OaProjectAuthorizationMapper extends BaseMapper<OaProjectAuthorizationEntity> {
    /**
     * Takes a pagination model but returns a plain List, not a page; the SQL reaches the model's
     * properties through the authModel prefix.
     */
    List<OaProjectAuthorizationEntity> selectAuthorizationByDate(@Param("authModel") OaProjectAuthorizationPagination authModel);

}
