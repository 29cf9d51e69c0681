/*
 * Provides create, read, update, delete and filtered listing for sign inspection records, built on
 * the generic MyBatis-Plus ServiceImpl methods. getList forwards to getTypeList with "0".
 * getTypeList combines text filters, exact filters and a creation-time range into one
 * QueryWrapper, adds an ordering chosen from a field name, and then runs either a paged or an
 * unpaged query. The paged result and total are handed back through the pagination object's
 * setData.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.hrms.entity.MjHrmsSignInspectionEntity;
import com.zenrelix.hrms.mapper.MjHrmsSignInspectionMapper;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionPagination;
import com.zenrelix.hrms.service.MjHrmsSignInspectionService;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 面签巡检展业主导
 *
 */
@Service
public class MjHrmsSignInspectionServiceImpl extends ServiceImpl<MjHrmsSignInspectionMapper, MjHrmsSignInspectionEntity> implements MjHrmsSignInspectionService {

    @Override
    public List<MjHrmsSignInspectionEntity> getList(MjHrmsSignInspectionPagination mjHrmsSignInspectionPagination) {
        // Always takes the paged branch of getTypeList.
        return getTypeList(mjHrmsSignInspectionPagination, "0");
    }

    /**
     * dataType 为 "0" 时分页，其余返回全部
     */
    @Override
    public List<MjHrmsSignInspectionEntity> getTypeList(MjHrmsSignInspectionPagination mjHrmsSignInspectionPagination, String dataType) {
        QueryWrapper<MjHrmsSignInspectionEntity> mjHrmsSignInspectionQueryWrapper = new QueryWrapper<>();
        // Title, receiver and description filters match by substring; isCeo and creator id must
        // match exactly.
        if(ObjectUtil.isNotEmpty(mjHrmsSignInspectionPagination.getApplyTitle())){
            mjHrmsSignInspectionQueryWrapper.lambda().like(MjHrmsSignInspectionEntity::getApplyTitle, mjHrmsSignInspectionPagination.getApplyTitle());
        }
        if(ObjectUtil.isNotEmpty(mjHrmsSignInspectionPagination.getIsCeo())){
            mjHrmsSignInspectionQueryWrapper.lambda().eq(MjHrmsSignInspectionEntity::getIsCeo, mjHrmsSignInspectionPagination.getIsCeo());
        }
        if(ObjectUtil.isNotEmpty(mjHrmsSignInspectionPagination.getReceiverUser())){
            mjHrmsSignInspectionQueryWrapper.lambda().like(MjHrmsSignInspectionEntity::getReceiverUser, mjHrmsSignInspectionPagination.getReceiverUser());
        }
        if(ObjectUtil.isNotEmpty(mjHrmsSignInspectionPagination.getDescription())){
            mjHrmsSignInspectionQueryWrapper.lambda().like(MjHrmsSignInspectionEntity::getDescription, mjHrmsSignInspectionPagination.getDescription());
        }
        if(ObjectUtil.isNotEmpty(mjHrmsSignInspectionPagination.getCreatorUserId())){
            mjHrmsSignInspectionQueryWrapper.lambda().eq(MjHrmsSignInspectionEntity::getCreatorUserId, mjHrmsSignInspectionPagination.getCreatorUserId());
        }
        // creatorTime must hold two epoch-millisecond strings. With fewer than two entries, get
        // throws IndexOutOfBoundsException, and a non-numeric entry makes Long.valueOf throw
        // NumberFormatException.
        if(ObjectUtil.isNotEmpty(mjHrmsSignInspectionPagination.getCreatorTime())){
            List<String> CreatorTimeList = mjHrmsSignInspectionPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The start bound is the exact instant given. The end instant is passed through
            // DateUtil to a day string, and 23:59:59 is appended to it, so records from later on
            // the end day are still included.
            mjHrmsSignInspectionQueryWrapper.lambda().ge(MjHrmsSignInspectionEntity::getCreatorTime, new Date(fir)).le(MjHrmsSignInspectionEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        // With no sort field given, rows are ordered by id descending.
        if(ObjectUtil.isEmpty(mjHrmsSignInspectionPagination.getSidx())){
            mjHrmsSignInspectionQueryWrapper.lambda().orderByDesc(MjHrmsSignInspectionEntity::getId);
        }else{
            try{
                String sidx = mjHrmsSignInspectionPagination.getSidx();
                // sidx is looked up as a Java field declared on the entity, and the column name is
                // then read from its @TableField.
                Field declaredField = MjHrmsSignInspectionEntity.class.getDeclaredField(sidx);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than "asc", in any letter case, gives descending order. A
                // null sort, or a field without @TableField, throws NullPointerException before
                // any ordering is added.
                mjHrmsSignInspectionQueryWrapper = "asc".equals(mjHrmsSignInspectionPagination.getSort().toLowerCase()) ? mjHrmsSignInspectionQueryWrapper.orderByAsc(value) : mjHrmsSignInspectionQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjHrmsSignInspectionQueryWrapper.lambda().orderByDesc(MjHrmsSignInspectionEntity::getId);
            }
        }
        if("0".equals(dataType)){
            //分页
            Page<MjHrmsSignInspectionEntity> page = new Page<>(mjHrmsSignInspectionPagination.getCurrentPage(), mjHrmsSignInspectionPagination.getPageSize());
            // Paging uses 1-based page numbers and keeps the same filters and ordering, and the
            // total match count is filled as well.
            IPage<MjHrmsSignInspectionEntity> userIPage = this.page(page, mjHrmsSignInspectionQueryWrapper);
            return mjHrmsSignInspectionPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        //全部
        return this.list(mjHrmsSignInspectionQueryWrapper);
    }

    /**
     * Returns null when no row has this id.
     */
    @Override
    public MjHrmsSignInspectionEntity getInfo(String id) {
        QueryWrapper<MjHrmsSignInspectionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjHrmsSignInspectionEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(MjHrmsSignInspectionEntity mjHrmsSignInspectionEntity) {
        this.save(mjHrmsSignInspectionEntity);
    }

    /**
     * The id argument replaces any id in the entity before updateById, which returns false when
     * nothing was changed.
     */
    @Override
    public boolean update(String id, MjHrmsSignInspectionEntity mjHrmsSignInspectionEntity) {
        mjHrmsSignInspectionEntity.setId(id);
        return this.updateById(mjHrmsSignInspectionEntity);
    }

    /**
     * A null entity is ignored, and the delete uses only its id.
     */
    @Override
    public void delete(MjHrmsSignInspectionEntity mjHrmsSignInspectionEntity) {
        if(mjHrmsSignInspectionEntity != null){
            this.removeById(mjHrmsSignInspectionEntity.getId());
        }
    }
}
