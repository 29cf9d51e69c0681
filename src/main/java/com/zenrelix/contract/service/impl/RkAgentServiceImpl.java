/*
 * Query helpers for agent rows, built on the MyBatis-Plus base service. They cover lookup by id, a
 * lightweight id-and-name list, a creator-time range filter, and a duplicate check on name plus
 * company that can exclude one record.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.mapper.RkAgentMapper;
import com.zenrelix.contract.service.RkAgentService;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 代理商
 */
@Service
public class RkAgentServiceImpl extends ServiceImpl<RkAgentMapper, RkAgentEntity> implements RkAgentService {

    @Override
    public RkAgentEntity getInfo(String id) {
        QueryWrapper<RkAgentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAgentEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public List<RkAgentEntity> listSimpleIdAndName() {
        QueryWrapper<RkAgentEntity> queryWrapper = new QueryWrapper<>();
        // Only the id and name columns are selected, so every other field of the returned entities
        // stays null.
        queryWrapper.lambda().select(RkAgentEntity::getId, RkAgentEntity::getName);
        return this.list(queryWrapper);
    }

    @Override
    public List<RkAgentEntity> getListByCreateDate(List<String> createDate) {
        // Each bound may be epoch milliseconds (all digits) or a date string parsed by Hutool. The
        // list needs at least two entries, and only the first two are used, as an inclusive range.
        List<Date> range = createDate.stream().map(x -> StrUtil.isNumeric(x) ? new Date(Long.parseLong(x)) : DateUtil.parse(x)).collect(Collectors.toList());
        QueryWrapper<RkAgentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().between(RkAgentEntity::getCreatorTime, range.get(0), range.get(1));
        return this.list(queryWrapper);
    }

    @Override
    public boolean checkExistNameAndCompanyId(String name, String companyId) {
        // Passes a null id, so the check counts every row with this name and company.
        return checkExistNameAndCompanyId(name, companyId, null);
    }

    @Override
    public boolean checkExistNameAndCompanyId(String name, String companyId, String id) {
        QueryWrapper<RkAgentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAgentEntity::getName, name).eq(RkAgentEntity::getCompanyId, companyId)
                .ne(StrUtil.isNotEmpty(id), RkAgentEntity::getId, id);
        return this.count(queryWrapper) > 0;
    }
}
