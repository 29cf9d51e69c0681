package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleEnterProjectDetailEntity;

import java.util.List;

/**
 * 出差申请信息项目子类
 *
 */
public interface OaSaleEnterProjectDetailService extends IService<OaSaleEnterProjectDetailEntity> {

    /**
     * 列表
     *
     * @param mainId 主键值
     */
    List<OaSaleEnterProjectDetailEntity> listByInvoiceId(String mainId);

}
