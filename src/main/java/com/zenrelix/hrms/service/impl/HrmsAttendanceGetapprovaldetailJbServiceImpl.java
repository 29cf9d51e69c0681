/*
 * Reads and deletes attendance approval detail rows through MyBatis-Plus, building on the generic
 * ServiceImpl bound to this entity and mapper. getList and getTypeList build the same query
 * wrapper from the pagination object. Each non-empty text filter adds a LIKE condition, and an
 * order comes either from the requested field or from descending id. getList hands its rows and
 * total to the pagination object's setData, while getTypeList pages only when dataType is "0" and
 * otherwise returns every matching row. getInfo and delete act on one row by id, and getListByDate
 * selects rows by spStatus and a range of epoch seconds on adBeginTime.
 */
package com.zenrelix.hrms.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailJbEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceGetapprovaldetailJbMapper;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailjb.HrmsAttendanceGetapprovaldetailJbPagination;
import com.zenrelix.hrms.service.HrmsAttendanceGetapprovaldetailJbService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Inherits page, list, getOne and removeById from ServiceImpl, so every query here goes to the
 * mapper's table for this entity.
 */
@Service
public class HrmsAttendanceGetapprovaldetailJbServiceImpl extends ServiceImpl<HrmsAttendanceGetapprovaldetailJbMapper, HrmsAttendanceGetapprovaldetailJbEntity> implements HrmsAttendanceGetapprovaldetailJbService{

