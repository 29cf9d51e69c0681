package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectReturnEntity;

import java.util.List;

/**
 * 预期回款录入
 * 
 *
 */
public interface OaSaleInvoiceProjectReturnService extends IService<OaSaleInvoiceProjectReturnEntity> {

    /**
     * 删除
     *
     * @param mainId 主键值
     */
    Boolean deleteByProjectId(String mainId);
    /**
     * 删除
     *
     * @param mainId 主键值
     */
    Boolean deleteByInvoiceId(String mainId);

    /**
     * Narrows by both the main id and a project id.
     */
    List<OaSaleInvoiceProjectReturnEntity> listByProjectId(String mainId, String projectId);

    /**
     * Lists by the main id alone, with no project filter.
     */
    List<OaSaleInvoiceProjectReturnEntity> listByInvoiceId(String mainId);

}
