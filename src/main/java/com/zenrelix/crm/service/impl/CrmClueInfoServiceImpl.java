/*
 * Reads clue records by primary key and changes their reporting status, also setting the
 * modification time.
 */
package com.zenrelix.crm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmClueInfoEntity;
import com.zenrelix.crm.mapper.CrmClueInfoMapper;
import com.zenrelix.crm.service.CrmClueInfoService;
import org.springframework.stereotype.Service;

import java.util.Date;

/**
 * 线索
 */
@Service
public class CrmClueInfoServiceImpl extends ServiceImpl<CrmClueInfoMapper, CrmClueInfoEntity> implements CrmClueInfoService {

    @Override
    public CrmClueInfoEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public boolean updateByReporting(String id, String isReporting) {
        // Loads the current row first, so only these two fields change when it is written back; an
        // id with no row returns false and writes nothing.
        CrmClueInfoEntity entity = this.getById(id);
        if (entity == null) {
            return false;
        }
        entity.setIsReporting(isReporting);
        entity.setLastModifyTime(new Date());
        return this.updateById(entity);
    }
}
