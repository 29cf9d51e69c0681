package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingDetailEntity;

/**
 * 直接开票待办
 *
 */
public interface OaProcureInvoiceWaitingDetailService extends IService<OaProcureInvoiceWaitingDetailEntity>{

}
