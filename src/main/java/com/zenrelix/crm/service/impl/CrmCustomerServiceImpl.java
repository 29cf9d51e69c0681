/*
 * Queries customers by id, by the caller's company, by exact full name, and by an optional grade
 * and creation-date range.
 */
package com.zenrelix.crm.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.mapper.CrmCustomerMapper;
import com.zenrelix.crm.service.CrmCustomerService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.List;

/**
 * 客户
 */
@Service
public class CrmCustomerServiceImpl extends ServiceImpl<CrmCustomerMapper, CrmCustomerEntity> implements CrmCustomerService {

    @Autowired
    private UserProvider userProvider;

    @Override
    public CrmCustomerEntity getInfo(String id) {
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }

    @Override
    public List<CrmCustomerEntity> getCompanyCustomer() {
        QueryWrapper<CrmCustomerEntity> queryWrapper = new QueryWrapper<>();
        // The company filter comes from the logged-in user's organize id, so the result depends on
        // who is calling.
        queryWrapper.lambda().eq(CrmCustomerEntity::getCompanyId, userProvider.get().getOrganizeId());
        return this.list(queryWrapper);
    }

    @Override
    public CrmCustomerEntity getInfoByFullName(String name) {
        QueryWrapper<CrmCustomerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmCustomerEntity::getName, name);
        // Matching is exact; when several customers share the name, the first row returned is
        // used, and no match gives null.
        List<CrmCustomerEntity> list = this.list(queryWrapper);
        return CollectionUtil.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public List<CrmCustomerEntity> getListByGradeAndCreateDate(String grade, List<String> createDate) {
        QueryWrapper<CrmCustomerEntity> queryWrapper = new QueryWrapper<>();
        // Each filter is added only when it is given, so a null grade and an empty date list
        // return every customer.
        if (StrUtil.isNotEmpty(grade)) {
            queryWrapper.lambda().eq(CrmCustomerEntity::getGrade, grade);
        }
        if (CollectionUtil.isNotEmpty(createDate)) {
            // Dates are millisecond timestamp strings; the start bound is inclusive, and parseLong
            // throws on text that is not a number.
            queryWrapper.lambda().ge(CrmCustomerEntity::getCreatorTime, new Date(Long.parseLong(createDate.get(0))));
            // For an end of 1700000000000 the exclusive cutoff becomes 1700086400000, one day
            // later; with a single element only the start bound applies.
            if (createDate.size() > 1) {
                // 截止日期含当天
                queryWrapper.lambda().lt(CrmCustomerEntity::getCreatorTime, new Date(Long.parseLong(createDate.get(1)) + 86400000L));
            }
        }
        return this.list(queryWrapper);
    }
}
