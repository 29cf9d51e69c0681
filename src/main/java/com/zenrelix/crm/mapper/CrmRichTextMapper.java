package com.zenrelix.crm.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.crm.entity.CrmRichTextEntity;

/**
 * 富文本
 */
public interface CrmRichTextMapper extends BaseMapper<CrmRichTextEntity> {
}
