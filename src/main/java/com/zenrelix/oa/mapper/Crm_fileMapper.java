package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.Crm_FileEntity;

/**
 * Crm_File 数据访问
 */
public interface Crm_fileMapper extends BaseMapper<Crm_FileEntity> {

}
