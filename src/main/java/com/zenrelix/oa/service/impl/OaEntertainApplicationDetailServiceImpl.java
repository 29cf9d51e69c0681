/*
 * Reads and deletes detail rows by their parentId, while all other persistence comes from the
 * MyBatis-Plus ServiceImpl base.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;
import com.zenrelix.oa.mapper.OaEntertainApplicationDetailMapper;
import com.zenrelix.oa.service.OaEntertainApplicationDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaEntertainApplicationDetailServiceImpl extends ServiceImpl<OaEntertainApplicationDetailMapper, OaEntertainApplicationDetailEntity> implements OaEntertainApplicationDetailService {

    /**
     * Returns every detail row whose parentId matches, with no ordering applied. It returns an
     * empty list when none match.
     */
    @Override
    public List<OaEntertainApplicationDetailEntity> getDetailListById(String parentId) {
        QueryWrapper<OaEntertainApplicationDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaEntertainApplicationDetailEntity::getParentId, parentId);
        return this.list(queryWrapper);
    }

    /**
     * Deletes all rows for the parent at once. The result is the boolean from remove, which is
     * true only when at least one row was deleted.
     */
    @Override
    public boolean deleteDetailByParentId(String parentId) {
        QueryWrapper<OaEntertainApplicationDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaEntertainApplicationDetailEntity::getParentId, parentId);
        return this.remove(queryWrapper);
    }
}
