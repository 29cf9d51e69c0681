package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.Crm_FileEntity;

/**
 * Crm订单文件
 *
 */
public interface Crm_fileService extends IService<Crm_FileEntity> {

}
