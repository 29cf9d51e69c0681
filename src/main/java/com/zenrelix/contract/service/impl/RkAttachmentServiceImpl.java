/*
 * Reads and deletes contract attachment rows by contract id, optionally narrowed to a file type,
 * or by object id. Each method builds a single equality query on the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.mapper.RkAttachmentMapper;
import com.zenrelix.contract.service.RkAttachmentService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 合同附件
 */
@Service
public class RkAttachmentServiceImpl extends ServiceImpl<RkAttachmentMapper, RkAttachmentEntity> implements RkAttachmentService {

    @Override
    public List<RkAttachmentEntity> getListByContractId(String contractId) {
        QueryWrapper<RkAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAttachmentEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    /**
     * Both the contract id and the file type must match exactly, so attachments of other types on
     * the same contract are left out.
     */
    @Override
    public List<RkAttachmentEntity> getListByContractIdAndFileType(String contractId, String fileType) {
        QueryWrapper<RkAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAttachmentEntity::getContractId, contractId).eq(RkAttachmentEntity::getFileType, fileType);
        return this.list(queryWrapper);
    }

    /**
     * Removes only the attachments of the given file type, so other types on the same contract
     * survive. RkContractServiceImpl relies on this to replace each type separately.
     */
    @Override
    public boolean deleteByContractId(String contractId, String fileType) {
        QueryWrapper<RkAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAttachmentEntity::getContractId, contractId).eq(RkAttachmentEntity::getFileType, fileType);
        return this.remove(queryWrapper);
    }

    /**
     * Deletes every attachment tied to the object id, whatever its contract or file type.
     */
    @Override
    public boolean deleteByObjId(String objId) {
        QueryWrapper<RkAttachmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAttachmentEntity::getObjId, objId);
        return this.remove(queryWrapper);
    }
}
