package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;

/**
 * OaAnnualPerformanceFormAttachment 数据访问
 */
public interface OaAnnualPerformanceFormAttachmentMapper extends BaseMapper<OaAnnualPerformanceFormAttachmentEntity> {

}
