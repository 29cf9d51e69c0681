package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectStopRecordEntity;

/**
 * 项目暂停回退终止记录
 */
public interface RkProjectStopRecordMapper extends BaseMapper<RkProjectStopRecordEntity> {

}
