/*
 * Spring service bean that gives Crm_FileEntity rows the generic MyBatis-Plus CRUD through
 * Crm_fileMapper, adding no methods of its own.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.Crm_FileEntity;
import com.zenrelix.oa.mapper.Crm_fileMapper;
import com.zenrelix.oa.service.Crm_fileService;

import org.springframework.stereotype.Service;

@Service
public class Crm_fileServiceImpl extends ServiceImpl<Crm_fileMapper, Crm_FileEntity> implements Crm_fileService {

}
