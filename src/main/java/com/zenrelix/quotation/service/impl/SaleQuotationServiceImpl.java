/*
 * Reads, creates and updates quotation rows. Create and update both convert the incoming form into
 * an entity, put the given id on it and stamp a time before saving.
 */
package com.zenrelix.quotation.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.quotation.entity.SaleQuotationEntity;
import com.zenrelix.quotation.mapper.SaleQuotationMapper;
import com.zenrelix.quotation.model.salequotation.SaleQuotationCrForm;
import com.zenrelix.quotation.model.salequotation.SaleQuotationUpForm;
import com.zenrelix.quotation.service.SaleQuotationService;
import org.springframework.stereotype.Service;

import java.util.Date;

/**
 * 报价
 */
@Service
public class SaleQuotationServiceImpl extends ServiceImpl<SaleQuotationMapper, SaleQuotationEntity> implements SaleQuotationService {

    @Override
    public SaleQuotationEntity getInfo(String id) {
        // A null or empty id returns null without a database call.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }

    @Override
    public void create(SaleQuotationCrForm crForm, String id) {
        SaleQuotationEntity entity = JsonUtil.getJsonToBean(crForm, SaleQuotationEntity.class);
        // The caller chooses the id, so it must be unique before save is called.
        entity.setId(id);
        // Only creatorTime is stamped here; lastModifyTime stays null on a new row.
        entity.setCreatorTime(new Date());
        this.save(entity);
    }

    @Override
    public boolean update(String id, SaleQuotationUpForm upForm) {
        SaleQuotationEntity entity = JsonUtil.getJsonToBean(upForm, SaleQuotationEntity.class);
        // The id parameter overrides any id inside the form.
        entity.setId(id);
        entity.setLastModifyTime(new Date());
        // Returns false when no row has this id.
        return this.updateById(entity);
    }
}
