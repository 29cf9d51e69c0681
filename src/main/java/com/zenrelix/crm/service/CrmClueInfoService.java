package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmClueInfoEntity;

/**
 * 线索
 */
public interface CrmClueInfoService extends IService<CrmClueInfoEntity> {

    /**
     * 线索信息
     */
    CrmClueInfoEntity getInfo(String id);

    /**
     * 项目报备后更新线索的报备状态
     */
    boolean updateByReporting(String id, String isReporting);
}
