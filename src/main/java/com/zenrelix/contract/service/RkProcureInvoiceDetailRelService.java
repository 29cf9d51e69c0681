package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProcureInvoiceDetailRelEntity;

import java.util.List;

/**
 * 采购发票明细
 */
public interface RkProcureInvoiceDetailRelService extends IService<RkProcureInvoiceDetailRelEntity> {

    /**
     * 获取信息
     */
    RkProcureInvoiceDetailRelEntity getInfo(String id);

    /**
     * 按主键集合获取明细
     */
    List<RkProcureInvoiceDetailRelEntity> getInfoByIds(List<String> ids);
}
