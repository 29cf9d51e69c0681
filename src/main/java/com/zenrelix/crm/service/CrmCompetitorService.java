package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmCompetitorEntity;

/**
 * 竞争对手
 */
public interface CrmCompetitorService extends IService<CrmCompetitorEntity> {

}
