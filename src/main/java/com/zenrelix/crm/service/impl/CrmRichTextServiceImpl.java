/*
 * Stores rich-text content keyed by a business id: getInfo finds the row for a business id, create
 * maps a form into a new row, and update rewrites the text of the row that getInfo finds. Because
 * update goes through getInfo, both act on the same first-matching row.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.crm.entity.CrmRichTextEntity;
import com.zenrelix.crm.mapper.CrmRichTextMapper;
import com.zenrelix.crm.model.crmrichtext.CrmRichTextCrForm;
import com.zenrelix.crm.model.crmrichtext.CrmRichTextUpForm;
import com.zenrelix.crm.service.CrmRichTextService;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.List;

/**
 * 富文本
 */
@Service
public class CrmRichTextServiceImpl extends ServiceImpl<CrmRichTextMapper, CrmRichTextEntity> implements CrmRichTextService {

    @Override
    public CrmRichTextEntity getInfo(String businessId) {
        QueryWrapper<CrmRichTextEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmRichTextEntity::getBusinessId, businessId);
        // Several rows may share one business id; only the first returned is used, with no sort
        // applied.
        List<CrmRichTextEntity> list = this.list(queryWrapper);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void create(CrmRichTextCrForm crForm) {
        // Form fields are mapped onto a new entity, then the id and creation time are set here,
        // replacing whatever the mapping produced.
        CrmRichTextEntity entity = JsonUtil.getJsonToBean(crForm, CrmRichTextEntity.class);
        entity.setId(RandomUtil.uuId());
        entity.setCreatorTime(new Date());
        this.save(entity);
    }

    @Override
    public boolean update(String businessId, CrmRichTextUpForm upForm) {
        CrmRichTextEntity entity = getInfo(businessId);
        // A missing row returns false instead of creating one, so create must have run for this
        // business id first.
        if (entity == null) {
            return false;
        }
        // Only the description text and modification time change; all other columns keep their
        // stored values.
        entity.setDescriptionText(upForm.getDescriptionText());
        entity.setLastModifyTime(new Date());
        return this.updateById(entity);
    }
}
