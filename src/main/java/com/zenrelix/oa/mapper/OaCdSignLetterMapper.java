package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaCdSignLetterEntity;

/**
 * OaCdSignLetter 数据访问
 */
public interface OaCdSignLetterMapper extends BaseMapper<OaCdSignLetterEntity> {

}
