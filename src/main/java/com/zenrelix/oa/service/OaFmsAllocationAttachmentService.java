/*
 * Declares the service for OaFmsAllocationAttachmentEntity rows. Beyond MyBatis-Plus generic CRUD
 * it adds only importPreview, which takes a list of OaFmsAllocationAttachmentImportVO and returns
 * a string-keyed map.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFmsAllocationAttachmentEntity;
import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationAttachmentImportVO;

import java.util.List;
import java.util.Map;

/**
 * 固定资产领用附件表
 */
public interface OaFmsAllocationAttachmentService extends IService<OaFmsAllocationAttachmentEntity> {
    Map<String,Object> importPreview(List<OaFmsAllocationAttachmentImportVO> list);
}
