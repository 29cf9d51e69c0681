/*
 * Reads bid applications by primary key through the MyBatis-Plus generic service, which supplies
 * the other CRUD calls.
 */
package com.zenrelix.visit.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;
import com.zenrelix.visit.mapper.BeforeSaleBidMapper;
import com.zenrelix.visit.service.BeforeSaleBidService;
import org.springframework.stereotype.Service;

/**
 * 招投标申请
 */
@Service
public class BeforeSaleBidServiceImpl extends ServiceImpl<BeforeSaleBidMapper, BeforeSaleBidEntity> implements BeforeSaleBidService {

    @Override
    public BeforeSaleBidEntity getInfo(String id) {
        // A null or empty id returns null without querying the database.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }
}
