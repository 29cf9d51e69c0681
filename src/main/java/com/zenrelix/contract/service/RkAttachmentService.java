package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkAttachmentEntity;

import java.util.List;

/**
 * 合同附件
 */
public interface RkAttachmentService extends IService<RkAttachmentEntity> {

    /**
     * 合同的附件
     */
    List<RkAttachmentEntity> getListByContractId(String contractId);

    /**
     * 合同某类附件
     */
    List<RkAttachmentEntity> getListByContractIdAndFileType(String contractId, String fileType);

    /**
     * 删除合同某类附件
     */
    boolean deleteByContractId(String contractId, String fileType);

    /**
     * 删除业务的附件
     */
    boolean deleteByObjId(String objId);
}
