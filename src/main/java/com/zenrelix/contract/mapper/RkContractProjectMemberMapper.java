package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractProjectMemberEntity;

/**
 * 合同项目成员
 */
public interface RkContractProjectMemberMapper extends BaseMapper<RkContractProjectMemberEntity> {

}
