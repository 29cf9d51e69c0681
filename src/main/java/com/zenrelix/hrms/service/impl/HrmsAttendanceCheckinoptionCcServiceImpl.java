/*
 * Lists, reads, creates and updates attendance check-in option records through MyBatis-Plus,
 * adding to the CRUD methods inherited from ServiceImpl. getList and getTypeList build one
 * QueryWrapper in the same order. First comes an optional permission condition from
 * AuthorizeService for non-administrators. Then each non-empty search field of the pagination
 * object adds a substring filter, and last an ORDER BY column is found by reflection from an
 * entity field name. getList runs a paged query and hands the records and total to the pagination
 * object. getTypeList does the same when dataType is "0" and otherwise returns every matching row
 * unpaged.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckinoptionCcEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceCheckinoptionCcMapper;
import com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc.HrmsAttendanceCheckinoptionCcPagination;
import com.zenrelix.hrms.service.HrmsAttendanceCheckinoptionCcService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 智能考勤基础设置
 */
@Service
public class HrmsAttendanceCheckinoptionCcServiceImpl extends ServiceImpl<HrmsAttendanceCheckinoptionCcMapper, HrmsAttendanceCheckinoptionCcEntity> implements HrmsAttendanceCheckinoptionCcService {

    /**
     * Gives the current user; the listing methods ask it whether that user is an administrator,
     * which decides whether a permission condition is fetched at all.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns the menu id and the table key into a permission-limited query wrapper; an empty answer
     * makes either listing method return an empty list at once.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds a single wrapper step by step and runs it as one paged query. The search filters are
     * added after the permission wrapper has replaced the local one, so they narrow it rather than
     * being lost. Sorting is applied last.
     */
    @Override
    public List<HrmsAttendanceCheckinoptionCcEntity> getList(HrmsAttendanceCheckinoptionCcPagination hrmsAttendanceCheckinoptionCcPagination){
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int hrmsAttendanceCheckinoptionCcNum = 0;
        QueryWrapper<HrmsAttendanceCheckinoptionCcEntity> hrmsAttendanceCheckinoptionCcQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // isPc is true only when the header value is exactly "pc", compared case-sensitively; any
        // other value leads to the app-side permission block instead of the PC one.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断多端
        if (isPc && pcPermission) {
            //判断管理员
            if (!userProvider.get().getIsAdministrator()) {
                //不是管理员把用户权限查出来
                Object hrmsAttendanceCheckinoptionCcObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckinoptionCcQueryWrapper, hrmsAttendanceCheckinoptionCcPagination.getMenuId(), "hrmsAttendanceCheckinoptionCc"));
                // ObjectUtil.isEmpty counts null as empty, so a missing permission condition ends
                // the call with a new empty list, and setData is never called on the pagination
                // object.
                if(ObjectUtil.isEmpty(hrmsAttendanceCheckinoptionCcObj)){
                    return new ArrayList<>();
                }
                // From here on the wrapper returned by the permission service is the one that
                // receives the search filters and the sort, so those conditions are ANDed with the
                // permission condition.
                hrmsAttendanceCheckinoptionCcQueryWrapper = (QueryWrapper<HrmsAttendanceCheckinoptionCcEntity>) hrmsAttendanceCheckinoptionCcObj;
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
            }
        }
        // Same steps as the PC block, taken when the header is not "pc"; both ask for the same
        // menu id and table key, so both resolve the same permission rule for this list.
        if (!isPc && appPermission) {
            //判断管理员
            if (!userProvider.get().getIsAdministrator()) {
                //不是管理员把用户权限查出来
                Object hrmsAttendanceCheckinoptionCcObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckinoptionCcQueryWrapper, hrmsAttendanceCheckinoptionCcPagination.getMenuId(), "hrmsAttendanceCheckinoptionCc"));
                if(ObjectUtil.isEmpty(hrmsAttendanceCheckinoptionCcObj)){
                    return new ArrayList<>();
                }
                hrmsAttendanceCheckinoptionCcQueryWrapper = (QueryWrapper<HrmsAttendanceCheckinoptionCcEntity>) hrmsAttendanceCheckinoptionCcObj;
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
            }
        }
        //输出条件
                            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getUserid())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                // Each non-empty field adds a LIKE '%value%' condition joined with AND. For
                // example, userid "12" with ccWorkSec "1" matches only rows whose userid contains
                // 12 and whose ccWorkSec contains 1. A null or empty field adds nothing, so a
                // blank pagination object lists every visible row.
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getUserid, hrmsAttendanceCheckinoptionCcPagination.getUserid());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcWorkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcWorkSec, hrmsAttendanceCheckinoptionCcPagination.getCcWorkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcOfworkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcOfworkSec, hrmsAttendanceCheckinoptionCcPagination.getCcOfworkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcRemindWorkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcRemindWorkSec, hrmsAttendanceCheckinoptionCcPagination.getCcRemindWorkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcRemindOfworkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcRemindOfworkSec, hrmsAttendanceCheckinoptionCcPagination.getCcRemindOfworkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getFlexTime())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getFlexTime, hrmsAttendanceCheckinoptionCcPagination.getFlexTime());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getNoneedOffwork())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getNoneedOffwork, hrmsAttendanceCheckinoptionCcPagination.getNoneedOffwork());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getLimitAheadtime())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getLimitAheadtime, hrmsAttendanceCheckinoptionCcPagination.getLimitAheadtime());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getDt())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                // dt is filtered by substring like the other fields, not by exact equality or a
                // range, so a partial value matches every row containing it.
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getDt, hrmsAttendanceCheckinoptionCcPagination.getDt());
            }
        if (AllIdList.size()>0){
        }
        //排序
        if(!StringUtil.isEmpty(hrmsAttendanceCheckinoptionCcPagination.getSidx())){
            try {
                String sidx = hrmsAttendanceCheckinoptionCcPagination.getSidx();
                HrmsAttendanceCheckinoptionCcEntity hrmsAttendanceCheckinoptionCcEntity = new HrmsAttendanceCheckinoptionCcEntity();
                // getDeclaredField looks only at fields declared on the entity class itself, so an
                // inherited or misspelt field name throws NoSuchFieldException, which is caught
                // below.
                Field declaredField = hrmsAttendanceCheckinoptionCcEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // sidx must be the Java field name; the SQL column used for ordering is the
                // @TableField value on that field, not the field name itself.
                String value = annotation.value();
                // Only "asc", in any letter case, sorts ascending. Any other sort value, including
                // an empty one, sorts descending. A null sort, or a field without @TableField, is
                // caught below as well.
                if ("asc".equals(hrmsAttendanceCheckinoptionCcPagination.getSort().toLowerCase())) {
                    hrmsAttendanceCheckinoptionCcQueryWrapper = hrmsAttendanceCheckinoptionCcQueryWrapper.orderByAsc(value);
                } else {
                    hrmsAttendanceCheckinoptionCcQueryWrapper = hrmsAttendanceCheckinoptionCcQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // After a caught failure, the filters built so far stay in the wrapper and the
                // page is queried without any ORDER BY.
                e.printStackTrace();
            }
        }
        if((total>0&&AllIdList.size()>0)||total==0){
            // MyBatis-Plus pages are 1-based: currentPage 2 with pageSize 20 asks for rows 21 to
            // 40 of the filtered, sorted result.
            Page<HrmsAttendanceCheckinoptionCcEntity> page = new Page(hrmsAttendanceCheckinoptionCcPagination.getCurrentPage(), hrmsAttendanceCheckinoptionCcPagination.getPageSize());
            // The same wrapper drives both the page of records and the total reported by getTotal,
            // so the total counts all filtered rows, not just this page.
            IPage<HrmsAttendanceCheckinoptionCcEntity> userIPage = this.page(page, hrmsAttendanceCheckinoptionCcQueryWrapper);
            // The current page's records and the overall total go to the pagination object, and
            // whatever its setData returns is the result of getList.
            return hrmsAttendanceCheckinoptionCcPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<HrmsAttendanceCheckinoptionCcEntity> list = new ArrayList<>();
            return hrmsAttendanceCheckinoptionCcPagination.setData(list, list.size());
        }
    }

    /**
     * Shares getList's wrapper building step for step; only the final query differs, chosen by
     * dataType. A change to the filters, permission steps or sort in one method has to be made in
     * the other as well, or the two listings will disagree.
     */
    @Override
    public List<HrmsAttendanceCheckinoptionCcEntity> getTypeList(HrmsAttendanceCheckinoptionCcPagination hrmsAttendanceCheckinoptionCcPagination,String dataType){
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int hrmsAttendanceCheckinoptionCcNum = 0;
        QueryWrapper<HrmsAttendanceCheckinoptionCcEntity> hrmsAttendanceCheckinoptionCcQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断多端
        if (isPc && pcPermission) {
            //判断管理员
            if (!userProvider.get().getIsAdministrator()) {
                //不是管理员把用户权限查出来
                Object hrmsAttendanceCheckinoptionCcObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckinoptionCcQueryWrapper, hrmsAttendanceCheckinoptionCcPagination.getMenuId(), "hrmsAttendanceCheckinoptionCc"));
                if(ObjectUtil.isEmpty(hrmsAttendanceCheckinoptionCcObj)){
                    return new ArrayList<>();
                }
                hrmsAttendanceCheckinoptionCcQueryWrapper = (QueryWrapper<HrmsAttendanceCheckinoptionCcEntity>) hrmsAttendanceCheckinoptionCcObj;
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
            }
        }
        if (!isPc && appPermission) {
            //判断管理员
            if (!userProvider.get().getIsAdministrator()) {
                //不是管理员把用户权限查出来
                Object hrmsAttendanceCheckinoptionCcObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckinoptionCcQueryWrapper, hrmsAttendanceCheckinoptionCcPagination.getMenuId(), "hrmsAttendanceCheckinoptionCc"));
                if(ObjectUtil.isEmpty(hrmsAttendanceCheckinoptionCcObj)){
                    return new ArrayList<>();
                }
                hrmsAttendanceCheckinoptionCcQueryWrapper = (QueryWrapper<HrmsAttendanceCheckinoptionCcEntity>) hrmsAttendanceCheckinoptionCcObj;
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
            }
        }
        //输出条件
                            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getUserid())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                // Same LIKE filters as getList; when dataType is not "0" they still apply, and
                // only the paging is dropped.
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getUserid, hrmsAttendanceCheckinoptionCcPagination.getUserid());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcWorkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcWorkSec, hrmsAttendanceCheckinoptionCcPagination.getCcWorkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcOfworkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcOfworkSec, hrmsAttendanceCheckinoptionCcPagination.getCcOfworkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcRemindWorkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcRemindWorkSec, hrmsAttendanceCheckinoptionCcPagination.getCcRemindWorkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getCcRemindOfworkSec())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getCcRemindOfworkSec, hrmsAttendanceCheckinoptionCcPagination.getCcRemindOfworkSec());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getFlexTime())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getFlexTime, hrmsAttendanceCheckinoptionCcPagination.getFlexTime());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getNoneedOffwork())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getNoneedOffwork, hrmsAttendanceCheckinoptionCcPagination.getNoneedOffwork());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getLimitAheadtime())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getLimitAheadtime, hrmsAttendanceCheckinoptionCcPagination.getLimitAheadtime());
            }
            if (StringUtil.isNotEmpty(hrmsAttendanceCheckinoptionCcPagination.getDt())) {
                hrmsAttendanceCheckinoptionCcNum = hrmsAttendanceCheckinoptionCcNum + 1;
                hrmsAttendanceCheckinoptionCcQueryWrapper.lambda().like(HrmsAttendanceCheckinoptionCcEntity::getDt, hrmsAttendanceCheckinoptionCcPagination.getDt());
            }
        if (AllIdList.size()>0){
        }
        //排序
        if(!StringUtil.isEmpty(hrmsAttendanceCheckinoptionCcPagination.getSidx())){
            try {
                String sidx = hrmsAttendanceCheckinoptionCcPagination.getSidx();
                HrmsAttendanceCheckinoptionCcEntity hrmsAttendanceCheckinoptionCcEntity = new HrmsAttendanceCheckinoptionCcEntity();
                // Same reflective lookup as getList: an unknown or inherited field name is caught
                // below and the rows come back unsorted.
                Field declaredField = hrmsAttendanceCheckinoptionCcEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // As in getList, anything but "asc" (case-insensitive) gives descending order, and
                // a null sort leaves the result unsorted.
                if ("asc".equals(hrmsAttendanceCheckinoptionCcPagination.getSort().toLowerCase())) {
                    hrmsAttendanceCheckinoptionCcQueryWrapper = hrmsAttendanceCheckinoptionCcQueryWrapper.orderByAsc(value);
                } else {
                    hrmsAttendanceCheckinoptionCcQueryWrapper = hrmsAttendanceCheckinoptionCcQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        //列表
        if("0".equals(dataType)){
            // "0".equals(dataType) is written this way round so that a null dataType reaches the
            // unpaged branch instead of throwing; only the exact string "0" gives paging.
            if ((total>0 && AllIdList.size()>0) || total==0){
                // Paging follows the same 1-based rule as getList, with the total counted over all
                // filtered rows.
                Page<HrmsAttendanceCheckinoptionCcEntity> page = new Page(hrmsAttendanceCheckinoptionCcPagination.getCurrentPage(), hrmsAttendanceCheckinoptionCcPagination.getPageSize());
                IPage<HrmsAttendanceCheckinoptionCcEntity> userIPage = this.page(page, hrmsAttendanceCheckinoptionCcQueryWrapper);
                return hrmsAttendanceCheckinoptionCcPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<HrmsAttendanceCheckinoptionCcEntity> list = new ArrayList<>();
                return hrmsAttendanceCheckinoptionCcPagination.setData(list,list.size());
            }
        }else{
            // Any dataType other than "0", null included, returns every row matching the
            // permission, filters and sort in one unpaged query. For example, dataType "1" with a
            // blank pagination object returns all visible rows, and setData is not called.
            return this.list(hrmsAttendanceCheckinoptionCcQueryWrapper);
        }
    }

    @Override
    public HrmsAttendanceCheckinoptionCcEntity getInfo(String id){
        // Looks up a record by equality on its id. getOne with a wrapper throws when more than one
        // row matches and gives null when none does, so callers must expect null for an unknown
        // id.
        QueryWrapper<HrmsAttendanceCheckinoptionCcEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceCheckinoptionCcEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsAttendanceCheckinoptionCcEntity entity){
        // save inserts the entity as one new row.
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsAttendanceCheckinoptionCcEntity entity){
        // updateById finds the row by the id stored inside the entity, so that id must be set on
        // the entity before the call. It returns true when at least one row was changed.
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsAttendanceCheckinoptionCcEntity entity){
    }

}
