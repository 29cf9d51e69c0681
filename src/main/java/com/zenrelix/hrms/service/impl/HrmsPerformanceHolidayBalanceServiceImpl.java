/*
 * Runs list, lookup and single-row write operations over HrmsPerformanceHolidayBalanceEntity rows,
 * on top of MyBatis-Plus ServiceImpl. getList and getTypeList build one QueryWrapper step by step:
 * optional permission conditions from AuthorizeService, then substring filters read from the
 * pagination object, then an optional ORDER BY resolved through the entity's @TableField
 * annotation, and finally a paged or unpaged query. getList can also narrow rows to one company by
 * first fetching that company's user ids through HrmsAttendanceUserService. getListByCdate is a
 * separate exact-match lookup on cdate with an optional set of user ids.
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
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceHolidayBalanceMapper;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalancePagination;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each request builds its own QueryWrapper inside the method, so the only state shared between
 * calls is the three injected collaborators.
 */
@Service
public class HrmsPerformanceHolidayBalanceServiceImpl extends ServiceImpl<HrmsPerformanceHolidayBalanceMapper, HrmsPerformanceHolidayBalanceEntity> implements HrmsPerformanceHolidayBalanceService {

    /**
     * Supplies the current user; the list methods read its administrator flag, and administrators
     * bypass the permission blocks.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and a resource key into extra query conditions for non-administrators.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used only by the company filter in getList, to map a company id to the user ids of its
     * attendance users.
     */
    @Autowired
    private HrmsAttendanceUserService hrmsAttendanceUserService;

