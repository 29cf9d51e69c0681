package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaCdBorrowEntity;

/**
 * MjOaCdBorrow 数据访问
 */
public interface MjOaCdBorrowMapper extends BaseMapper<MjOaCdBorrowEntity> {

}
