package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaRecordLogEntity;

/**
 * 档案借阅记录
 *
 */
public interface OaRecordLogService  extends IService<OaRecordLogEntity> {


}
