package com.zenrelix.visit.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.AfterSalesAttachmentEntity;

/**
 * 售后服务客户附件
 */
public interface AfterSalesAttachmentMapper extends BaseMapper<AfterSalesAttachmentEntity> {
}
