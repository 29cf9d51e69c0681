/*
 * Spring service over the relation rows that link a borrow id to record ids, with lookups built on
 * MyBatis-Plus ServiceImpl queries.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;
import com.zenrelix.oa.mapper.OaFileBorrowRelationMapper;
import com.zenrelix.oa.service.OaFileBorrowRelationService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaFileBorrowRelationImpl extends ServiceImpl<OaFileBorrowRelationMapper, OaFileBorrowRelationEntity> implements OaFileBorrowRelationService {


    @Override
    public List<OaFileBorrowRelationEntity> listByBorrowId(String borrowId) {
        // Returns every relation with this borrow id, with no ORDER BY applied, or an empty list
        // when none match.
        QueryWrapper<OaFileBorrowRelationEntity> queryWrapper = new QueryWrapper();
        queryWrapper.lambda().eq(OaFileBorrowRelationEntity::getBorrowId, borrowId);
        return this.list(queryWrapper);
    }

    @Override
    public OaFileBorrowRelationEntity getByRecordId(String recordId) {
        QueryWrapper<OaFileBorrowRelationEntity> queryWrapper = new QueryWrapper();
        // The descending creator time order matters because getOne with false takes the first of
        // several matches instead of throwing.
        queryWrapper.lambda().eq(OaFileBorrowRelationEntity::getRecordId, recordId).orderByDesc(OaFileBorrowRelationEntity::getCreatorTime);
        // getOne returns null when no relation has this record id; a record lent more than once
        // gives its latest relation.
        return this.getOne(queryWrapper, false);
    }
}
