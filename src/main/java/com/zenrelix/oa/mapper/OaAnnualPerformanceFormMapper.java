package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormEntity;

/**
 * OaAnnualPerformanceForm 数据访问
 */
public interface OaAnnualPerformanceFormMapper extends BaseMapper<OaAnnualPerformanceFormEntity> {

}
