package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.model.oaattachment.OaAttachmentPagination;

import java.util.List;

/**
 * 合同附件
 *
 */
public interface OaAttachmentService extends IService<OaAttachmentEntity> {

    /**
     * 列表
     *
     * @param oaAttachmentPagination
     * @return
     */
    List<OaAttachmentEntity> getList(OaAttachmentPagination oaAttachmentPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAttachmentEntity> getTypeList(OaAttachmentPagination oaAttachmentPagination, String type);

    /**
     * Attachments are grouped by contract id. The fileType form below narrows the same lookup to
     * one file type.
     */
    List<OaAttachmentEntity> getListByContractId(String ContractId);
    /**
     * Returns a long count, so callers can test for attachments without loading the list.
     */
    long countByContractId(String ContractId) ;
    List<OaAttachmentEntity> getListByContractIdAndFileType(String ContractId,String fileType);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaAttachmentEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaAttachmentEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaAttachmentEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaAttachmentEntity entity);

    boolean deleteByContractId(String ContractId);
    boolean deleteByObjId(String objId);

    /**
     * Deletes only the attachments of one file type under the contract. The one-argument form
     * takes no type filter.
     */
    boolean deleteByContractId(String ContractId,String fileType);

    /**
     * 根据ObjID获取附件信息
     * @param objId
     * @return
     */
    List<OaAttachmentEntity> listByBussinessObjId(String objId);

}
