package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkAttachmentEntity;

/**
 * 合同附件
 */
public interface RkAttachmentMapper extends BaseMapper<RkAttachmentEntity> {

}
