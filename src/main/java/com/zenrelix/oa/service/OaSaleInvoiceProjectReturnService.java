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
     * @param projectId 项目id
     */
    Boolean deleteByProjectId(String projectId);
    /**
     * 删除
     *
     * @param mainId 主键值
     */
    Boolean deleteByInvoiceId(String mainId);

    /**
     * Narrows by both a project id and the main id.
     */
    List<OaSaleInvoiceProjectReturnEntity> listByProjectId(String projectId, String mainId);

    /**
     * Lists by the main id alone, with no project filter.
     */
    List<OaSaleInvoiceProjectReturnEntity> listByInvoiceId(String mainId);

}
