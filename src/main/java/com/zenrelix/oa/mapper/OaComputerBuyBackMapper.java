package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaComputerBuyBackEntity;

/**
 * OaComputerBuyBack 数据访问
 */
public interface OaComputerBuyBackMapper extends BaseMapper<OaComputerBuyBackEntity> {

}
