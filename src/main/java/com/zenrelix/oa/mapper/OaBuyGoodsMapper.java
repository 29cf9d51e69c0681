package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;

/**
 * OaBuyGoods 数据访问
 */
public interface OaBuyGoodsMapper extends BaseMapper<OaBuyGoodsEntity> {

}
