/*
 * Adds a lookup by a list of ids to the inherited OaRecordSubitemEntity CRUD.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OaRecordSubitemMapper extends BaseMapper<OaRecordSubitemEntity> {
    /**
     * Binds the id list under the name ids for the mapped SQL, returning matching entities.
     */
    List<OaRecordSubitemEntity> getListBy(@Param("ids") List<String> ids);
}
