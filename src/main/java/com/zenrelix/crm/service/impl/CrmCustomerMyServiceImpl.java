/*
 * Adds a customer to a user's customer pool at most once for each customer and user pair, giving
 * each new row a generated id and a creation time.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.crm.entity.CrmCustomerMyEntity;
import com.zenrelix.crm.mapper.CrmCustomerMyMapper;
import com.zenrelix.crm.model.crmcustomermy.CrmCustomerMyCrForm;
import com.zenrelix.crm.service.CrmCustomerMyService;
import org.springframework.stereotype.Service;

import java.util.Date;

/**
 * 我的客户（客户池）
 */
@Service
public class CrmCustomerMyServiceImpl extends ServiceImpl<CrmCustomerMyMapper, CrmCustomerMyEntity> implements CrmCustomerMyService {

    @Override
    public boolean saveCrmCustomer(CrmCustomerMyCrForm crForm) {
        QueryWrapper<CrmCustomerMyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmCustomerMyEntity::getCustomerId, crForm.getCustomerId());
        queryWrapper.lambda().eq(CrmCustomerMyEntity::getUserId, crForm.getUserId());
        // An existing row for the same customer and user returns false and inserts nothing, so
        // callers can tell a skipped duplicate from a save.
        if (this.count(queryWrapper) > 0) {
            return false;
        }
        CrmCustomerMyEntity entity = JsonUtil.getJsonToBean(crForm, CrmCustomerMyEntity.class);
        // The form carries no id, so one is generated here before saving.
        entity.setId(RandomUtil.uuId());
        entity.setCreatorTime(new Date());
        return this.save(entity);
    }
}
