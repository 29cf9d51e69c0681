package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFmsAllocationAttachmentEntity;

/**
 * 固定资产领用附件表
 */
public interface OaFmsAllocationAttachmentMapper extends BaseMapper<OaFmsAllocationAttachmentEntity> {

}
