package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleEnterProjectEntity;

import java.util.List;

/**
 * 项目信息
 * 
 *
 */
public interface OaSaleEnterProjectService extends IService<OaSaleEnterProjectEntity> {

    /**
     * 列表
     *
     * @param mainId 主键值
     */
    List<OaSaleEnterProjectEntity> listByInvoiceId(String mainId);

}
