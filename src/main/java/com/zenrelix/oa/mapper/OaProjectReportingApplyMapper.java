/*
 * Maps OaProjectReportingApplyEntity through BaseMapper, using just its inherited CRUD methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectReportingApplyEntity;

public interface OaProjectReportingApplyMapper extends BaseMapper<OaProjectReportingApplyEntity> {

}
