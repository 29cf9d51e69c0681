/*
 * Loads a contract approval record by id through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.mapper.RkContractVerifyMapper;
import com.zenrelix.contract.service.RkContractVerifyService;
import org.springframework.stereotype.Service;

/**
 * 合同审批
 */
@Service
public class RkContractVerifyServiceImpl extends ServiceImpl<RkContractVerifyMapper, RkContractVerifyEntity> implements RkContractVerifyService {

    /**
     * getOne returns the row whose id matches, or null when none does.
     */
    @Override
    public RkContractVerifyEntity getInfo(String id) {
        QueryWrapper<RkContractVerifyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractVerifyEntity::getId, id);
        return this.getOne(queryWrapper);
    }
}
