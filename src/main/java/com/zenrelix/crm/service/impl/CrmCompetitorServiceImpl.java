package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmCompetitorEntity;
import com.zenrelix.crm.mapper.CrmCompetitorMapper;
import com.zenrelix.crm.service.CrmCompetitorService;
import org.springframework.stereotype.Service;

/**
 * 竞争对手
 */
@Service
public class CrmCompetitorServiceImpl extends ServiceImpl<CrmCompetitorMapper, CrmCompetitorEntity> implements CrmCompetitorService {

}
