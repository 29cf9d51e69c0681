package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFileBorrowEntity;

/**
 * OaFileBorrow 数据访问
 */
public interface OaFileBorrowMapper extends BaseMapper<OaFileBorrowEntity> {

}
