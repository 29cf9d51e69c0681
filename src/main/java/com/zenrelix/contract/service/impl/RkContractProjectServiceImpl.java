/*
 * Query helpers for contract projects: lookup by id, a prefix search on project code, a company
 * filter, and a name-and-code substring search, all on the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.mapper.RkContractProjectMapper;
import com.zenrelix.contract.service.RkContractProjectService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同项目
 */
@Service
public class RkContractProjectServiceImpl extends ServiceImpl<RkContractProjectMapper, RkContractProjectEntity> implements RkContractProjectService {

    @Override
    public RkContractProjectEntity getInfo(String id) {
        QueryWrapper<RkContractProjectEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProjectEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public List<RkContractProjectEntity> getListByCode(String code) {
        QueryWrapper<RkContractProjectEntity> queryWrapper = new QueryWrapper<>();
        // likeRight matches codes that start with the given text, so "P20" matches "P20-001".
        // Results are sorted by project code, ascending.
        queryWrapper.lambda().likeRight(RkContractProjectEntity::getProjectCode, code).orderByAsc(RkContractProjectEntity::getProjectCode);
        return this.list(queryWrapper);
    }

    @Override
    public List<RkContractProjectEntity> getListByCompanyId(String companyId) {
        QueryWrapper<RkContractProjectEntity> queryWrapper = new QueryWrapper<>();
        // When companyId is empty the condition is skipped and every project is returned.
        queryWrapper.lambda().eq(StrUtil.isNotEmpty(companyId), RkContractProjectEntity::getCompanyId, companyId);
        return this.list(queryWrapper);
    }

    @Override
    public List<RkContractProjectEntity> getListByNameLike(String name, String year) {
        QueryWrapper<RkContractProjectEntity> queryWrapper = new QueryWrapper<>();
        // Both fields use substring matching, so year only has to appear somewhere in the project
        // code. Results are ordered by code.
        queryWrapper.lambda().like(RkContractProjectEntity::getProjectName, name).like(RkContractProjectEntity::getProjectCode, year)
                .orderByAsc(RkContractProjectEntity::getProjectCode);
        return this.list(queryWrapper);
    }
}
