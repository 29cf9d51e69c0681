package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsManagerTransferEntity;

/**
 * 员工调动
 *
 */
public interface HrmsManagerTransferMapper extends BaseMapper<HrmsManagerTransferEntity> {

}
