package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;

import java.util.List;

/**
 * 项目信息
 *
 */
public interface OaSaleInvoiceProjectService extends IService<OaSaleInvoiceProjectEntity> {

    /**
     * 删除
     *
     * @param mainId 主键值
     */
    Boolean deleteByInvoiceId(String mainId);

    /**
     * 列表
     *
     * @param mainId 主键值
     */
    List<OaSaleInvoiceProjectEntity> listByInvoiceId(String mainId);

}