    /**
     * 列表
     *
     * @param hrmsPerformanceHolidayBalancePagination
     * @return
     */
    @Override
    public List<HrmsPerformanceHolidayBalanceEntity> getList(HrmsPerformanceHolidayBalancePagination hrmsPerformanceHolidayBalancePagination) {
        // Builds the filtered, sorted query and returns one page of it, so the size of the result
        // is bounded by pageSize and the overall count comes from the page query.
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();

        int total = 0;
        int hrmsPerformanceHolidayBalanceNum = 0;

        QueryWrapper<HrmsPerformanceHolidayBalanceEntity> hrmsPerformanceHolidayBalanceQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;

        boolean appPermission = false;

        // The literal is on the left of equals, so a request without this header gives false
        // instead of a NullPointerException and is handled by the app branch.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));

        //权限--pc
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The service receives the current wrapper and hands back the wrapper to use. An empty
            // result ends the call with an empty list before any database query, and otherwise the
            // returned object replaces the local wrapper.
            Object hrmsPerformanceHolidayBalanceObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalanceQueryWrapper, hrmsPerformanceHolidayBalancePagination.getMenuId(), "hrmsPerformanceHolidayBalance"));
            if(ObjectUtil.isEmpty(hrmsPerformanceHolidayBalanceObj)) {
                return new ArrayList<>();
            }

            hrmsPerformanceHolidayBalanceQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalanceEntity>) hrmsPerformanceHolidayBalanceObj;
            hrmsPerformanceHolidayBalanceNum++;
        }

        //权限--app
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceHolidayBalanceObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalanceQueryWrapper, hrmsPerformanceHolidayBalancePagination.getMenuId(), "hrmsPerformanceHolidayBalance"));
            if(ObjectUtil.isEmpty(hrmsPerformanceHolidayBalanceObj)) {
                return new ArrayList<>();
            }

            hrmsPerformanceHolidayBalanceQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalanceEntity>) hrmsPerformanceHolidayBalanceObj;
            hrmsPerformanceHolidayBalanceNum++;
        }

        //公司
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getCompanyId())) {
            hrmsPerformanceHolidayBalanceNum++;
            QueryWrapper<HrmsAttendanceUserEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(HrmsAttendanceUserEntity::getCompanyId, hrmsPerformanceHolidayBalancePagination.getCompanyId());
            List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list(queryWrapper);
            List<String> stringList = userEntities.stream().map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
            // If the company has no attendance users, an empty page is returned without querying.
            if (ObjectUtil.isNotEmpty(stringList)){
                hrmsPerformanceHolidayBalanceQueryWrapper.lambda().in(HrmsPerformanceHolidayBalanceEntity::getUserid, stringList);
            } else {
                List<HrmsPerformanceHolidayBalanceEntity> list = new ArrayList<>();
                return hrmsPerformanceHolidayBalancePagination.setData(list,list.size());
            }
        }
        //用户
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getUserid())){
            hrmsPerformanceHolidayBalanceNum++;
            // MyBatis-Plus like wraps the value as %value%, so this is a substring match: a filter
            // of "12" also matches "112" and "1203".
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getUserid,hrmsPerformanceHolidayBalancePagination.getUserid());
        }

        //姓名
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getName())){
            hrmsPerformanceHolidayBalanceNum++;
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getName,hrmsPerformanceHolidayBalancePagination.getName());
        }

        //日期
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getCdate())){
            hrmsPerformanceHolidayBalanceNum++;
            // Also a substring match, so part of the stored cdate text is enough to select rows;
            // getListByCdate instead needs the whole value to match.
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getCdate,hrmsPerformanceHolidayBalancePagination.getCdate());
        }

        //属性值
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getAttrsValue())){
            hrmsPerformanceHolidayBalanceNum++;
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getAttrsValue,hrmsPerformanceHolidayBalancePagination.getAttrsValue());
        }

        //年假周期开始
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getNjPeriodBegin())){
            hrmsPerformanceHolidayBalanceNum++;
            // All filters before this one are ANDed onto the same wrapper, so every filter given
            // must hold for a row to be returned.
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getNjPeriodBegin,hrmsPerformanceHolidayBalancePagination.getNjPeriodBegin());
        }


        if(AllIdList.size() > 0) {
        }
        //排序
        if(!StringUtil.isEmpty(hrmsPerformanceHolidayBalancePagination.getSidx())) {
            try {
                String sidx = hrmsPerformanceHolidayBalancePagination.getSidx();
                HrmsPerformanceHolidayBalanceEntity hrmsPerformanceHolidayBalanceEntity = new HrmsPerformanceHolidayBalanceEntity();
                // getDeclaredField looks only at fields declared on the entity class itself, so a
                // sidx naming a field of a superclass or a misspelt name throws
                // NoSuchFieldException.
                Field field = hrmsPerformanceHolidayBalanceEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                // The field's @TableField value is the column name put into ORDER BY, so the
                // client never supplies raw SQL here; a field without it is caught below too.
                String value = annotation.value();
                // A null sort is caught below too. Any value other than "asc", in
                // any case, sorts descending.
                hrmsPerformanceHolidayBalanceQueryWrapper = "asc".equals(hrmsPerformanceHolidayBalancePagination.getSort().toLowerCase())
                        ? hrmsPerformanceHolidayBalanceQueryWrapper.orderByAsc(value)
                        : hrmsPerformanceHolidayBalanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // After a failed sort lookup the exception is only printed, and the query still
                // runs, just without an ORDER BY.
                e.printStackTrace();
            }
        }
        if(total > 0 && AllIdList.size() > 0 || total == 0) {
            // The page number and size come straight from the pagination object; MyBatis-Plus page
            // runs a count query and a limited select, and getTotal carries the full match count,
            // not the page size.
            IPage<HrmsPerformanceHolidayBalanceEntity> userPage = new Page(hrmsPerformanceHolidayBalancePagination.getCurrentPage(), hrmsPerformanceHolidayBalancePagination.getPageSize());
            IPage<HrmsPerformanceHolidayBalanceEntity> userIPage= this.page(userPage, hrmsPerformanceHolidayBalanceQueryWrapper);
            return hrmsPerformanceHolidayBalancePagination.setData(userIPage.getRecords(),userIPage.getTotal());

        }else{
            List<HrmsPerformanceHolidayBalanceEntity> list = new ArrayList<>();
            return hrmsPerformanceHolidayBalancePagination.setData(list,list.size());
        }
    }

    /**
     * 列表
     *
     * @param hrmsPerformanceHolidayBalancePagination
     * @return
     */
    @Override
    public List<HrmsPerformanceHolidayBalanceEntity> getTypeList(HrmsPerformanceHolidayBalancePagination hrmsPerformanceHolidayBalancePagination,String dataType) {
        // Same filtering and sorting as getList, minus the company filter; dataType then picks
        // between one page and every matching row.
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();

        int total = 0;
        int hrmsPerformanceHolidayBalanceNum = 0;

        QueryWrapper<HrmsPerformanceHolidayBalanceEntity> hrmsPerformanceHolidayBalanceQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;

        boolean appPermission = false;

        // A missing or different header value counts as not pc, so the app permission branch is
        // the one considered.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));

        //权限--pc
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // An empty permission result returns an empty list, so the caller cannot tell "no
            // rights" apart from "no matching rows".
            Object hrmsPerformanceHolidayBalanceObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalanceQueryWrapper, hrmsPerformanceHolidayBalancePagination.getMenuId(), "hrmsPerformanceHolidayBalance"));
            if(ObjectUtil.isEmpty(hrmsPerformanceHolidayBalanceObj)) {
                return new ArrayList<>();
            }

            hrmsPerformanceHolidayBalanceQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalanceEntity>) hrmsPerformanceHolidayBalanceObj;
            hrmsPerformanceHolidayBalanceNum++;
        }

        //权限--app
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceHolidayBalanceObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalanceQueryWrapper, hrmsPerformanceHolidayBalancePagination.getMenuId(), "hrmsPerformanceHolidayBalance"));
            if(ObjectUtil.isEmpty(hrmsPerformanceHolidayBalanceObj)) {
                return new ArrayList<>();
            }

            hrmsPerformanceHolidayBalanceQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalanceEntity>) hrmsPerformanceHolidayBalanceObj;
            hrmsPerformanceHolidayBalanceNum++;
        }


        //用户
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getUserid())){
            hrmsPerformanceHolidayBalanceNum++;
            // Substring match, as in getList: a partial user id selects every row whose userid
            // contains it.
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getUserid,hrmsPerformanceHolidayBalancePagination.getUserid());
        }

        //姓名
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getName())){
            hrmsPerformanceHolidayBalanceNum++;
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getName,hrmsPerformanceHolidayBalancePagination.getName());
        }

        //日期
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getCdate())){
            hrmsPerformanceHolidayBalanceNum++;
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getCdate,hrmsPerformanceHolidayBalancePagination.getCdate());
        }

        //属性值
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getAttrsValue())){
            hrmsPerformanceHolidayBalanceNum++;
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getAttrsValue,hrmsPerformanceHolidayBalancePagination.getAttrsValue());
        }

        //年假周期开始
        if(StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePagination.getNjPeriodBegin())){
            hrmsPerformanceHolidayBalanceNum++;
            hrmsPerformanceHolidayBalanceQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceEntity::getNjPeriodBegin,hrmsPerformanceHolidayBalancePagination.getNjPeriodBegin());
        }

        if(AllIdList.size() > 0) {
        }
        //排序
        if(!StringUtil.isEmpty(hrmsPerformanceHolidayBalancePagination.getSidx())) {
            try {
                String sidx = hrmsPerformanceHolidayBalancePagination.getSidx();
                HrmsPerformanceHolidayBalanceEntity hrmsPerformanceHolidayBalanceEntity = new HrmsPerformanceHolidayBalanceEntity();
                // As in getList, sidx must equal a field name declared on the entity; the field's
                // @TableField value, not sidx, is what reaches the ORDER BY.
                Field field = hrmsPerformanceHolidayBalanceEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String value = annotation.value();
                hrmsPerformanceHolidayBalanceQueryWrapper = "asc".equals(hrmsPerformanceHolidayBalancePagination.getSort().toLowerCase())
                        ? hrmsPerformanceHolidayBalanceQueryWrapper.orderByAsc(value)
                        : hrmsPerformanceHolidayBalanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Any failure here leaves the wrapper without ordering and the method goes on to
                // query.
                e.printStackTrace();
            }
        }
        // Only the exact string "0" selects paging; null, an empty string or any other value falls
        // to the unpaged branch.
        if("0".equals(dataType)){
            if(total > 0 && AllIdList.size() > 0 || total == 0) {
                IPage<HrmsPerformanceHolidayBalanceEntity> userPage = new Page(hrmsPerformanceHolidayBalancePagination.getCurrentPage(), hrmsPerformanceHolidayBalancePagination.getPageSize());
                // Count and records come from one page call, so records hold at most pageSize rows
                // while getTotal counts all matches.
                IPage<HrmsPerformanceHolidayBalanceEntity> userIPage= this.page(userPage, hrmsPerformanceHolidayBalanceQueryWrapper);
                return hrmsPerformanceHolidayBalancePagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<HrmsPerformanceHolidayBalanceEntity> list = new ArrayList<>();
                return hrmsPerformanceHolidayBalancePagination.setData(list,list.size());
            }
        }else{
           // Returns every row that meets the filters, with the sort applied but currentPage and
           // pageSize ignored, so the result size is bounded only by the data.
           return this.list(hrmsPerformanceHolidayBalanceQueryWrapper);
        }
    }

    @Override
    public HrmsPerformanceHolidayBalanceEntity getInfo(String id) {
        // Looks up one row by primary key; with no row for the id, MyBatis-Plus getById returns
        // null.
        return this.getById(id);
    }

    @Override
    public void create(HrmsPerformanceHolidayBalanceEntity entity) {
        // Inserts the entity as given; any id it needs is left to the entity's own mapping and the
        // database.
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsPerformanceHolidayBalanceEntity entity) {
        // The path id overrides any id in the body, so the row updated is always the one named by
        // id; a non-numeric id throws NumberFormatException before any database call.
        entity.setId(Integer.valueOf(id));
        // The boolean from updateById is passed back, so the caller can see whether a row was
        // changed; an id with no row gives false.
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsPerformanceHolidayBalanceEntity entity) {
        // Only the id of the passed entity is used; its other fields play no part in choosing the
        // row to delete.
        this.removeById(entity.getId());
    }

    @Override
    public List<HrmsPerformanceHolidayBalanceEntity> getListByCdate(String cdate, List<String> userids) {
        QueryWrapper<HrmsPerformanceHolidayBalanceEntity> queryWrapper = new QueryWrapper<>();
        // Exact equality on cdate, unlike the substring match in the list methods.
        queryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceEntity::getCdate, cdate);
        // A null or empty userids list adds no user condition, so every row with this cdate is
        // returned; with ids, rows are limited to those users.
        if (!ObjectUtil.isEmpty(userids)){
            queryWrapper.lambda().in(HrmsPerformanceHolidayBalanceEntity::getUserid, userids);
        }
        return this.list(queryWrapper);
    }
}
