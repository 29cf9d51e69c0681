/*
 * Serves salary-level change records through MyBatis-Plus. getList and getTypeList build one
 * QueryWrapper step by step, add an applicant filter and a sort order, and then either page or
 * list it. getInfo, create, update and delete map straight onto the inherited by-id helpers. The
 * sort step looks up the requested field name by reflection and orders by the column named in that
 * field's TableField annotation. When that lookup fails, it falls back to newest creation time
 * first.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsManagerSalaryLevelEntity;
import com.zenrelix.hrms.mapper.HrmsManagerSalaryLevelMapper;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelChangePagination;
import com.zenrelix.hrms.service.HrmsManagerSalaryLevelChangeService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 薪等变动
 *
 */
@Service
public class HrmsManagerSalaryLevelChangeServiceImpl extends ServiceImpl<HrmsManagerSalaryLevelMapper, HrmsManagerSalaryLevelEntity> implements HrmsManagerSalaryLevelChangeService {
    /**
     * Gives the list queries access to the logged-in user.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds a per-menu data-scope condition that can replace a list query's wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of records, filtered by applicant when the pagination carries an applicant
     * id and sorted by the rule at the sort step. The page total reaches the caller through the
     * pagination's setData.
     */
    @Override
    public List<HrmsManagerSalaryLevelEntity> getList(HrmsManagerSalaryLevelChangePagination oahrsalarylevechangePagination) {
        userProvider.get().getUserId();
        List<String> authorityList = new ArrayList<>();
        int total = 0;
        int oahrsalarylevechangeNum = 0;
        QueryWrapper<HrmsManagerSalaryLevelEntity> oahrsalarylevechangeQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;

        // Only a jsbos-origin header exactly equal to "pc" picks the desktop branch; any other
        // value picks the app branch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission) {
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsalarylevechangeObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsalarylevechangeQueryWrapper, oahrsalarylevechangePagination.getMenuId(), "oahrsalarylevechange"));
                if (ObjectUtil.isEmpty(oahrsalarylevechangeObj)) {
                    return new ArrayList<>();
                }
                oahrsalarylevechangeQueryWrapper = (QueryWrapper<HrmsManagerSalaryLevelEntity> ) oahrsalarylevechangeObj;
                oahrsalarylevechangeNum ++;
            }
        }
        if(!isPc&&appPermission){
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsalarylevechangeObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsalarylevechangeQueryWrapper, oahrsalarylevechangePagination.getMenuId(), "oahrsalarylevechange"));
                if (ObjectUtil.isEmpty(oahrsalarylevechangeObj)) {
                    return new ArrayList<>();
                }
                oahrsalarylevechangeQueryWrapper = (QueryWrapper<HrmsManagerSalaryLevelEntity> ) oahrsalarylevechangeObj;
                oahrsalarylevechangeNum ++;
            }
        }
        // A null or empty applicant id adds no condition, so rows of every applicant stay in the
        // result.
        if(StringUtils.isNotEmpty(oahrsalarylevechangePagination.getApplyUserId())){
            oahrsalarylevechangeNum ++;
            oahrsalarylevechangeQueryWrapper.lambda().eq(HrmsManagerSalaryLevelEntity::getApplyUserId,oahrsalarylevechangePagination.getApplyUserId());
        }
        //按ID列表过滤
        if(authorityList.size()>0){
            oahrsalarylevechangeQueryWrapper.lambda().in(HrmsManagerSalaryLevelEntity::getId,authorityList);
        }
        // With no sort field, the most recently created records come first.
        if (StringUtils.isEmpty(oahrsalarylevechangePagination.getSidx())) {
            oahrsalarylevechangeQueryWrapper.lambda().orderByDesc(HrmsManagerSalaryLevelEntity::getCreatorTime);
        }else{
            try {
                String sidx = oahrsalarylevechangePagination.getSidx();
                HrmsManagerSalaryLevelEntity oahrsalarylevechangeEntity = new HrmsManagerSalaryLevelEntity();
                // The sort value must be the entity's Java field name; a column name or an unknown
                // name throws NoSuchFieldException and lands in the catch below.
                Field declaredField = oahrsalarylevechangeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without a TableField annotation makes getAnnotation return null, and the
                // NullPointerException that follows is caught below like an unknown name.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc" in any letter case sorts ascending, and any other value sorts
                // descending. A null sort throws before any ORDER BY is added, so the fallback
                // becomes the only order.
                oahrsalarylevechangeQueryWrapper = "asc".equals(oahrsalarylevechangePagination.getSort().toLowerCase())?oahrsalarylevechangeQueryWrapper.orderByAsc(value):oahrsalarylevechangeQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Fallback for an unknown field, an unannotated field or a null sort; it matches
                // the default order.
                oahrsalarylevechangeQueryWrapper.lambda().orderByDesc(HrmsManagerSalaryLevelEntity::getCreatorTime);
            }
        }
        if((total>0&&authorityList.size()>0)||total==0){
            // MyBatis-Plus page numbers start at 1, so currentPage 2 with pageSize 20 fetches rows
            // 21 to 40 of the ordered result. The page query also counts all matching rows for the
            // total.
            Page<HrmsManagerSalaryLevelEntity> page = new Page<>(oahrsalarylevechangePagination.getCurrentPage(), oahrsalarylevechangePagination.getPageSize());
            IPage<HrmsManagerSalaryLevelEntity> userIPage = this.page(page,oahrsalarylevechangeQueryWrapper);
            // setData receives this page's rows and the full match count, and the list it returns
            // is what the caller gets.
            return oahrsalarylevechangePagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<HrmsManagerSalaryLevelEntity> list = new ArrayList<>();
            return oahrsalarylevechangePagination.setData(list,list.size());
        }
    }

    /**
     * Builds the same filtered, sorted query as getList. dataType "0" returns one page through
     * setData; any other value returns every matching row unpaged.
     */
    @Override
    public List<HrmsManagerSalaryLevelEntity> getTypeList(HrmsManagerSalaryLevelChangePagination oahrsalarylevechangePagination, String dataType) {
        userProvider.get().getUserId();
        List<String> authorityList = new ArrayList<>();
        int total = 0;
        int oahrsalarylevechangeNum = 0;
        QueryWrapper<HrmsManagerSalaryLevelEntity> oahrsalarylevechangeQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;

        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission) {
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsalarylevechangeObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsalarylevechangeQueryWrapper, oahrsalarylevechangePagination.getMenuId(), "oahrsalarylevechange"));
                if (ObjectUtil.isEmpty(oahrsalarylevechangeObj)) {
                    return new ArrayList<>();
                }
                oahrsalarylevechangeQueryWrapper = (QueryWrapper<HrmsManagerSalaryLevelEntity> ) oahrsalarylevechangeObj;
                oahrsalarylevechangeNum ++;
            }
        }
        if(!isPc&&appPermission){
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsalarylevechangeObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsalarylevechangeQueryWrapper, oahrsalarylevechangePagination.getMenuId(), "oahrsalarylevechange"));
                if (ObjectUtil.isEmpty(oahrsalarylevechangeObj)) {
                    return new ArrayList<>();
                }
                oahrsalarylevechangeQueryWrapper = (QueryWrapper<HrmsManagerSalaryLevelEntity> ) oahrsalarylevechangeObj;
                oahrsalarylevechangeNum ++;
            }
        }
        // Same applicant filter as getList; an empty applicant id leaves it out.
        if(StringUtils.isNotEmpty(oahrsalarylevechangePagination.getApplyUserId())){
            oahrsalarylevechangeNum ++;
            oahrsalarylevechangeQueryWrapper.lambda().eq(HrmsManagerSalaryLevelEntity::getApplyUserId,oahrsalarylevechangePagination.getApplyUserId());
        }
        //按ID列表过滤
        if(authorityList.size()>0){
            oahrsalarylevechangeQueryWrapper.lambda().in(HrmsManagerSalaryLevelEntity::getId,authorityList);
        }
        // Same sort rule as getList: a valid annotated field name orders by its column, anything
        // else falls back to newest first.
        if (StringUtils.isEmpty(oahrsalarylevechangePagination.getSidx())) {
            oahrsalarylevechangeQueryWrapper.lambda().orderByDesc(HrmsManagerSalaryLevelEntity::getCreatorTime);
        }else{
            try {
                String sidx = oahrsalarylevechangePagination.getSidx();
                HrmsManagerSalaryLevelEntity oahrsalarylevechangeEntity = new HrmsManagerSalaryLevelEntity();
                Field declaredField = oahrsalarylevechangeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oahrsalarylevechangeQueryWrapper = "asc".equals(oahrsalarylevechangePagination.getSort().toLowerCase())?oahrsalarylevechangeQueryWrapper.orderByAsc(value):oahrsalarylevechangeQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oahrsalarylevechangeQueryWrapper.lambda().orderByDesc(HrmsManagerSalaryLevelEntity::getCreatorTime);
            }
        }
        // Comparing from the literal keeps a null dataType from throwing; null then counts as a
        // request for all rows.
        if (("0").equals(dataType)){
            //分页
            if((total>0&&authorityList.size()>0)||total==0){
                // Same 1-based paging as getList, with the total reported through setData.
                Page<HrmsManagerSalaryLevelEntity> page = new Page<>(oahrsalarylevechangePagination.getCurrentPage(), oahrsalarylevechangePagination.getPageSize());
                IPage<HrmsManagerSalaryLevelEntity> userIPage = this.page(page,oahrsalarylevechangeQueryWrapper);
                return oahrsalarylevechangePagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<HrmsManagerSalaryLevelEntity> list = new ArrayList<>();
                return oahrsalarylevechangePagination.setData(list,list.size());
            }
        }else{
            //全部
            return this.list(oahrsalarylevechangeQueryWrapper);
        }
    }

    /**
     * Looks up one record by primary key. getOne returns null when nothing matches and, under its
     * default setting, throws when more than one row does.
     */
    @Override
    public HrmsManagerSalaryLevelEntity getInfo(String id) {
        QueryWrapper<HrmsManagerSalaryLevelEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsManagerSalaryLevelEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsManagerSalaryLevelEntity entity) {
        // The boolean from save is dropped, so callers get no success flag from create.
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsManagerSalaryLevelEntity entity) {
        // The id argument overwrites any id already on the entity, so the row updated is the one
        // the caller names. The result tells whether updateById changed a row.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsManagerSalaryLevelEntity entity) {
        // A null entity is ignored; otherwise only its id is used, and the result of removeById is
        // not reported.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }
}
