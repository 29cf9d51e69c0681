/*
 * Gives record log entities the standard MyBatis-Plus service operations, backed by
 * OaRecordLogMapper, and declares no members of its own.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaRecordLogEntity;
import com.zenrelix.oa.mapper.OaRecordLogMapper;
import com.zenrelix.oa.service.OaRecordLogService;

import org.springframework.stereotype.Service;

@Service
public class OaRecordLogServiceImpl extends ServiceImpl<OaRecordLogMapper, OaRecordLogEntity> implements OaRecordLogService {
}
