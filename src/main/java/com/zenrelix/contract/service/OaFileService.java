package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFileRecordEntity;

/**
 * 档案
 */
public interface OaFileService extends IService<OaFileRecordEntity> {
}
