/*
 * Serves attendance-user rows through MyBatis-Plus, filtered, sorted and paged from a pagination
 * object. getList and getTypeList build one QueryWrapper in the same order: an optional
 * data-permission condition, then substring filters on name and userid, then an ORDER BY found by
 * reflection on the entity's @TableField annotations. getList always pages, while getTypeList
 * pages only when dataType is "0". The other methods are a single-row lookup by userid and an
 * insert and update through the inherited ServiceImpl operations.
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
import com.zenrelix.hrms.mapper.HrmsAttendanceUserMapper;
import com.zenrelix.hrms.model.hrmsattendanceuser.HrmsAttendanceUserPagination;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose inherited ServiceImpl supplies page, list, getOne, save and updateById against
 * HrmsAttendanceUserMapper.
 */
@Service
public class HrmsAttendanceUserServiceImpl extends ServiceImpl<HrmsAttendanceUserMapper, HrmsAttendanceUserEntity> implements HrmsAttendanceUserService {

    /**
     * Source of the current user, whose administrator flag lets both list methods skip the
     * data-permission condition.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns the wrapper, a menu id and the resource key "hrmsAttendanceUser" into the
     * permission-bearing wrapper that the list queries then use.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of rows that match the pagination's name and userid filters, ordered by
     * sidx and sort when sidx resolves to a mapped column; the page's records and total go to
     * setData, and its result is returned.
     */
    @Override
    public List<HrmsAttendanceUserEntity> getList(HrmsAttendanceUserPagination hrmsAttendanceUserPagination) {
        userProvider.get().getUserId();

        List<String>  AllIdList = new ArrayList<>();
        //定义一个变量，判断是否拥有权限
        int total = 0;
        //定义一个变量，判断是否拥有列表权限
        int hrmsAttendanceUserNum = 0;

        // Every filter and order below is added to this wrapper, and a permission branch may swap
        // it for the wrapper that getCondition returns, so later conditions are appended to that
        // one.
        QueryWrapper<HrmsAttendanceUserEntity> hrmsAttendanceUserQueryWrapper = new QueryWrapper<>();
        //判断pc端是否存在数据权限
        boolean pcPermission = false;
        //判断app端是否存在数据权限
        boolean appPermission = false;
        // Only the exact value "pc" selects the PC branch, and any other header value takes the
        // app branch.
        boolean isPc =  ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断是否是pc端
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            Object hrmsAttendanceUserObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceUserQueryWrapper, hrmsAttendanceUserPagination.getMenuId(), "hrmsAttendanceUser"));
            if(ObjectUtil.isEmpty(hrmsAttendanceUserObj)){
                //因为权限配置为指定用户，但是用户ID查询数据为空
                return new ArrayList<>();
            }
            // The cast assumes getCondition hands back the same kind of wrapper it was given, and
            // the name, userid and sort conditions then build on it.
            hrmsAttendanceUserQueryWrapper=(QueryWrapper<HrmsAttendanceUserEntity>) hrmsAttendanceUserObj;
            hrmsAttendanceUserNum++;
        }

        //判断是否是app端
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object hrmsAttendanceUserObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceUserQueryWrapper,hrmsAttendanceUserPagination.getMenuId(),"hrmsAttendanceUser"));
            if(ObjectUtil.isEmpty(hrmsAttendanceUserObj)){
                return new ArrayList<>();
            }
            hrmsAttendanceUserQueryWrapper=(QueryWrapper<HrmsAttendanceUserEntity>) hrmsAttendanceUserObj;
            hrmsAttendanceUserNum++;
        }




        //判断名称
        if(StringUtil.isNotEmpty(hrmsAttendanceUserPagination.getName())){
            hrmsAttendanceUserNum++;
            // like wraps the value in % on both sides, so the name "an" matches "Dan" and "Jane",
            // and a null or empty name adds no condition.
            hrmsAttendanceUserQueryWrapper.lambda().like(HrmsAttendanceUserEntity::getName, hrmsAttendanceUserPagination.getName());
        }

        //判断用户ID
        if(StringUtil.isNotEmpty(hrmsAttendanceUserPagination.getUserid())){
            hrmsAttendanceUserNum++;
            // userid is also a substring match, so "12" matches "312" and "1250", while getInfo
            // matches userid exactly.
            hrmsAttendanceUserQueryWrapper.lambda().like(HrmsAttendanceUserEntity::getUserid, hrmsAttendanceUserPagination.getUserid());
        }

        if(AllIdList.size() >0) {
        }

        //如果排序字段不为空
        if(!StringUtil.isEmpty(hrmsAttendanceUserPagination.getSidx())){
            // sidx must name a field declared on the entity class itself. An unknown name is
            // caught below, and the query then runs without ORDER BY. A known field without
            // @TableField, or a null sort, is caught the same way.
            try {
                String sidx = hrmsAttendanceUserPagination.getSidx();
                HrmsAttendanceUserEntity hrmsAttendanceUserEntity = new HrmsAttendanceUserEntity();
                // 获取该对象的Class对象
                Class<?> clazz = hrmsAttendanceUserEntity.getClass();
                // 获取Class对象中指定名称的字段
                Field field = clazz.getDeclaredField(sidx);
                // 设置字段为可访问的
                field.setAccessible(true);
                // value is the column name taken from the field's @TableField, so the ORDER BY
                // uses the database column rather than the Java field name.
                String value = field.getAnnotation(TableField.class).value();
                //排序方式
                if("asc".equals(hrmsAttendanceUserPagination.getSort().toLowerCase())){
                    // sort is lower-cased before the comparison, so "ASC" and "asc" sort
                    // ascending, and any other value, such as "desc" or "up", sorts descending.
                    hrmsAttendanceUserQueryWrapper= hrmsAttendanceUserQueryWrapper.orderByAsc(value);
                }else{
                    hrmsAttendanceUserQueryWrapper= hrmsAttendanceUserQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // After the trace is printed, the query keeps any filters but gets no ORDER BY, so
                // row order is left to the database.
                e.printStackTrace();
            }
        }

        //判断数据量是不是大于0，大于0则使用数据权限判断
        if((total>0 && AllIdList.size() > 0) || total==0) {
            // total stays 0 here, so the test above holds and this branch runs; with currentPage 2
            // and pageSize 20, page returns rows 21 to 40 and getTotal gives the full match count.
            Page<HrmsAttendanceUserEntity> page = new Page<>(hrmsAttendanceUserPagination.getCurrentPage(), hrmsAttendanceUserPagination.getPageSize());
            IPage<HrmsAttendanceUserEntity> userIPage = this.page(page, hrmsAttendanceUserQueryWrapper);
            return hrmsAttendanceUserPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<HrmsAttendanceUserEntity> list= new ArrayList<>();
            return hrmsAttendanceUserPagination.setData(list,list.size());
        }
    }

    /**
     * Builds the same wrapper as getList; dataType "0" returns one page through setData, and any
     * other value, null included, returns every matching row with no paging.
     */
    @Override
    public List<HrmsAttendanceUserEntity> getTypeList(HrmsAttendanceUserPagination hrmsAttendanceUserPagination, String dataType) {
        userProvider.get().getUserId();

        List<String>  AllIdList = new ArrayList<>();
        //定义一个变量，判断是否拥有权限
        int total = 0;
        //定义一个变量，判断是否拥有列表权限
        int hrmsAttendanceUserNum = 0;

        QueryWrapper<HrmsAttendanceUserEntity> hrmsAttendanceUserQueryWrapper = new QueryWrapper<>();
        //判断pc端是否存在数据权限
        boolean pcPermission = false;
        //判断app端是否存在数据权限
        boolean appPermission = false;
        boolean isPc =  ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断是否是pc端
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            Object hrmsAttendanceUserObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceUserQueryWrapper, hrmsAttendanceUserPagination.getMenuId(), "hrmsAttendanceUser"));
            if(ObjectUtil.isEmpty(hrmsAttendanceUserObj)){
                //因为权限配置为指定用户，但是用户ID查询数据为空
                return new ArrayList<>();
            }
            hrmsAttendanceUserQueryWrapper=(QueryWrapper<HrmsAttendanceUserEntity>) hrmsAttendanceUserObj;
            hrmsAttendanceUserNum++;
        }

        //判断是否是app端
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object hrmsAttendanceUserObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceUserQueryWrapper,hrmsAttendanceUserPagination.getMenuId(),"hrmsAttendanceUser"));
            if(ObjectUtil.isEmpty(hrmsAttendanceUserObj)){
                return new ArrayList<>();
            }
            hrmsAttendanceUserQueryWrapper=(QueryWrapper<HrmsAttendanceUserEntity>) hrmsAttendanceUserObj;
            hrmsAttendanceUserNum++;
        }




        //判断名称
        if(StringUtil.isNotEmpty(hrmsAttendanceUserPagination.getName())){
            hrmsAttendanceUserNum++;
            hrmsAttendanceUserQueryWrapper.lambda().like(HrmsAttendanceUserEntity::getName, hrmsAttendanceUserPagination.getName());
        }

        //判断用户ID
        if(StringUtil.isNotEmpty(hrmsAttendanceUserPagination.getUserid())){
            hrmsAttendanceUserNum++;
            hrmsAttendanceUserQueryWrapper.lambda().like(HrmsAttendanceUserEntity::getUserid, hrmsAttendanceUserPagination.getUserid());
        }

        if(AllIdList.size() >0) {
        }

        //如果排序字段不为空
        if(!StringUtil.isEmpty(hrmsAttendanceUserPagination.getSidx())){
            try {
                String sidx = hrmsAttendanceUserPagination.getSidx();
                HrmsAttendanceUserEntity hrmsAttendanceUserEntity = new HrmsAttendanceUserEntity();
                // 获取该对象的Class对象
                Class<?> clazz = hrmsAttendanceUserEntity.getClass();
                // 获取Class对象中指定名称的字段
                Field field = clazz.getDeclaredField(sidx);
                // 设置字段为可访问的
                field.setAccessible(true);
                String value = field.getAnnotation(TableField.class).value();
                //排序方式
                if("asc".equals(hrmsAttendanceUserPagination.getSort().toLowerCase())){
                    hrmsAttendanceUserQueryWrapper= hrmsAttendanceUserQueryWrapper.orderByAsc(value);
                }else{
                    hrmsAttendanceUserQueryWrapper= hrmsAttendanceUserQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        // The literal comes first, so a null dataType falls through to the unpaged list instead of
        // throwing.
        if ("0".equals(dataType)) {
             //判断数据量是不是大于0，大于0则使用数据权限判断
            if((total>0 && AllIdList.size() > 0) || total==0) {
                Page<HrmsAttendanceUserEntity> page = new Page<>(hrmsAttendanceUserPagination.getCurrentPage(), hrmsAttendanceUserPagination.getPageSize());
                IPage<HrmsAttendanceUserEntity> userIPage = this.page(page, hrmsAttendanceUserQueryWrapper);
                return hrmsAttendanceUserPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<HrmsAttendanceUserEntity> list= new ArrayList<>();
                return hrmsAttendanceUserPagination.setData(list,list.size());
            }
        }else{
            // list applies the same filters and ORDER BY without page bounds, so the size of the
            // result grows with the table.
            return this.list(hrmsAttendanceUserQueryWrapper);
        }
    }


    /**
     * Matches the argument against the userid column, not the primary key; getOne expects at most
     * one match and fails if several rows share the userid.
     */
    @Override
    public HrmsAttendanceUserEntity getInfo(String id) {
        QueryWrapper<HrmsAttendanceUserEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceUserEntity::getUserid, id);
        return  this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsAttendanceUserEntity entity){
        this.save(entity);
    }

    /**
     * The row updated is picked by the primary key already set on entity, and the return value is
     * updateById's success flag.
     */
    @Override
    public boolean update(String id, HrmsAttendanceUserEntity entity){
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsAttendanceUserEntity entity){
    }

}
