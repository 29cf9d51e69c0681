/*
 * Keeps the customers linked to a contract as ordered rows. The insert method parses customer-id
 * text, looks up each name in CRM and stores the position as sortCode. The read methods return
 * rows in sortCode order or join their names. The insert method never deletes old rows, so
 * replacing a contract's customers needs removeByContractId first.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.OaContractCustomerEntity;
import com.zenrelix.contract.mapper.OaContractCustomerMapper;
import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 合同关联客户
 */
@Service
public class OaContractCustomerServiceImpl extends ServiceImpl<OaContractCustomerMapper, OaContractCustomerEntity> implements OaContractCustomerService {
    @Autowired
    private CrmCustomerService crmCustomerService;

    @Override
    public void insertListByCustomerIds(String contractId, String customerIds) {
        // Square brackets and double quotes are stripped so that both plain text and JSON-array
        // text parse. Parts are split on commas, trimmed, and empty parts dropped, e.g. ["c1",
        // "c2",] gives [c1, c2]. A null customerIds fails here.
        List<String> idList = StrUtil.split(customerIds.replace("[", "").replace("]", "").replace("\"", ""), ',', true, true);
        List<OaContractCustomerEntity> list = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            // One CRM lookup is made per id. An unknown id still gets a row, with an empty
            // customer name.
            CrmCustomerEntity customer = crmCustomerService.getById(idList.get(i));
            OaContractCustomerEntity entity = new OaContractCustomerEntity();
            entity.setId(RandomUtil.uuId());
            entity.setContractId(contractId);
            entity.setCustomerId(idList.get(i));
            entity.setCustomerName(customer == null ? "" : customer.getName());
            // The sort code is the id's position in the parsed list, so c1 gets 0 and c2 gets 1.
            // getListByContractId sorts on this to return customers in the order they were given.
            entity.setSortCode(i);
            list.add(entity);
        }
        this.saveBatch(list);
    }

    @Override
    public boolean removeByContractId(String contractId) {
        QueryWrapper<OaContractCustomerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractCustomerEntity::getContractId, contractId);
        // Deletes every customer row for the contract and returns the result of the remove.
        return this.remove(queryWrapper);
    }

    @Override
    public List<OaContractCustomerEntity> getListByContractId(String contractId) {
        QueryWrapper<OaContractCustomerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractCustomerEntity::getContractId, contractId).orderByAsc(OaContractCustomerEntity::getSortCode);
        return this.list(queryWrapper);
    }

    @Override
    public String getCustomerNamesByContractId(String contractId) {
        // Names are joined in sortCode order. A customer missing from CRM adds an empty name, e.g.
        // "Acme,,Beta". A contract with no rows gives an empty string.
        return getListByContractId(contractId).stream().map(OaContractCustomerEntity::getCustomerName).collect(Collectors.joining(","));
    }
}