    /**
     * Supplies the current user; each list method reads that user's id first.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private AuthorizeService authorizeService;

    @Override
    public List<HrmsAttendanceGetapprovaldetailJbEntity> getList(HrmsAttendanceGetapprovaldetailJbPagination hrmsAttendanceGetapprovaldetailJbPagination) {
        // userProvider.get() is dereferenced at once, so a call with no current user fails here,
        // before any query is built.
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();;
        int total = 0;
        //系统默认已有条件
        int hrmsAttendanceGetapprovaldetailJbNum = 0;
        // One wrapper collects every filter and ordering step below, and is then handed whole to
        // page or list.
        QueryWrapper<HrmsAttendanceGetapprovaldetailJbEntity> hrmsAttendanceGetapprovaldetailJbQueryWrapper = new QueryWrapper<>();
        //有查询条件时
        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getSpNo())) {
            // Counts each filter that is actually applied; an empty or null field is skipped and
            // adds nothing to the count.
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            // MyBatis-Plus like wraps the value in wildcards on both sides, so spNo "12" matches
            // any number containing 12.
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getSpNo, hrmsAttendanceGetapprovaldetailJbPagination.getSpNo());
        }

        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getUserid())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getUserid, hrmsAttendanceGetapprovaldetailJbPagination.getUserid());
        }

        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getAdBeginTime())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            // The time filters are also substring matches, so part of a stored time value is
            // enough to select a row.
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getAdBeginTime, hrmsAttendanceGetapprovaldetailJbPagination.getAdBeginTime());
        }

        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getAdEndTime())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getAdEndTime, hrmsAttendanceGetapprovaldetailJbPagination.getAdEndTime());
        }

        // The id IN condition is added only when the list holds entries; with none, no id
        // restriction is applied.
        if (AllIdList.size() > 0) {
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().in(HrmsAttendanceGetapprovaldetailJbEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getSidx())) {
            // With no sort field given, rows come newest id first.
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailJbEntity::getId);
        } else {
            //设置前端排序字段数据库里的对应
            try{
                String sidx = hrmsAttendanceGetapprovaldetailJbPagination.getSidx();
                HrmsAttendanceGetapprovaldetailJbEntity hrmsAttendanceGetapprovaldetailJbEntity = new HrmsAttendanceGetapprovaldetailJbEntity();
                // sidx must equal a declared Java field name of the entity; a name with no such
                // field throws NoSuchFieldException and reaches the catch below.
                Field declaredField = hrmsAttendanceGetapprovaldetailJbEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column name comes from the field's @TableField value. If the field has no
                // @TableField, getAnnotation returns null and the NullPointerException falls into
                // the same fallback.
                String SXZT = declaredField.getAnnotation(TableField.class).value();
                // The sort is lowercased, so "ASC" and "asc" both sort ascending, and any other
                // text sorts descending. For example, sidx "spNo" with sort "Asc" gives orderByAsc
                // on that field's column. A null sort throws a NullPointerException and falls back
                // to id order.
                hrmsAttendanceGetapprovaldetailJbQueryWrapper = "asc".equals(hrmsAttendanceGetapprovaldetailJbPagination.getSort().toLowerCase()) ? hrmsAttendanceGetapprovaldetailJbQueryWrapper.orderByAsc(SXZT) : hrmsAttendanceGetapprovaldetailJbQueryWrapper.orderByDesc(SXZT);
            }catch (NoSuchFieldException | NullPointerException e){
                // An unknown sort field is logged, and the query falls back to the default
                // descending id order.
                e.printStackTrace();
                hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailJbEntity::getId);
            }
        }

        //是否有权限
        if (total > 0 && AllIdList.size() > 0 || total == 0){
            // The page is built from currentPage and pageSize. MyBatis-Plus then runs a count
            // query and a limited select, and getTotal reports the count of all matching rows, not
            // just the count on this page.
            Page<HrmsAttendanceGetapprovaldetailJbEntity> page = new Page<>(hrmsAttendanceGetapprovaldetailJbPagination.getCurrentPage(), hrmsAttendanceGetapprovaldetailJbPagination.getPageSize());
            IPage<HrmsAttendanceGetapprovaldetailJbEntity> userIPage = this.page(page, hrmsAttendanceGetapprovaldetailJbQueryWrapper);
            return hrmsAttendanceGetapprovaldetailJbPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<HrmsAttendanceGetapprovaldetailJbEntity> list = new ArrayList<>();
            // The empty branch still goes through setData, with a total of 0, so callers get the
            // same shape as from a real page.
            return hrmsAttendanceGetapprovaldetailJbPagination.setData(list, list.size());
        }

    }

    /**
     * Builds the same filters and order as getList. dataType then chooses between one page and the
     * full result.
     */
    @Override
    public List<HrmsAttendanceGetapprovaldetailJbEntity> getTypeList(HrmsAttendanceGetapprovaldetailJbPagination hrmsAttendanceGetapprovaldetailJbPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();;
        int total = 0;
        //系统默认已有条件
        int hrmsAttendanceGetapprovaldetailJbNum = 0;
        QueryWrapper<HrmsAttendanceGetapprovaldetailJbEntity> hrmsAttendanceGetapprovaldetailJbQueryWrapper = new QueryWrapper<>();
        //有查询条件时
        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getSpNo())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getSpNo, hrmsAttendanceGetapprovaldetailJbPagination.getSpNo());
        }

        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getUserid())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getUserid, hrmsAttendanceGetapprovaldetailJbPagination.getUserid());
        }

        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getAdBeginTime())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getAdBeginTime, hrmsAttendanceGetapprovaldetailJbPagination.getAdBeginTime());
        }

        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getAdEndTime())) {
            hrmsAttendanceGetapprovaldetailJbNum += 1;
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailJbEntity::getAdEndTime, hrmsAttendanceGetapprovaldetailJbPagination.getAdEndTime());
        }

        if (AllIdList.size() > 0) {
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().in(HrmsAttendanceGetapprovaldetailJbEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(hrmsAttendanceGetapprovaldetailJbPagination.getSidx())) {
            hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailJbEntity::getId);
        } else {
            //设置前端排序字段数据库里的对应
            try{
                String sidx = hrmsAttendanceGetapprovaldetailJbPagination.getSidx();
                HrmsAttendanceGetapprovaldetailJbEntity hrmsAttendanceGetapprovaldetailJbEntity = new HrmsAttendanceGetapprovaldetailJbEntity();
                Field declaredField = hrmsAttendanceGetapprovaldetailJbEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String SXZT = declaredField.getAnnotation(TableField.class).value();
                hrmsAttendanceGetapprovaldetailJbQueryWrapper = "asc".equals(hrmsAttendanceGetapprovaldetailJbPagination.getSort().toLowerCase()) ? hrmsAttendanceGetapprovaldetailJbQueryWrapper.orderByAsc(SXZT) : hrmsAttendanceGetapprovaldetailJbQueryWrapper.orderByDesc(SXZT);
            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                // Uses the same fallback as getList, so a bad sort field still returns rows, in
                // descending id order.
                hrmsAttendanceGetapprovaldetailJbQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailJbEntity::getId);
            }
        }

        //根据dataType处理不同类型的数据
        if ("0".equals(dataType)) {
            // 分页查询逻辑
            if (total > 0 && AllIdList.size() > 0 || total == 0){
                Page<HrmsAttendanceGetapprovaldetailJbEntity> page = new Page<>(hrmsAttendanceGetapprovaldetailJbPagination.getCurrentPage(), hrmsAttendanceGetapprovaldetailJbPagination.getPageSize());
                IPage<HrmsAttendanceGetapprovaldetailJbEntity> userIPage = this.page(page, hrmsAttendanceGetapprovaldetailJbQueryWrapper);
                return hrmsAttendanceGetapprovaldetailJbPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<HrmsAttendanceGetapprovaldetailJbEntity> list = new ArrayList<>();
                return hrmsAttendanceGetapprovaldetailJbPagination.setData(list, list.size());
            }
        } else{
            // Any dataType other than "0" returns all matching rows with filters and order
            // applied, and the pagination object is not updated.
            return this.list(hrmsAttendanceGetapprovaldetailJbQueryWrapper);
        }
    }

    @Override
    public HrmsAttendanceGetapprovaldetailJbEntity getInfo(String id) {
        // Matches on id only, and getOne returns null when no row has that id.
        QueryWrapper<HrmsAttendanceGetapprovaldetailJbEntity> queryWrapper = new QueryWrapper();
        queryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailJbEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void delete(HrmsAttendanceGetapprovaldetailJbEntity entity) {
        // A null entity is ignored, with nothing removed and no error raised.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<HrmsAttendanceGetapprovaldetailJbEntity> getListByDate(Date wdateStart, Date wdateEnd) {
        QueryWrapper<HrmsAttendanceGetapprovaldetailJbEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailJbEntity::getSpStatus, 2);
        // getTime gives milliseconds, and integer division turns them into whole seconds, which is
        // the unit adBeginTime is compared in. For example, 1,700,000,000,999 ms becomes
        // 1,700,000,000. A null start or end date throws here.
        queryWrapper.lambda().ge(HrmsAttendanceGetapprovaldetailJbEntity::getAdBeginTime, wdateStart.getTime() / 1000);
        // Both bounds are inclusive, so a row that begins exactly at the end second is included.
        queryWrapper.lambda().le(HrmsAttendanceGetapprovaldetailJbEntity::getAdBeginTime, wdateEnd.getTime() / 1000);
        return this.list(queryWrapper);
    }
}
