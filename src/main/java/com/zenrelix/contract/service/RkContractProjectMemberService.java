package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractProjectMemberEntity;

/**
 * 合同项目成员
 */
public interface RkContractProjectMemberService extends IService<RkContractProjectMemberEntity> {

    /**
     * 按项目的人员字段重建该类成员：user 为项目经理，afterSale 为售后人员
     */
    void dealProjectMember(String memberType, RkContractProjectEntity project);
}
