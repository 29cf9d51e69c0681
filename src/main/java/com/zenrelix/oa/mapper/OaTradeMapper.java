/*
 * Maps OaTradeEntity through BaseMapper, relying solely on its generic CRUD.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaTradeEntity;

public interface OaTradeMapper extends BaseMapper<OaTradeEntity> {

}
