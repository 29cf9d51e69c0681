/*
 * Reads and writes rows of one entity table through MyBatis-Plus, where userid serves as the key
 * for single-row reads, updates and deletes. getList and getTypeList both build an AND-joined
 * QueryWrapper from the non-empty fields of a pagination object. They then add an ORDER BY, either
 * the default (userid descending) or the @TableField column of an entity field named by sidx, and
 * run a paged query whose records and total go back through the pagination object. getTypeList can
 * instead return every match unpaged. getListByDt turns a date range into epoch seconds to filter
 * one status, and the remaining methods insert, look up, update and delete single rows.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailQjEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceGetapprovaldetailQjMapper;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj.HrmsAttendanceGetapprovaldetailQjPagination;
import com.zenrelix.hrms.service.HrmsAttendanceGetapprovaldetailQjService;
import com.zenrelix.system.base.service.DblinkService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Inherits save, page, list, getOne, updateById and removeById from ServiceImpl, which act on the
 * mapper's table; each method below ends in one of these calls.
 */
@Service
public class HrmsAttendanceGetapprovaldetailQjServiceImpl extends ServiceImpl<HrmsAttendanceGetapprovaldetailQjMapper, HrmsAttendanceGetapprovaldetailQjEntity> implements HrmsAttendanceGetapprovaldetailQjService {
    @Autowired
    private DblinkService dblinkService;
    @Autowired
    private UserProvider userProvider;

