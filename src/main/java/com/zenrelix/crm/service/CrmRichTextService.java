package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmRichTextEntity;
import com.zenrelix.crm.model.crmrichtext.CrmRichTextCrForm;
import com.zenrelix.crm.model.crmrichtext.CrmRichTextUpForm;

/**
 * 富文本
 */
public interface CrmRichTextService extends IService<CrmRichTextEntity> {

    /**
     * 业务对应的富文本
     */
    CrmRichTextEntity getInfo(String businessId);

    /**
     * 新增
     */
    void create(CrmRichTextCrForm crForm);

    /**
     * 修改业务对应的富文本内容
     */
    boolean update(String businessId, CrmRichTextUpForm upForm);
}
