/*
 * Runs paged and unpaged queries over seal-use application rows, plus basic create, read, update
 * and delete, and an upsert keyed on the business record a row belongs to. getList and getTypeList
 * build one QueryWrapper in a fixed order: permission conditions from AuthorizeService for
 * non-administrators, then filters from the pagination object, then ordering, and finally a
 * MyBatis-Plus page or list call. getList also lets permission conditions on the type table narrow
 * the main rows through the type rows' parent ids. createAboutData keeps the type rows in step
 * through OaSealNeedDoneTypeService before it saves or updates the main row, using display names
 * resolved by BaseDataUtil.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaSealExecuteEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;
import com.zenrelix.oa.mapper.OaSealNeedDoneMapper;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDonePagination;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import com.zenrelix.oa.service.OaSealNeedDoneTypeService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * OA电子用印申请单
 */
@Service
public class OaSealNeedDoneServiceImpl extends ServiceImpl<OaSealNeedDoneMapper, OaSealNeedDoneEntity> implements OaSealNeedDoneService {

    /**
     * Supplies the current user: user id, administrator flag and organize id, each read per call
     * rather than cached in this service.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and table name into a permission-derived query condition; an empty result is
     * treated as no access to that table.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Lists type rows when building permission filters, and rewrites the type rows linked to a
     * main row when createAboutData runs.
     */
    @Autowired
    private OaSealNeedDoneTypeService oaSealNeedDoneTypeService;
    /**
     * Resolves user ids, organization ids and dictionary codes into the display names stored
     * alongside the codes.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Returns one page of rows for the menu in the pagination object, or an empty list when a
     * non-administrator has no permission on any of the three tables.
     */
    @Override
    public List<OaSealNeedDoneEntity> getList(OaSealNeedDonePagination oaSealNeedDonePagination) {
        //获取当前用户
        String userId = userProvider.get().getUserId();
        //用于过滤的主键集合
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //记录各表已加入的查询条件数
        int oaSealNeedDoneNum = 0;
        int oaSealExecuteNum = 0;
        int oaSealNeedDoneTypeNum = 0;
        //oa_seal_need_done模块的权限判断
        QueryWrapper<OaSealNeedDoneEntity> oaSealNeedDoneQueryWrapper = new QueryWrapper<>();
        //oa_seal_execute模块的权限判断
        QueryWrapper<OaSealExecuteEntity> oaSealExecuteEntityQueryWrapper = new QueryWrapper<>();
        //oa_seal_need_done_type模块的权限判断
        QueryWrapper<OaSealNeedDoneTypeEntity> oaSealNeedDoneTypeEntityQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;

        // The request header decides which permission branch runs: "pc" selects the first block,
        // any other value selects the second; both blocks apply the same three checks.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Administrators skip both blocks, so their wrappers stay empty and only the search
        // filters below narrow the result.
        if (isPc && pcPermission &&!userProvider.get().getIsAdministrator()) {
            // 获取当前菜单的功能权限
            Object oaSealNeedDoneObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealNeedDoneQueryWrapper,oaSealNeedDonePagination.getMenuId(),"oa_seal_need_done"));
            // Each getCondition call gets its own table's wrapper, so a condition granted on one
            // table never leaks into another table's query.
            Object oaSealExecuteObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealExecuteEntityQueryWrapper,oaSealNeedDonePagination.getMenuId(),"oa_seal_execute"));
            Object oaSealNeedDoneTypeObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealNeedDoneTypeEntityQueryWrapper, oaSealNeedDonePagination.getMenuId(),"oa_seal_need_done_type"));
            // 判断三个表都没有权限
            if (ObjectUtil.isEmpty(oaSealNeedDoneObj) && ObjectUtil.isEmpty(oaSealExecuteObj) && ObjectUtil.isEmpty(oaSealNeedDoneTypeObj)) {
                // 返回空结果
                return new ArrayList<>();
            }
            // 确定任意一个表有权限并记录
            if (!ObjectUtil.isEmpty(oaSealNeedDoneObj)) {
                // oa_seal_need_done有权限
                oaSealNeedDoneQueryWrapper = (QueryWrapper<OaSealNeedDoneEntity>) oaSealNeedDoneObj;
                // A non-zero count for a table records that a permission condition was loaded into
                // that table's wrapper; for the type table this count later switches on the id
                // restriction.
                oaSealNeedDoneNum++;
            }
            if (!ObjectUtil.isEmpty(oaSealExecuteObj)) {
                // oa_seal_execute有权限
                oaSealExecuteEntityQueryWrapper = (QueryWrapper<OaSealExecuteEntity>) oaSealExecuteObj;
                oaSealExecuteNum++;
            }
            if (!ObjectUtil.isEmpty(oaSealNeedDoneTypeObj)) {
                // oa_seal_need_done_type有权限
                oaSealNeedDoneTypeEntityQueryWrapper = (QueryWrapper<OaSealNeedDoneTypeEntity>) oaSealNeedDoneTypeObj;
                oaSealNeedDoneTypeNum++;
            }
        }
        // Mirror of the PC block for non-PC clients; it must stay identical in effect, or the two
        // clients would see different rows for the same menu.
        if (!isPc && appPermission &&!userProvider.get().getIsAdministrator()) {
            // 获取当前菜单的功能权限
            Object oaSealNeedDoneObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealNeedDoneQueryWrapper,oaSealNeedDonePagination.getMenuId(),"oa_seal_need_done"));
            Object oaSealExecuteObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealExecuteEntityQueryWrapper,oaSealNeedDonePagination.getMenuId(),"oa_seal_execute"));
            Object oaSealNeedDoneTypeObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealNeedDoneTypeEntityQueryWrapper, oaSealNeedDonePagination.getMenuId(),"oa_seal_need_done_type"));
            // 判断三个表都没有权限
            if (ObjectUtil.isEmpty(oaSealNeedDoneObj) && ObjectUtil.isEmpty(oaSealExecuteObj) && ObjectUtil.isEmpty(oaSealNeedDoneTypeObj)) {
                // 返回空结果
                return new ArrayList<>();
            }
            // 确定任意一个表有权限并记录
            if (!ObjectUtil.isEmpty(oaSealNeedDoneObj)) {
                // oa_seal_need_done有权限
                oaSealNeedDoneQueryWrapper = (QueryWrapper<OaSealNeedDoneEntity>) oaSealNeedDoneObj;
                oaSealNeedDoneNum++;
            }
            if (!ObjectUtil.isEmpty(oaSealExecuteObj)) {
                // oa_seal_execute有权限
                oaSealExecuteEntityQueryWrapper = (QueryWrapper<OaSealExecuteEntity>) oaSealExecuteObj;
                oaSealExecuteNum++;
            }
            if (!ObjectUtil.isEmpty(oaSealNeedDoneTypeObj)) {
                // oa_seal_need_done_type有权限
                oaSealNeedDoneTypeEntityQueryWrapper = (QueryWrapper<OaSealNeedDoneTypeEntity>) oaSealNeedDoneTypeObj;
                oaSealNeedDoneTypeNum++;
            }
        }

        // Each non-empty search field adds one condition; formId, applyTitle, creatorUserName and
        // applyType use LIKE, the others use exact equality, and all are joined with AND.
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getFormId())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getFormId, oaSealNeedDonePagination.getFormId());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getApplyTitle())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getApplyTitle, oaSealNeedDonePagination.getApplyTitle());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCreatorUserName())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getCreatorUserName, oaSealNeedDonePagination.getCreatorUserName());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getParentType())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getParentType, oaSealNeedDonePagination.getParentType());
        }
        // The pagination's companyNameName value is compared against the companyName column.
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCompanyNameName())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getCompanyName, oaSealNeedDonePagination.getCompanyNameName());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getApplyType())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getApplyType, oaSealNeedDonePagination.getApplyType());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCheckEnabledMark())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getCheckEnabledMark, oaSealNeedDonePagination.getCheckEnabledMark());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getUseEnabledMark())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getUseEnabledMark, oaSealNeedDonePagination.getUseEnabledMark());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCheckEnabledMark())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getCheckEnabledMark, oaSealNeedDonePagination.getCheckEnabledMark());
        }
        // The pagination's serviceType value is matched against the serviceDept column of the main
        // table.
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getServiceType())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getServiceDept, oaSealNeedDonePagination.getServiceType());
        }

        // Only runs when the type table granted a permission condition: the type rows it allows
        // are listed and their parentId values become the allowed main-row ids. For example,
        // allowed type rows with parent ids A and B add id IN (A, B) to the main query.
        if (oaSealNeedDoneTypeNum > 0){
            List<OaSealNeedDoneTypeEntity> sealTypeList = oaSealNeedDoneTypeService.list(oaSealNeedDoneTypeEntityQueryWrapper);
            List<String> idsList = sealTypeList.stream().map(OaSealNeedDoneTypeEntity::getParentId).collect(Collectors.toList());
            // With no allowed type rows the method stops here with an empty page and a total of
            // zero, because an IN over an empty list cannot be built.
            if (idsList.isEmpty()) {
                List<OaSealNeedDoneEntity> emptyList = new ArrayList<>();
                return oaSealNeedDonePagination.setData(emptyList, emptyList.size());
            }
            oaSealNeedDoneQueryWrapper.lambda().in(OaSealNeedDoneEntity::getId, idsList);
        }

        if (AllIdList.size() > 0){
            oaSealNeedDoneQueryWrapper.lambda().in(OaSealNeedDoneEntity::getId, AllIdList);
        }

        // Without a sort field the newest rows come first by creator time.
        if (StringUtils.isEmpty(oaSealNeedDonePagination.getSidx())) {
            oaSealNeedDoneQueryWrapper.lambda().orderByDesc(OaSealNeedDoneEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaSealNeedDonePagination.getSidx();
                OaSealNeedDoneEntity oaSealNeedDoneEntity = new OaSealNeedDoneEntity();
                // The sort field name from the request must match a declared field of the entity;
                // an unknown name throws NoSuchFieldException and lands in the fallback below.
                Field declaredField = oaSealNeedDoneEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column to sort on is taken from the field's TableField annotation value; a
                // field without that annotation yields null here, and the resulting
                // NullPointerException also falls back.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only a sort value equal to "asc" after lowercasing sorts ascending, so "ASC" and
                // "Asc" both work; "desc" or any other value sorts descending, and a null sort
                // throws and falls back.
                oaSealNeedDoneQueryWrapper = "asc".equals(oaSealNeedDonePagination.getSort().toLowerCase()) ? oaSealNeedDoneQueryWrapper.orderByAsc(value) : oaSealNeedDoneQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // On failure the stack trace is printed and the default newest-first order is
                // used, so a bad sort request still returns data.
                e.printStackTrace();
                oaSealNeedDoneQueryWrapper.lambda().orderByDesc(OaSealNeedDoneEntity::getCreatorTime);
            }
        }

        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page is built from the requested current page and page size, and the page's
            // records and total are handed to setData, whose return value is the method's result.
            Page<OaSealNeedDoneEntity> page = new Page<>(oaSealNeedDonePagination.getCurrentPage(), oaSealNeedDonePagination.getPageSize());
            IPage<OaSealNeedDoneEntity> userIPage = this.page(page, oaSealNeedDoneQueryWrapper);
            return oaSealNeedDonePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaSealNeedDoneEntity> list = new ArrayList<>();
            return oaSealNeedDonePagination.setData(list, list.size());
        }
    }


    /**
     * Same filtering as getList for the main table only, without the type-table restriction;
     * dataType chooses between a page and a full list.
     */
    @Override
    public List<OaSealNeedDoneEntity> getTypeList(OaSealNeedDonePagination oaSealNeedDonePagination,String dataType) {
        //获取当前用户
        String userId = userProvider.get().getUserId();
        //用于过滤的主键集合
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //记录已加入的查询条件数
        int oaSealNeedDoneNum = 0;
        //oa_seal_need_done模块的权限判断
        QueryWrapper<OaSealNeedDoneEntity> oaSealNeedDoneQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;

        // The header selects PC or app permission handling exactly as in getList, but only the
        // main table's condition is fetched.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // A non-administrator with no condition on the main table gets an empty list before any
        // filter is applied.
        if (isPc && pcPermission &&!userProvider.get().getIsAdministrator()) {
            // 获取当前菜单的功能权限
            Object oaSealNeedDoneObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealNeedDoneQueryWrapper,oaSealNeedDonePagination.getMenuId(),"oa_seal_need_done"));
            // 判断所有表都没有权限
            if (ObjectUtil.isEmpty(oaSealNeedDoneObj)) {
                // 返回空结果
                return new ArrayList<>();
            }
            // 确定任意一个表有权限并记录
            if (!ObjectUtil.isEmpty(oaSealNeedDoneObj)) {
                // oa_seal_need_done有权限
                oaSealNeedDoneQueryWrapper = (QueryWrapper<OaSealNeedDoneEntity>) oaSealNeedDoneObj;
                oaSealNeedDoneNum++;
            }
        }
        if (!isPc && appPermission &&!userProvider.get().getIsAdministrator()) {
            // 获取当前菜单的功能权限
            Object oaSealNeedDoneObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealNeedDoneQueryWrapper,oaSealNeedDonePagination.getMenuId(),"oa_seal_need_done"));
            // 判断所有表都没有权限
            if (ObjectUtil.isEmpty(oaSealNeedDoneObj)) {
                // 返回空结果
                return new ArrayList<>();
            }
            // 确定任意一个表有权限并记录
            if (!ObjectUtil.isEmpty(oaSealNeedDoneObj)) {
                // oa_seal_need_done有权限
                oaSealNeedDoneQueryWrapper = (QueryWrapper<OaSealNeedDoneEntity>) oaSealNeedDoneObj;
                oaSealNeedDoneNum++;
            }
        }
        // Same search fields and operators as getList, applied to the main wrapper in the same
        // order.
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getFormId())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getFormId, oaSealNeedDonePagination.getFormId());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getApplyTitle())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getApplyTitle, oaSealNeedDonePagination.getApplyTitle());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCreatorUserName())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getCreatorUserName, oaSealNeedDonePagination.getCreatorUserName());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getParentType())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getParentType, oaSealNeedDonePagination.getParentType());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCompanyNameName())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getCompanyName, oaSealNeedDonePagination.getCompanyNameName());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getApplyType())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().like(OaSealNeedDoneEntity::getApplyType, oaSealNeedDonePagination.getApplyType());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCheckEnabledMark())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getCheckEnabledMark, oaSealNeedDonePagination.getCheckEnabledMark());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getUseEnabledMark())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getUseEnabledMark, oaSealNeedDonePagination.getUseEnabledMark());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getCheckEnabledMark())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getCheckEnabledMark, oaSealNeedDonePagination.getCheckEnabledMark());
        }
        if (StringUtils.isNotEmpty(oaSealNeedDonePagination.getServiceType())){
            oaSealNeedDoneNum ++;
            oaSealNeedDoneQueryWrapper.lambda().eq(OaSealNeedDoneEntity::getServiceDept, oaSealNeedDonePagination.getServiceType());
        }

        if (AllIdList.size() > 0){
            oaSealNeedDoneQueryWrapper.lambda().in(OaSealNeedDoneEntity::getId, AllIdList);
        }

        // The default order here is form id descending rather than creator time, and the
        // sort-field fallback uses the same form id order.
        if (StringUtils.isEmpty(oaSealNeedDonePagination.getSidx())) {
            oaSealNeedDoneQueryWrapper.lambda().orderByDesc(OaSealNeedDoneEntity::getFormId);
        } else {
            try {
                String sidx = oaSealNeedDonePagination.getSidx();
                OaSealNeedDoneEntity oaSealNeedDoneEntity = new OaSealNeedDoneEntity();
                // Same reflective lookup as getList: the entity field named by the sort value
                // supplies its TableField column, and failures fall back to the default order.
                Field declaredField = oaSealNeedDoneEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSealNeedDoneQueryWrapper = "asc".equals(oaSealNeedDonePagination.getSort().toLowerCase()) ? oaSealNeedDoneQueryWrapper.orderByAsc(value) : oaSealNeedDoneQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSealNeedDoneQueryWrapper.lambda().orderByDesc(OaSealNeedDoneEntity::getFormId);
            }
        }
        // Only the exact string "0" asks for a page; any other value, including null, returns
        // every matching row through list without touching the pagination object.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaSealNeedDoneEntity> page = new Page<>(oaSealNeedDonePagination.getCurrentPage(), oaSealNeedDonePagination.getPageSize());
                IPage<OaSealNeedDoneEntity> userIPage = this.page(page, oaSealNeedDoneQueryWrapper);
                return oaSealNeedDonePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaSealNeedDoneEntity> list = new ArrayList<>();
                return oaSealNeedDonePagination.setData(list, list.size());
            }
        }else {
            // Unpaged result: all rows matching the permission, filter and order conditions built
            // above.
            return this.list(oaSealNeedDoneQueryWrapper);
        }
    }

    /**
     * Looks a row up by id through getOne, returning null when no row matches.
     */
    @Override
    public OaSealNeedDoneEntity getInfo(String id){
        QueryWrapper<OaSealNeedDoneEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSealNeedDoneEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given; any id and derived names must already be set by the caller.
     */
    @Override
    public void create(OaSealNeedDoneEntity entity) {
        this.save(entity);
    }

    /**
     * The path id overwrites whatever id the entity carries, so the row updated is always the one
     * named by the id argument.
     */
    @Override
    public boolean update(String id, OaSealNeedDoneEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row with the entity's id is removed.
     */
    @Override
    public void delete(OaSealNeedDoneEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Upserts the seal-use row tied to business record id of the given type: an existing row is
     * refreshed in place, otherwise a new row is created with a fresh id. Both paths rewrite the
     * linked type rows first and return the save or update result.
     */
    @Override
    public boolean createAboutData(OaSealNeedDoneEntity oaSealNeedDoneEntity, String type,Integer enabledMark,String id) {
        QueryWrapper<OaSealNeedDoneEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSealNeedDoneEntity::getParentId, id)
                .eq(OaSealNeedDoneEntity::getParentType, type);
        // The pair of parent id and parent type identifies at most one row here, since getOne is
        // used to find it.
        OaSealNeedDoneEntity haveOne = this.getOne(queryWrapper);
        if(haveOne != null){
            oaSealNeedDoneEntity.setEnabledMark(enabledMark.toString());
            // Display names are recomputed from the incoming creator, department and dictionary
            // codes on every call, so they follow any change to those codes.
            oaSealNeedDoneEntity.setCreatorUserName(baseDataUtil.userSelectValue(oaSealNeedDoneEntity.getCreatorUserId()));
            oaSealNeedDoneEntity.setDeptName(baseDataUtil.comSelectValues(oaSealNeedDoneEntity.getDeptId()));
            oaSealNeedDoneEntity.setApplyType(oaSealNeedDoneEntity.getApplyType());
            oaSealNeedDoneEntity.setApplyTypeName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getApplyType(),"sealCertificatesType"));
            // An empty copies count becomes 1; a count of 3 stays 3.
            oaSealNeedDoneEntity.setCopiesCount(ObjectUtil.isEmpty(oaSealNeedDoneEntity.getCopiesCount())?1:oaSealNeedDoneEntity.getCopiesCount());
            oaSealNeedDoneEntity.setServiceDeptName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getServiceDept(),"OaSealType"));
            oaSealNeedDoneEntity.setSealUseTypeName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getSealUseType(),"sealUseTypeOptions"));
            oaSealNeedDoneEntity.setSealBaseName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getSealBase(),"sealBaseOptions"));
            // The use and check marks are carried over from the stored row so that an update from
            // the business record cannot reset them.
            oaSealNeedDoneEntity.setUseEnabledMark(haveOne.getUseEnabledMark());
            oaSealNeedDoneEntity.setCheckEnabledMark(haveOne.getCheckEnabledMark());
            // Type rows are keyed by the stored row's id and company, not by values on the
            // incoming entity.
            oaSealNeedDoneTypeService.updateTypeList(haveOne.getId(),oaSealNeedDoneEntity.getApplyType(),haveOne.getCompanyId());
            return this.update(haveOne.getId(), oaSealNeedDoneEntity);
        }else{
            // New rows take their company from the current user's organize id, so the caller must
            // run inside a request with a logged-in user.
            UserInfo userInfo = userProvider.get();
            oaSealNeedDoneEntity.setParentId(id);
            oaSealNeedDoneEntity.setParentType(type);
            oaSealNeedDoneEntity.setCompanyId(userInfo.getOrganizeId()); // 将用户信息的对应数据存进去
            oaSealNeedDoneEntity.setCreatorUserName(baseDataUtil.userSelectValue(oaSealNeedDoneEntity.getCreatorUserId()));
            oaSealNeedDoneEntity.setDeptName(baseDataUtil.comSelectValues(oaSealNeedDoneEntity.getDeptId()));
            oaSealNeedDoneEntity.setApplyTypeName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getApplyType(),"sealCertificatesType"));
            oaSealNeedDoneEntity.setEnabledMark(enabledMark.toString());
            oaSealNeedDoneEntity.setCopiesCount(ObjectUtil.isEmpty(oaSealNeedDoneEntity.getCopiesCount())?1:oaSealNeedDoneEntity.getCopiesCount());
            oaSealNeedDoneEntity.setServiceDeptName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getServiceDept(),"OaSealType"));
            oaSealNeedDoneEntity.setSealUseTypeName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getSealUseType(),"sealUseTypeOptions"));
            oaSealNeedDoneEntity.setSealBaseName(baseDataUtil.getDictName(oaSealNeedDoneEntity.getSealBase(),"sealBaseOptions"));
            // A new row starts with both the use and the check mark set to "0".
            oaSealNeedDoneEntity.setUseEnabledMark("0");
            oaSealNeedDoneEntity.setCheckEnabledMark("0");
            // The id is assigned before updateTypeList because the type rows are linked to this
            // id; calling it earlier would link them to no row.
            String mainId = RandomUtil.uuId();
            oaSealNeedDoneEntity.setId(mainId);
            // Type rows are rewritten before the main row is saved, using the new id, the apply
            // type and the user's company.
            oaSealNeedDoneTypeService.updateTypeList(oaSealNeedDoneEntity.getId(),oaSealNeedDoneEntity.getApplyType(),oaSealNeedDoneEntity.getCompanyId());
            return this.save(oaSealNeedDoneEntity);
        }
    }

    /**
     * Returns every row whose parent id and parent type both match, unpaged and in database order.
     */
    @Override
    public List<OaSealNeedDoneEntity> getListByBusiness(String businessId,String businessType) {
        QueryWrapper<OaSealNeedDoneEntity> queryWrapper = new QueryWrapper<>();
        // 父类id
        queryWrapper.lambda().eq(OaSealNeedDoneEntity::getParentId,businessId);
        queryWrapper.lambda().eq(OaSealNeedDoneEntity::getParentType,businessType);
        return this.list(queryWrapper);
    }
}
