package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectQuestionTrendsEntity;

/**
 * 项目问题动态
 */
public interface RkProjectQuestionTrendsMapper extends BaseMapper<RkProjectQuestionTrendsEntity> {

}