    @Override
    public List<HrmsAttendanceGetapprovaldetailQjEntity> getList(HrmsAttendanceGetapprovaldetailQjPagination hrmsAttendanceGetapprovaldetailQjPagination) {
        // 获取登录用户信息
        userProvider.get().getUserId();

        // 定义集合来存储全部数据id
        List<String> AllIdList = new ArrayList<>();

        int total = 0;

        /* ---------------------------------- 查询 ---------------------------------- */
        int hrmsAttendanceGetapprovaldetailQjNum = 0;
        // The wrapper starts with no conditions, and each block below adds one only when its
        // request value is non-empty. MyBatis-Plus joins successive conditions with AND, so a row
        // must pass every filter given, and a request with all filters empty selects every row.
        QueryWrapper<HrmsAttendanceGetapprovaldetailQjEntity> hrmsAttendanceGetapprovaldetailQjQueryWrapper = new QueryWrapper<>();

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getSpStatus())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            // like wraps the value in % on both sides, so this is a contains match, not an
            // equality test: a spStatus filter of "1" also matches stored values "12" and "21".
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getSpStatus, hrmsAttendanceGetapprovaldetailQjPagination.getSpStatus());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getApplyTime())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getApplyTime, hrmsAttendanceGetapprovaldetailQjPagination.getApplyTime());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdSmartSelect())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdSmartSelect, hrmsAttendanceGetapprovaldetailQjPagination.getAdSmartSelect());
        }

        // Dt is checked with hutool ObjectUtil rather than a string test and is matched exactly
        // with eq, unlike the LIKE filters around it. A null or empty value adds no condition.
        if (ObjectUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getDt())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailQjEntity::getDt, hrmsAttendanceGetapprovaldetailQjPagination.getDt());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdBeginTime())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            // Begin and end times are separate contains matches on their own columns, not a range.
            // A partial value such as a year matches any stored text containing it.
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdBeginTime, hrmsAttendanceGetapprovaldetailQjPagination.getAdBeginTime());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdEndTime())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdEndTime, hrmsAttendanceGetapprovaldetailQjPagination.getAdEndTime());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdDuration())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdDuration, hrmsAttendanceGetapprovaldetailQjPagination.getAdDuration());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdQjsy())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdQjsy, hrmsAttendanceGetapprovaldetailQjPagination.getAdQjsy());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdSmfj())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdSmfj, hrmsAttendanceGetapprovaldetailQjPagination.getAdSmfj());
        }


        /* ---------------------------------- 条件 ---------------------------------- */

        if (AllIdList.size() > 0) {
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().in(HrmsAttendanceGetapprovaldetailQjEntity::getUserid, AllIdList);
        }

        // With no sort field, rows come back by userid descending, the same order the catch block
        // falls back to when sidx cannot be resolved.
        if(StringUtil.isEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getSidx())){
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailQjEntity ::getUserid);
        }else{
            // 按实体字段上 @TableField 的列名排序
            try {
                String sidx = hrmsAttendanceGetapprovaldetailQjPagination.getSidx();

                // The new instance is made only to reach the entity class for the reflective field
                // lookup.
                HrmsAttendanceGetapprovaldetailQjEntity hrmsAttendanceGetapprovaldetailQjEntity = new HrmsAttendanceGetapprovaldetailQjEntity();
                // sidx must be the exact Java field name on the entity, not the column name. An
                // unknown name throws NoSuchFieldException, which is printed, and the query then
                // falls back to the default order.
                Field declaredField = hrmsAttendanceGetapprovaldetailQjEntity.getClass().getDeclaredField(sidx);

                declaredField.setAccessible(true);
                // A field without @TableField is caught below too. The ORDER BY column comes from
                // the annotation, never from the request string itself.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort takes the default order too. Any value other than "asc" in
                // any case, including "ASC", "Desc" or "x", gives descending order.
                hrmsAttendanceGetapprovaldetailQjQueryWrapper = "asc".equals(hrmsAttendanceGetapprovaldetailQjPagination.getSort().toLowerCase()) ? hrmsAttendanceGetapprovaldetailQjQueryWrapper.orderByAsc(value) : hrmsAttendanceGetapprovaldetailQjQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The error is printed, and the caller gets the result in the default order.
                e.printStackTrace();
                hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailQjEntity ::getUserid);
            }
        }


        /* ---------------------------------- 页面 ---------------------------------- */

        // 分页查询
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Current page and page size are passed to Page exactly as the request holds them;
            // this method does no range check on either.
            Page<HrmsAttendanceGetapprovaldetailQjEntity> page = new Page<>(hrmsAttendanceGetapprovaldetailQjPagination.getCurrentPage(), hrmsAttendanceGetapprovaldetailQjPagination.getPageSize());
            // this.page runs the wrapper built above, with its filters and its ORDER BY, and
            // limits the result to the requested page.
            IPage<HrmsAttendanceGetapprovaldetailQjEntity> userIPage = this.page(page, hrmsAttendanceGetapprovaldetailQjQueryWrapper);
            // The page's records and the total reported by the page are handed to the pagination
            // object, and whatever setData returns becomes the method's result.
            return hrmsAttendanceGetapprovaldetailQjPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            // 否则设置分页返回的数据为空
            List<HrmsAttendanceGetapprovaldetailQjEntity> list = new ArrayList<>();
            return hrmsAttendanceGetapprovaldetailQjPagination.setData(list, list.size());
        }

    }

    /**
     * Builds the same filters and order as getList. Only the order in which the conditions are
     * added differs, which does not change an AND result. dataType then chooses between a paged
     * result and the full list.
     */
    @Override
    public List<HrmsAttendanceGetapprovaldetailQjEntity> getTypeList(HrmsAttendanceGetapprovaldetailQjPagination hrmsAttendanceGetapprovaldetailQjPagination, String dataType) {
        // 获取登录用户信息
        userProvider.get().getUserId();

        // 定义集合来存储全部数据id
        List<String> AllIdList = new ArrayList<>();

        int total = 0;

        /* ---------------------------------- 查询 ---------------------------------- */
        int hrmsAttendanceGetapprovaldetailQjNum = 0;
        QueryWrapper<HrmsAttendanceGetapprovaldetailQjEntity> hrmsAttendanceGetapprovaldetailQjQueryWrapper = new QueryWrapper<>();

        // As in getList, each filter is added only when its value is non-empty, and all filters
        // are joined with AND.
        if (ObjectUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getDt())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailQjEntity::getDt, hrmsAttendanceGetapprovaldetailQjPagination.getDt());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getSpStatus())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getSpStatus, hrmsAttendanceGetapprovaldetailQjPagination.getSpStatus());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getApplyTime())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getApplyTime, hrmsAttendanceGetapprovaldetailQjPagination.getApplyTime());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdSmartSelect())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdSmartSelect, hrmsAttendanceGetapprovaldetailQjPagination.getAdSmartSelect());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdBeginTime())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdBeginTime, hrmsAttendanceGetapprovaldetailQjPagination.getAdBeginTime());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdEndTime())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdEndTime, hrmsAttendanceGetapprovaldetailQjPagination.getAdEndTime());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdDuration())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdDuration, hrmsAttendanceGetapprovaldetailQjPagination.getAdDuration());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdQjsy())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdQjsy, hrmsAttendanceGetapprovaldetailQjPagination.getAdQjsy());
        }

        if (StringUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getAdSmfj())) {
            hrmsAttendanceGetapprovaldetailQjNum++;
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailQjEntity::getAdSmfj, hrmsAttendanceGetapprovaldetailQjPagination.getAdSmfj());
        }


        /* ---------------------------------- 条件 ---------------------------------- */

        if (AllIdList.size() > 0) {
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().in(HrmsAttendanceGetapprovaldetailQjEntity::getUserid, AllIdList);
        }

        if(StringUtil.isEmpty(hrmsAttendanceGetapprovaldetailQjPagination.getSidx())){
            hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailQjEntity ::getUserid);
        }else{
            // 按实体字段上 @TableField 的列名排序
            try {
                String sidx = hrmsAttendanceGetapprovaldetailQjPagination.getSidx();

                HrmsAttendanceGetapprovaldetailQjEntity hrmsAttendanceGetapprovaldetailQjEntity = new HrmsAttendanceGetapprovaldetailQjEntity();
                // Same lookup as in getList: sidx has to name a Java field of the entity, and the
                // column in that field's @TableField annotation becomes the ORDER BY target.
                Field declaredField = hrmsAttendanceGetapprovaldetailQjEntity.getClass().getDeclaredField(sidx);

                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // orderByAsc and orderByDesc return the wrapper they were called on, so this
                // reassignment keeps every filter added above.
                hrmsAttendanceGetapprovaldetailQjQueryWrapper = "asc".equals(hrmsAttendanceGetapprovaldetailQjPagination.getSort().toLowerCase()) ? hrmsAttendanceGetapprovaldetailQjQueryWrapper.orderByAsc(value) : hrmsAttendanceGetapprovaldetailQjQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Same handling as in getList: the query falls back to the default order, and no
                // error reaches the caller.
                e.printStackTrace();
                hrmsAttendanceGetapprovaldetailQjQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailQjEntity ::getUserid);
            }
        }

        // Only the exact string "0" selects paging. Null, "1" or any other value goes to the list
        // branch, which returns every matching row in the chosen order and ignores currentPage and
        // pageSize. Calling equals on the literal means a null dataType throws nothing here.
        if ("0".equals(dataType)) {
            /* ---------------------------------- 页面 ---------------------------------- */

            // 分页查询
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsAttendanceGetapprovaldetailQjEntity> page = new Page<>(hrmsAttendanceGetapprovaldetailQjPagination.getCurrentPage(), hrmsAttendanceGetapprovaldetailQjPagination.getPageSize());
                IPage<HrmsAttendanceGetapprovaldetailQjEntity> userIPage = this.page(page, hrmsAttendanceGetapprovaldetailQjQueryWrapper);
                return hrmsAttendanceGetapprovaldetailQjPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                // 否则设置分页返回的数据为空
                List<HrmsAttendanceGetapprovaldetailQjEntity> list = new ArrayList<>();
                return hrmsAttendanceGetapprovaldetailQjPagination.setData(list, list.size());
            }
        } else {
            /* ---------------------------------- 列表 ---------------------------------- */

            return this.list(hrmsAttendanceGetapprovaldetailQjQueryWrapper);
        }


    }

    
    /**
     * Returns the one row whose userid equals the argument, or null when no row matches.
     * MyBatis-Plus getOne with only a wrapper throws by default if more than one row matches.
     */
    @Override
    public HrmsAttendanceGetapprovaldetailQjEntity getInfo(String userid) {
        QueryWrapper<HrmsAttendanceGetapprovaldetailQjEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailQjEntity::getUserid, userid);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsAttendanceGetapprovaldetailQjEntity entity) {
        // save inserts the entity as passed in; no field is checked, filled or defaulted here
        // before the insert.
        this.save(entity);
    }

    @Override
    public boolean update(String userid, HrmsAttendanceGetapprovaldetailQjEntity entity) {
        // The argument overwrites whatever userid the entity carried, so the caller's userid, not
        // one inside the request body, is the value updateById receives.
        entity.setUserid(userid);
        // updateById returns true when the update affected at least one row and false when no row
        // matched.
        return this.updateById(entity);
    }

    @Override
    public List<HrmsAttendanceGetapprovaldetailQjEntity> getListByDt(Date wdateStart, Date wdateEnd) {
        QueryWrapper<HrmsAttendanceGetapprovaldetailQjEntity> queryWrapper = new QueryWrapper<>();

        // Date.getTime gives epoch milliseconds, and integer division by 1000 drops the remainder,
        // so 5,999 ms becomes 5 s. A null start or end date throws NullPointerException here,
        // before any query runs.
        long wdateStartTime = wdateStart.getTime() / 1000;
        long wdateEndTime = wdateEnd.getTime() / 1000;
        // Keeps rows whose spStatus equals 2 and whose applyTime lies between the two second
        // values, both ends included. applyTime is compared with these numbers, so the range only
        // selects rows if that column holds epoch seconds.
        queryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailQjEntity::getSpStatus, 2).ge(HrmsAttendanceGetapprovaldetailQjEntity::getApplyTime, wdateStartTime).le(HrmsAttendanceGetapprovaldetailQjEntity::getApplyTime, wdateEndTime);
        return this.list(queryWrapper);
    }

    @Override
    public void delete(HrmsAttendanceGetapprovaldetailQjEntity entity) {
        // A null entity is ignored without error. Otherwise the row is removed using the entity's
        // userid alone; the entity's other fields play no part in the delete.
        if (entity != null) {
            this.removeById(entity.getUserid());
        }
    }
}
