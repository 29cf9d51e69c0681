package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.service.OaFileService;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.mapper.OaFileRecordMapper;
import org.springframework.stereotype.Service;

/**
 * 档案
 */
@Service
public class OaFileServiceImpl extends ServiceImpl<OaFileRecordMapper, OaFileRecordEntity> implements OaFileService {
}
