/*
 * Serves budget records stored through MyBatis-Plus, both for list screens and for single-record
 * operations. The three list methods follow one path. They copy filter values from an
 * OaManageBudgetPagination into a QueryWrapper, then add an order, either a default or a column
 * named by a reflected @TableField. Finally they page the query and return records and total
 * through the pagination's setData. getList and getTypeList also read the jsbos-origin request
 * header and hold a flag-guarded permission step through AuthorizeService, while getBudgetList has
 * neither and adds a single-department match. The other methods are thin calls into the
 * ServiceImpl base, and no state is kept between calls beyond the two injected services.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaManageBudgetEntity;
import com.zenrelix.oa.mapper.OaManageBudgetMapper;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetPagination;
import com.zenrelix.oa.service.OaManageBudgetService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预算管理
 */
@Service
public class OaManageBudgetServiceImpl extends ServiceImpl<OaManageBudgetMapper, OaManageBudgetEntity> implements OaManageBudgetService {

    /**
     * Gives the current user's id and administrator flag, which the permission checks in the list
     * methods use.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Builds a permission condition onto an existing query wrapper for a given menu id and the
     * resource key "oamanagebudget".
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of budget rows matching the pagination's filters. Records and total go
     * through the pagination's setData, and whatever it returns is the result.
     */
    @Override
    public List<OaManageBudgetEntity> getList(OaManageBudgetPagination oamanagebudgetPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oamanagebudgetNum = 0;
        //获取列表
        QueryWrapper<OaManageBudgetEntity> oamanagebudgetQueryWrapper = new QueryWrapper<>();
        //定义权限为
        boolean pcPermission = false;
        boolean appPermission = false;
        // isPc is true only when the jsbos-origin header is exactly "pc", and it decides which of
        // the two permission blocks below can apply.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The current wrapper is handed to getCondition. An empty result ends the call with an
            // empty list; otherwise the returned object replaces the wrapper, so filters added
            // later build on the permission condition.
            Object oamanagebudgetObj = authorizeService.getCondition(new AuthorizeConditionModel(oamanagebudgetQueryWrapper,oamanagebudgetPagination.getMenuId(), "oamanagebudget"));
            if (ObjectUtil.isEmpty(oamanagebudgetObj)) return new ArrayList<>();
            oamanagebudgetQueryWrapper = (QueryWrapper<OaManageBudgetEntity>) oamanagebudgetObj;
            oamanagebudgetNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oamanagebudgetObj = authorizeService.getCondition(new AuthorizeConditionModel(oamanagebudgetQueryWrapper,oamanagebudgetPagination.getMenuId(), "oamanagebudget"));
            if (ObjectUtil.isEmpty(oamanagebudgetObj)) return new ArrayList<>();
            oamanagebudgetQueryWrapper = (QueryWrapper<OaManageBudgetEntity>) oamanagebudgetObj;
            oamanagebudgetNum++;
        }
        //年度
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getYear())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getYear, oamanagebudgetPagination.getYear());
        }
        //部门id
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDeptId())) {
            oamanagebudgetNum++;
            // Department is an exact match against the string that JsonUtil.getObjectToString
            // makes from the filter, so the stored column must hold that same serialized form.
            oamanagebudgetQueryWrapper.lambda().eq(OaManageBudgetEntity::getDeptId, JsonUtil.getObjectToString(oamanagebudgetPagination.getDeptId()));
        }
        //预算类型
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getBudgetType())) {
            oamanagebudgetNum++;
            // Budget type is an exact match, while description and budget account below use
            // substring matches.
            oamanagebudgetQueryWrapper.lambda().eq(OaManageBudgetEntity::getBudgetType, oamanagebudgetPagination.getBudgetType());
        }
        //说明
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDescription())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getDescription, oamanagebudgetPagination.getDescription());
        }
        //预算科目
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getBudgetAccount())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getBudgetAccount, oamanagebudgetPagination.getBudgetAccount());
        }

        if (AllIdList.size() > 0) {
            oamanagebudgetQueryWrapper.lambda().in(OaManageBudgetEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oamanagebudgetPagination.getSidx())) {
            oamanagebudgetQueryWrapper.lambda().orderByDesc(OaManageBudgetEntity::getDeptId);
        } else {
            try {
                String sidx = oamanagebudgetPagination.getSidx();
                OaManageBudgetEntity oamanagebudgetEntity = new OaManageBudgetEntity();
                // The sidx value names a field declared on the entity, with @TableField. An
                // unknown name, or a field without it, is caught here and falls back to the
                // default dept id order.
                Field declaredField = oamanagebudgetEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // The column used for sorting comes from the @TableField value. A missing sort
                // falls back the same way. Sort is compared in lower case, so "ASC" and "asc" both
                // sort ascending, and any other value sorts descending.
                oamanagebudgetQueryWrapper = "asc".equals(oamanagebudgetPagination.getSort().toLowerCase()) ? oamanagebudgetQueryWrapper.orderByAsc(value) : oamanagebudgetQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // After the stack trace is printed, the default department order is applied, so a
                // bad sort request still returns data instead of failing.
                e.printStackTrace();
                oamanagebudgetQueryWrapper.lambda().orderByDesc(OaManageBudgetEntity::getDeptId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Paging uses currentPage and pageSize from the request. page() runs the filtered
            // query for that slice and also fills the total count that setData receives.
            Page<OaManageBudgetEntity> page = new Page<>(oamanagebudgetPagination.getCurrentPage(), oamanagebudgetPagination.getPageSize());
            IPage<OaManageBudgetEntity> userIPage = this.page(page, oamanagebudgetQueryWrapper);
            return oamanagebudgetPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }

        List<OaManageBudgetEntity> list=new ArrayList<>();
        return oamanagebudgetPagination.setData(list,list.size());
    }


    /**
     * Builds the same filters and order as getList. dataType then picks the output: "0" gives one
     * page, and any other value, null included, gives every matching row without paging.
     */
    @Override
    public List<OaManageBudgetEntity> getTypeList(OaManageBudgetPagination oamanagebudgetPagination , String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oamanagebudgetNum = 0;
        //获取列表
        QueryWrapper<OaManageBudgetEntity> oamanagebudgetQueryWrapper = new QueryWrapper<>();
        //定义权限为
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Same permission step as in getList: an empty condition returns an empty list, otherwise
        // the returned wrapper replaces the current one.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oamanagebudgetObj = authorizeService.getCondition(new AuthorizeConditionModel(oamanagebudgetQueryWrapper,oamanagebudgetPagination.getMenuId(), "oamanagebudget"));
            if (ObjectUtil.isEmpty(oamanagebudgetObj)) return new ArrayList<>();
            oamanagebudgetQueryWrapper = (QueryWrapper<OaManageBudgetEntity>) oamanagebudgetObj;
            oamanagebudgetNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oamanagebudgetObj = authorizeService.getCondition(new AuthorizeConditionModel(oamanagebudgetQueryWrapper,oamanagebudgetPagination.getMenuId(), "oamanagebudget"));
            if (ObjectUtil.isEmpty(oamanagebudgetObj)) return new ArrayList<>();
            oamanagebudgetQueryWrapper = (QueryWrapper<OaManageBudgetEntity>) oamanagebudgetObj;
            oamanagebudgetNum++;
        }
        //年度
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getYear())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getYear, oamanagebudgetPagination.getYear());
        }
        //部门id
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDeptId())) {
            oamanagebudgetNum++;
            // As in getList, the department filter compares against the JsonUtil serialized string
            // of the filter value.
            oamanagebudgetQueryWrapper.lambda().eq(OaManageBudgetEntity::getDeptId, JsonUtil.getObjectToString(oamanagebudgetPagination.getDeptId()));
        }
        //预算类型
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getBudgetType())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().eq(OaManageBudgetEntity::getBudgetType, oamanagebudgetPagination.getBudgetType());
        }
        //说明
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDescription())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getDescription, oamanagebudgetPagination.getDescription());
        }
        //预算科目
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getBudgetAccount())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getBudgetAccount, oamanagebudgetPagination.getBudgetAccount());
        }

        if (AllIdList.size() > 0) {
            oamanagebudgetQueryWrapper.lambda().in(OaManageBudgetEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oamanagebudgetPagination.getSidx())) {
            oamanagebudgetQueryWrapper.lambda().orderByDesc(OaManageBudgetEntity::getDeptId);
        } else {
            // The sort field goes through the same reflection rules as in getList: an unknown
            // field name, a field without @TableField or a null sort falls back to department id
            // descending.
            try {
                String sidx = oamanagebudgetPagination.getSidx();
                OaManageBudgetEntity oamanagebudgetEntity = new OaManageBudgetEntity();
                Field declaredField = oamanagebudgetEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oamanagebudgetQueryWrapper = "asc".equals(oamanagebudgetPagination.getSort().toLowerCase()) ? oamanagebudgetQueryWrapper.orderByAsc(value) : oamanagebudgetQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oamanagebudgetQueryWrapper.lambda().orderByDesc(OaManageBudgetEntity::getDeptId);
            }
        }
        // "0".equals is used rather than dataType.equals, so a null dataType does not throw and
        // takes the unpaged branch.
        if("0".equals(dataType)){
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                // Paged branch, identical to getList: the total comes from page() and is handed to
                // setData together with the records.
                Page<OaManageBudgetEntity> page = new Page<>(oamanagebudgetPagination.getCurrentPage(), oamanagebudgetPagination.getPageSize());
                IPage<OaManageBudgetEntity> userIPage = this.page(page, oamanagebudgetQueryWrapper);
                return oamanagebudgetPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }

            List<OaManageBudgetEntity> list=new ArrayList<>();
            return oamanagebudgetPagination.setData(list,list.size());
        }else{
            // Returns every matching row in the chosen order. currentPage and pageSize are ignored
            // here, and setData is not called, so the pagination object gets no total.
            return this.list(oamanagebudgetQueryWrapper);
        }

    }

    /**
     * Looks up one row by id through getOne. When no row has that id, the result is null.
     */
    @Override
    public OaManageBudgetEntity getInfo(String id) {
        QueryWrapper<OaManageBudgetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaManageBudgetEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through the base save; its boolean result is not passed on.
     */
    @Override
    public void create(OaManageBudgetEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument is written onto the entity before updateById, so any id already in the
     * entity is replaced. The return value reports whether the update succeeded.
     */
    @Override
    public boolean update(String id, OaManageBudgetEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row is removed by the entity's id.
     */
    @Override
    public void delete(OaManageBudgetEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Builds a paged budget list like getList, with no origin header read and no permission step.
     * It adds one more filter that finds a single department inside the stored department id text.
     */
    @Override
    public List<OaManageBudgetEntity> getBudgetList(OaManageBudgetPagination oamanagebudgetPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oamanagebudgetNum = 0;
        //获取列表
        QueryWrapper<OaManageBudgetEntity> oamanagebudgetQueryWrapper = new QueryWrapper<>();
        //年度
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getYear())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getYear, oamanagebudgetPagination.getYear());
        }
        //部门id
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDeptId())) {
            oamanagebudgetNum++;
            // Exact department match against the JsonUtil serialized filter, the same as in the
            // other list methods.
            oamanagebudgetQueryWrapper.lambda().eq(OaManageBudgetEntity::getDeptId, JsonUtil.getObjectToString(oamanagebudgetPagination.getDeptId()));
        }
        //单个部门id，在部门id的JSON串中模糊匹配
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDeptIdOne())) {
            oamanagebudgetNum++;
            // The id is wrapped in double quotes before the like match, so it only matches a whole
            // quoted entry. For example, with deptIdOne d1 the pattern is "d1" with quotes: a
            // column holding ["d1","d3"] matches, but ["d12","d3"] does not, because "d1 is
            // followed by 2 there, not by a quote.
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getDeptId, "\"" + oamanagebudgetPagination.getDeptIdOne() + "\"");
        }
        //预算类型
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getBudgetType())) {
            oamanagebudgetNum++;
            // Budget type stays an exact match here as well.
            oamanagebudgetQueryWrapper.lambda().eq(OaManageBudgetEntity::getBudgetType, oamanagebudgetPagination.getBudgetType());
        }
        //说明
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getDescription())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getDescription, oamanagebudgetPagination.getDescription());
        }
        //预算科目
        if (StringUtils.isNotEmpty(oamanagebudgetPagination.getBudgetAccount())) {
            oamanagebudgetNum++;
            oamanagebudgetQueryWrapper.lambda().like(OaManageBudgetEntity::getBudgetAccount, oamanagebudgetPagination.getBudgetAccount());
        }

        if (AllIdList.size() > 0) {
            oamanagebudgetQueryWrapper.lambda().in(OaManageBudgetEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oamanagebudgetPagination.getSidx())) {
            // The default order is department id descending, as in the other list methods.
            oamanagebudgetQueryWrapper.lambda().orderByDesc(OaManageBudgetEntity::getDeptId);
        } else {
            try {
                String sidx = oamanagebudgetPagination.getSidx();
                OaManageBudgetEntity oamanagebudgetEntity = new OaManageBudgetEntity();
                Field declaredField = oamanagebudgetEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Sort values are compared in lower case, so only "asc" in any case sorts
                // ascending; anything else sorts descending. The column comes from the field's
                // @TableField value.
                oamanagebudgetQueryWrapper = "asc".equals(oamanagebudgetPagination.getSort().toLowerCase()) ? oamanagebudgetQueryWrapper.orderByAsc(value) : oamanagebudgetQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // A missing field, missing annotation or null sort all land here and fall back to
                // the default department order.
                oamanagebudgetQueryWrapper.lambda().orderByDesc(OaManageBudgetEntity::getDeptId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // One page of the filtered, ordered query is fetched, and its records and total are
            // handed to the pagination's setData.
            Page<OaManageBudgetEntity> page = new Page<>(oamanagebudgetPagination.getCurrentPage(), oamanagebudgetPagination.getPageSize());
            IPage<OaManageBudgetEntity> userIPage = this.page(page, oamanagebudgetQueryWrapper);
            return oamanagebudgetPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaManageBudgetEntity> list=new ArrayList<>();
        return oamanagebudgetPagination.setData(list,list.size());
    }
}
