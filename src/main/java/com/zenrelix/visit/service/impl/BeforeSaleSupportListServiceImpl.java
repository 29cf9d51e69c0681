/*
 * Wraps the MyBatis-Plus generic service for pre-sale support rows: reads by id, inserts, and
 * deletes by the entity's id, adding guards for empty input.
 */
package com.zenrelix.visit.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.BeforeSaleSupportListEntity;
import com.zenrelix.visit.mapper.BeforeSaleSupportListMapper;
import com.zenrelix.visit.service.BeforeSaleSupportListService;
import org.springframework.stereotype.Service;

/**
 * 售前支持列表
 */
@Service
public class BeforeSaleSupportListServiceImpl extends ServiceImpl<BeforeSaleSupportListMapper, BeforeSaleSupportListEntity> implements BeforeSaleSupportListService {

    @Override
    public BeforeSaleSupportListEntity getInfo(String id) {
        // A null or empty id returns null with no database call.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }

    @Override
    public void create(BeforeSaleSupportListEntity entity) {
        this.save(entity);
    }

    @Override
    public void delete(BeforeSaleSupportListEntity entity) {
        // A null entity is ignored, so a missing result from getInfo can be passed straight in.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
