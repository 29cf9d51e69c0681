package com.zenrelix.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.AfterSalesAttachmentEntity;
import com.zenrelix.visit.mapper.AfterSalesAttachmentMapper;
import com.zenrelix.visit.service.AfterSalesAttachmentService;
import org.springframework.stereotype.Service;

/**
 * 售后服务客户附件
 */
@Service
public class AfterSalesAttachmentServiceImpl extends ServiceImpl<AfterSalesAttachmentMapper, AfterSalesAttachmentEntity> implements AfterSalesAttachmentService {

}
