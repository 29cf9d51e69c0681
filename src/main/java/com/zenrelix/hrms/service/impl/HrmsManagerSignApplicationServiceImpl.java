/*
 * Serves sign application records through MyBatis-Plus. getList and getTypeList build a
 * QueryWrapper from the pagination's search fields and sort request, then page or list it.
 * getCount counts rows under the caller's data-scope condition. getInfo, create, update and delete
 * map onto the inherited by-id helpers. Search fields combine with AND: type must match exactly,
 * while title and reason match as substrings. Sorting maps the requested Java field name to its
 * TableField column and falls back to descending id.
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
import com.zenrelix.hrms.entity.HrmsManagerSignApplicationEntity;
import com.zenrelix.hrms.mapper.HrmsManagerSignApplicationMapper;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationPagination;
import com.zenrelix.hrms.service.HrmsManagerSignApplicationService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 签呈申请单
 *
 */
@Service
public class HrmsManagerSignApplicationServiceImpl extends ServiceImpl<HrmsManagerSignApplicationMapper, HrmsManagerSignApplicationEntity> implements HrmsManagerSignApplicationService {
    /**
     * Gives the queries access to the logged-in user, including the administrator flag that
     * getCount checks.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies the data-scope condition that getCount, and the list methods' permission steps, use
     * to replace the wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of sign applications matching the non-empty search fields, ordered as
     * requested or by descending id. The total goes to the caller through setData.
     */
    @Override
    public List<HrmsManagerSignApplicationEntity> getList(HrmsManagerSignApplicationPagination oahrsignapplicationPagination) {
        userProvider.get().getUserId();
        List<String> authorityList = new ArrayList<>();
        int total = 0;
        int oahrsignapplicationNum = 0;
        QueryWrapper<HrmsManagerSignApplicationEntity> oahrsignapplicationQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;

        // The request origin header decides between the desktop and app permission branches; only
        // an exact "pc" counts as desktop.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission) {
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsignapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsignapplicationQueryWrapper, oahrsignapplicationPagination.getMenuId(), "oahrsignapplication"));
                if (ObjectUtil.isEmpty(oahrsignapplicationObj)) {
                    return new ArrayList<>();
                }
                oahrsignapplicationQueryWrapper = (QueryWrapper<HrmsManagerSignApplicationEntity> ) oahrsignapplicationObj;
                oahrsignapplicationNum ++;
            }
        }
        if(!isPc&&appPermission){
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsignapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsignapplicationQueryWrapper, oahrsignapplicationPagination.getMenuId(), "oahrsignapplication"));
                if (ObjectUtil.isEmpty(oahrsignapplicationObj)) {
                    return new ArrayList<>();
                }
                oahrsignapplicationQueryWrapper = (QueryWrapper<HrmsManagerSignApplicationEntity> ) oahrsignapplicationObj;
                oahrsignapplicationNum ++;
            }
        }
        // Each non-empty search field adds one more AND condition; the type has to match exactly.
        if(StringUtils.isNotEmpty(oahrsignapplicationPagination.getOaType())){
            oahrsignapplicationNum ++;
            oahrsignapplicationQueryWrapper.lambda().eq(HrmsManagerSignApplicationEntity::getOaType,oahrsignapplicationPagination.getOaType());
        }
        if(StringUtils.isNotEmpty(oahrsignapplicationPagination.getApplicationTitle())){
            oahrsignapplicationNum ++;
            // like wraps the value in % on both sides, so a title fragment such as part of a word
            // matches anywhere in the stored title.
            oahrsignapplicationQueryWrapper.lambda().like(HrmsManagerSignApplicationEntity::getApplicationTitle,oahrsignapplicationPagination.getApplicationTitle());
        }
        if(StringUtils.isNotEmpty(oahrsignapplicationPagination.getApplicationReason())){
            oahrsignapplicationNum ++;
            // Reason is matched the same way as title, as a substring anywhere in the stored
            // reason.
            oahrsignapplicationQueryWrapper.lambda().like(HrmsManagerSignApplicationEntity::getApplicationReason,oahrsignapplicationPagination.getApplicationReason());
        }
        //按ID列表过滤
        if(authorityList.size()>0){
            oahrsignapplicationQueryWrapper.lambda().in(HrmsManagerSignApplicationEntity::getId,authorityList);
        }
        // With no sort field, rows come in descending id order.
        if (StringUtils.isEmpty(oahrsignapplicationPagination.getSidx())) {
            oahrsignapplicationQueryWrapper.lambda().orderByDesc(HrmsManagerSignApplicationEntity::getId);
        }else{
            try {
                String sidx = oahrsignapplicationPagination.getSidx();
                HrmsManagerSignApplicationEntity oahrsignapplicationEntity = new HrmsManagerSignApplicationEntity();
                // The sort value must be the entity's Java field name; anything else throws
                // NoSuchFieldException and falls to the catch.
                Field declaredField = oahrsignapplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The database column comes from the field's TableField annotation; a field
                // without it gives a null annotation, and the NullPointerException is caught
                // below.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc" in any letter case sorts ascending, and every other value sorts
                // descending. A null sort throws before the order is added.
                oahrsignapplicationQueryWrapper = "asc".equals(oahrsignapplicationPagination.getSort().toLowerCase())?oahrsignapplicationQueryWrapper.orderByAsc(value):oahrsignapplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Fallback order for any failed sort lookup; it matches the default of descending
                // id.
                oahrsignapplicationQueryWrapper.lambda().orderByDesc(HrmsManagerSignApplicationEntity::getId);
            }
        }
        if((total>0&&authorityList.size()>0)||total==0){
            // Page numbers start at 1, so currentPage 3 with pageSize 10 returns rows 21 to 30 and
            // also counts every matching row.
            Page<HrmsManagerSignApplicationEntity> page = new Page<>(oahrsignapplicationPagination.getCurrentPage(), oahrsignapplicationPagination.getPageSize());
            IPage<HrmsManagerSignApplicationEntity> userIPage = this.page(page,oahrsignapplicationQueryWrapper);
            // The list returned by setData, given the rows and full count, is the method's result.
            return oahrsignapplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<HrmsManagerSignApplicationEntity> list = new ArrayList<>();
            return oahrsignapplicationPagination.setData(list,list.size());
        }
    }

    /**
     * Builds the same query as getList. dataType "0" returns one page via setData; any other
     * value, null included, returns all matching rows.
     */
    @Override
    public List<HrmsManagerSignApplicationEntity> getTypeList(HrmsManagerSignApplicationPagination oahrsignapplicationPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> authorityList = new ArrayList<>();
        int total = 0;
        int oahrsignapplicationNum = 0;
        QueryWrapper<HrmsManagerSignApplicationEntity> oahrsignapplicationQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;

        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission) {
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsignapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsignapplicationQueryWrapper, oahrsignapplicationPagination.getMenuId(), "oahrsignapplication"));
                if (ObjectUtil.isEmpty(oahrsignapplicationObj)) {
                    return new ArrayList<>();
                }
                oahrsignapplicationQueryWrapper = (QueryWrapper<HrmsManagerSignApplicationEntity> ) oahrsignapplicationObj;
                oahrsignapplicationNum ++;
            }
        }
        if(!isPc&&appPermission){
            if(!userProvider.get().getIsAdministrator()) {
                Object oahrsignapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oahrsignapplicationQueryWrapper, oahrsignapplicationPagination.getMenuId(), "oahrsignapplication"));
                if (ObjectUtil.isEmpty(oahrsignapplicationObj)) {
                    return new ArrayList<>();
                }
                oahrsignapplicationQueryWrapper = (QueryWrapper<HrmsManagerSignApplicationEntity> ) oahrsignapplicationObj;
                oahrsignapplicationNum ++;
            }
        }
        // Same exact-type, substring-title and substring-reason filters as getList.
        if(StringUtils.isNotEmpty(oahrsignapplicationPagination.getOaType())){
            oahrsignapplicationNum ++;
            oahrsignapplicationQueryWrapper.lambda().eq(HrmsManagerSignApplicationEntity::getOaType,oahrsignapplicationPagination.getOaType());
        }
        if(StringUtils.isNotEmpty(oahrsignapplicationPagination.getApplicationTitle())){
            oahrsignapplicationNum ++;
            oahrsignapplicationQueryWrapper.lambda().like(HrmsManagerSignApplicationEntity::getApplicationTitle,oahrsignapplicationPagination.getApplicationTitle());
        }
        if(StringUtils.isNotEmpty(oahrsignapplicationPagination.getApplicationReason())){
            oahrsignapplicationNum ++;
            oahrsignapplicationQueryWrapper.lambda().like(HrmsManagerSignApplicationEntity::getApplicationReason,oahrsignapplicationPagination.getApplicationReason());
        }
        //按ID列表过滤
        if(authorityList.size()>0){
            oahrsignapplicationQueryWrapper.lambda().in(HrmsManagerSignApplicationEntity::getId,authorityList);
        }
        // Same sort rule as getList, defaulting to descending id.
        if (StringUtils.isEmpty(oahrsignapplicationPagination.getSidx())) {
            oahrsignapplicationQueryWrapper.lambda().orderByDesc(HrmsManagerSignApplicationEntity::getId);
        }else{
            try {
                String sidx = oahrsignapplicationPagination.getSidx();
                HrmsManagerSignApplicationEntity oahrsignapplicationEntity = new HrmsManagerSignApplicationEntity();
                Field declaredField = oahrsignapplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oahrsignapplicationQueryWrapper = "asc".equals(oahrsignapplicationPagination.getSort().toLowerCase())?oahrsignapplicationQueryWrapper.orderByAsc(value):oahrsignapplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oahrsignapplicationQueryWrapper.lambda().orderByDesc(HrmsManagerSignApplicationEntity::getId);
            }
        }
        // Comparing from the literal means a null dataType falls through to the unpaged list
        // instead of throwing.
        if (("0").equals(dataType)){
            //分页
            if((total>0&&authorityList.size()>0)||total==0){
                Page<HrmsManagerSignApplicationEntity> page = new Page<>(oahrsignapplicationPagination.getCurrentPage(), oahrsignapplicationPagination.getPageSize());
                IPage<HrmsManagerSignApplicationEntity> userIPage = this.page(page,oahrsignapplicationQueryWrapper);
                return oahrsignapplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<HrmsManagerSignApplicationEntity> list = new ArrayList<>();
                return oahrsignapplicationPagination.setData(list,list.size());
            }
        }else{
            //全部
            return this.list(oahrsignapplicationQueryWrapper);
        }
    }

    /**
     * Fetches one application by primary key. getOne returns null when none matches and, by
     * default, throws if several do.
     */
    @Override
    public HrmsManagerSignApplicationEntity getInfo(String id) {
        QueryWrapper<HrmsManagerSignApplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsManagerSignApplicationEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsManagerSignApplicationEntity entity) {
        // The result of save is not passed on, so create gives callers no success flag.
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsManagerSignApplicationEntity entity) {
        // The path id replaces any id on the entity before updateById, and the boolean reports
        // whether a row was changed.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsManagerSignApplicationEntity entity) {
        // A null entity is skipped; otherwise the delete uses only the entity's id.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * 查询总记录数
     */
    @Override
    public long getCount(HrmsManagerSignApplicationPagination hrmsManagerSignApplicationPagination) {
        // Starts with no conditions, so an administrator's count covers the whole table.
        QueryWrapper<HrmsManagerSignApplicationEntity> queryWrapper = new QueryWrapper<>();
        // With both flags true, exactly one of the two blocks below applies to a
        // non-administrator, chosen by the request origin.
        boolean pcPermission = true;
        boolean appPermission = true;

        // An exact "pc" origin header selects the desktop block; every other value selects the app
        // block.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission) {
            // Administrators skip the data-scope lookup and keep the unconditioned wrapper.
            if(!userProvider.get().getIsAdministrator()) {
                // The authorization service receives this wrapper together with the menu id and
                // resource code, and its result replaces the wrapper.
                Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerSignApplicationPagination.getMenuId(), "hrms_manager_entry_company"));
                // An empty condition means the user may see nothing, so zero is returned without
                // querying.
                if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                    return 0;
                }
                queryWrapper = (QueryWrapper<HrmsManagerSignApplicationEntity> ) oaEntryCompanyObj;
            }
        }
        if(!isPc&&appPermission){
            if(!userProvider.get().getIsAdministrator()) {
                // Same lookup as the desktop block, for requests from any other origin.
                Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerSignApplicationPagination.getMenuId(), "hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                    return 0;
                }
                queryWrapper = (QueryWrapper<HrmsManagerSignApplicationEntity> ) oaEntryCompanyObj;
            }
        }
        // Only the authorization condition filters this count. The pagination's type, title and
        // reason fields are not applied, so the number can exceed what getList reports for the
        // same search.
        return this.count(queryWrapper);
    }
}
