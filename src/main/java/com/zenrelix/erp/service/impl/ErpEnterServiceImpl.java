/*
 * Creates inbound material receipt rows in bulk from forms, one row per form, stamping each with a
 * fresh id and the current user's id before a single batch save.
 */
package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.erp.entity.ErpEnterEntity;
import com.zenrelix.erp.mapper.ErpEnterMapper;
import com.zenrelix.erp.model.enter.ErpEnterCrForm;
import com.zenrelix.erp.service.ErpEnterService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 物料入库单
 */
@Service
public class ErpEnterServiceImpl extends ServiceImpl<ErpEnterMapper, ErpEnterEntity> implements ErpEnterService {

    /**
     * Supplies the logged-in user whose id is written as creator on each new receipt.
     */
    @Autowired
    private UserProvider userProvider;

    @Override
    public void create(List<ErpEnterCrForm> crForms) {
        List<ErpEnterEntity> list = JsonUtil.getJsonToList(crForms, ErpEnterEntity.class);
        for (ErpEnterEntity entity : list) {
            // Each id is set before the batch insert, so every row carries its primary key when
            // saved.
            entity.setId(RandomUtil.uuId());
            entity.setCreatorUserId(userProvider.get().getUserId());
        }
        // All rows are inserted in one batch call after the loop, so none is saved before every id
        // and creator is set.
        this.saveBatch(list);
    }
}
