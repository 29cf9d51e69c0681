/*
 * Reads and deletes third-party rows by the projectStartId they were saved with. startApply stores
 * that id as the application id, and approval reads the rows back through
 * queryListByProjectStartId.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;
import com.zenrelix.oa.mapper.OaProjectStartThirdMapper;
import com.zenrelix.oa.service.OaProjectStartThirdService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaProjectStartThirdServiceImpl extends ServiceImpl<OaProjectStartThirdMapper, OaProjectStartThirdEntity> implements OaProjectStartThirdService {

    @Override
    public List<OaProjectStartThirdEntity> queryListByProjectStartId(String  projectStartId){
        QueryWrapper<OaProjectStartThirdEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectStartThirdEntity::getProjectStartId,projectStartId);
        return this.list(queryWrapper);
    }

    /**
     * Deletes every row with that projectStartId in one statement. If no row matches, it removes
     * nothing.
     */
    @Override
    public void deleteByProjectStartId(String projectStartId){
        QueryWrapper<OaProjectStartThirdEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectStartThirdEntity::getProjectStartId,projectStartId);
        this.remove(queryWrapper);
    }
}
