/*
 * Declares the service contract for OaFmsAllocationFormEntity records. MyBatis-Plus IService
 * supplies the generic CRUD. On top of it the interface adds a pagination-driven list, a list that
 * also takes a dataType string, lookup, delete and create, an update keyed by a String id that
 * reports a boolean, and an attachment lookup.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFmsAllocationAttachmentEntity;
import com.zenrelix.oa.entity.OaFmsAllocationFormEntity;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormPagination;

import java.util.List;

public interface OaFmsAllocationFormService extends IService<OaFmsAllocationFormEntity>{

    /**
     * 列表
     *
     * @param oaFmsAllocationFormPagination
     * @return
     */
    List<OaFmsAllocationFormEntity> getList(OaFmsAllocationFormPagination oaFmsAllocationFormPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaFmsAllocationFormEntity> getTypeList(OaFmsAllocationFormPagination oaFmsAllocationFormPagination,String dataType);
    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaFmsAllocationFormEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaFmsAllocationFormEntity entity);

    /**
     * 创建
     *
     * @param oa_fms_reimbursementEntity
     */
    void create(OaFmsAllocationFormEntity oa_fms_reimbursementEntity);

    /**
     * 更新
     *
     * @param entity
     * @return
     */
    boolean update(String id,OaFmsAllocationFormEntity entity);
    /**
     * Returns OaFmsAllocationAttachmentEntity rows found by the given id. It is the only member
     * here whose result holds an entity other than the form.
     */
    List<OaFmsAllocationAttachmentEntity> GetOa_fms_allocation_form_attachmentList(String id);
}
