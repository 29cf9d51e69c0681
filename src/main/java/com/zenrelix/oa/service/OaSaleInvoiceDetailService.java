package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;

import java.util.List;

/**
 * 开票信息
 *
 */
public interface OaSaleInvoiceDetailService extends IService<OaSaleInvoiceDetailEntity> {

    /**
     * 列表
     *
     * @param mainId 主键值
     */
    List<OaSaleInvoiceDetailEntity> listByInvoiceId(String mainId);

    /**
     * 删除
     *
     * @param mainId 主键值
     */
    Boolean deleteByInvoiceId(String mainId);

}
