package com.zenrelix.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.visit.entity.AfterSalesAttachmentEntity;

/**
 * 售后服务客户附件
 */
public interface AfterSalesAttachmentService extends IService<AfterSalesAttachmentEntity> {

}
