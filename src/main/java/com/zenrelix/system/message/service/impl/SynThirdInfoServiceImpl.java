/*
 * Queries base_syn_third_info, whose rows pair a system object id with a third-party object id,
 * filtered by third-party type and data type. getList returns every pairing of that kind.
 * getInfoBySysObjIds further keeps only rows whose system object id is in a comma-separated list.
 */
package com.zenrelix.system.message.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.mapper.SynThirdInfoMapper;
import com.zenrelix.system.message.service.SynThirdInfoService;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.List;

/**
 * 第三方同步记录
 */
@Service
public class SynThirdInfoServiceImpl extends ServiceImpl<SynThirdInfoMapper, SynThirdInfoEntity> implements SynThirdInfoService {

    @Override
    public List<SynThirdInfoEntity> getList(String thirdType, String dataType) {
        QueryWrapper<SynThirdInfoEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SynThirdInfoEntity::getThirdType, thirdType).eq(SynThirdInfoEntity::getDataType, dataType);
        return this.list(queryWrapper);
    }

    @Override
    public List<SynThirdInfoEntity> getInfoBySysObjIds(String thirdType, String dataType, String sysObjIds) {
        QueryWrapper<SynThirdInfoEntity> queryWrapper = new QueryWrapper<>();
        // The ids are split on commas with no trimming, so "a, b" looks for " b". An empty string
        // becomes one empty id, and a null string throws NullPointerException.
        queryWrapper.lambda().eq(SynThirdInfoEntity::getThirdType, thirdType).eq(SynThirdInfoEntity::getDataType, dataType)
                .in(SynThirdInfoEntity::getSystemObjectId, Arrays.asList(sysObjIds.split(",")));
        return this.list(queryWrapper);
    }
}
