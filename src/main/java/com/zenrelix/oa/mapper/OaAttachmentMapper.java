package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAttachmentEntity;

/**
 * OaAttachment 数据访问
 */
public interface OaAttachmentMapper extends BaseMapper<OaAttachmentEntity> {

}
