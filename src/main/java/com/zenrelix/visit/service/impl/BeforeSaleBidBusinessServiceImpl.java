/*
 * Looks up the business record of one bid through the MyBatis-Plus generic service, which supplies
 * every standard CRUD call; only the lookup by bid id is added.
 */
package com.zenrelix.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.BeforeSaleBidBusinessEntity;
import com.zenrelix.visit.mapper.BeforeSaleBidBusinessMapper;
import com.zenrelix.visit.service.BeforeSaleBidBusinessService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 招投标商务
 */
@Service
public class BeforeSaleBidBusinessServiceImpl extends ServiceImpl<BeforeSaleBidBusinessMapper, BeforeSaleBidBusinessEntity> implements BeforeSaleBidBusinessService {

    @Override
    public BeforeSaleBidBusinessEntity getInfo(String bidId) {
        QueryWrapper<BeforeSaleBidBusinessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BeforeSaleBidBusinessEntity::getBidId, bidId);
        // When several rows share the bid id, the first row the database returns is used, with no
        // ordering applied; no match gives null rather than an exception.
        List<BeforeSaleBidBusinessEntity> list = this.list(queryWrapper);
        return list.isEmpty() ? null : list.get(0);
    }
}
