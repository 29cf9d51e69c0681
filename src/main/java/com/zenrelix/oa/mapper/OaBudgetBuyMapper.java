package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBudgetBuyEntity;

/**
 * OaBudgetBuy 数据访问
 */
public interface OaBudgetBuyMapper extends BaseMapper<OaBudgetBuyEntity> {

}
