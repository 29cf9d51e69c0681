/*
 * Reads, writes and deletes rows of the rule-file relation table. Each row is tied to a parent id,
 * and lookups and bulk deletes run through that id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaRuleRegulationsFileRelationEntity;
import com.zenrelix.oa.mapper.OaRuleRegulationsFileRelationMapper;
import com.zenrelix.oa.service.OaRuleRegulationsFileRelationService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 规章制度关联关系
 *
 */
@Service
public class OaRuleRegulationsFileRelationServiceImpl extends ServiceImpl<OaRuleRegulationsFileRelationMapper, OaRuleRegulationsFileRelationEntity> implements OaRuleRegulationsFileRelationService {

    /**
     * All relation rows for one parent id, with no ordering applied.
     */
    @Override
    public List<OaRuleRegulationsFileRelationEntity> getRelationList(String parentId) {
        QueryWrapper<OaRuleRegulationsFileRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRuleRegulationsFileRelationEntity::getParentId, parentId);
        return super.list(queryWrapper);
    }

    @Override
    public void create(OaRuleRegulationsFileRelationEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument replaces any id on the entity before updateById.
     */
    @Override
    public boolean update(String id, OaRuleRegulationsFileRelationEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Removes all relation rows under the parent id in one statement. The result is MyBatis-Plus's
     * success flag, so a parent with no rows gives false.
     */
    @Override
    public boolean deleteByParentId(String parentId) {
        QueryWrapper<OaRuleRegulationsFileRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRuleRegulationsFileRelationEntity::getParentId, parentId);
        return this.remove(queryWrapper);
    }

    /**
     * Ignores null; otherwise deletes by the entity's id.
     */
    @Override
    public void delete(OaRuleRegulationsFileRelationEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
