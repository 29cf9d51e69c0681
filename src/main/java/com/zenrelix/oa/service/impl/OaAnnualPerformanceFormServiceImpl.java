/*
 * Stores and queries personal annual performance report forms through MyBatis-Plus, and looks up
 * the attachment rows linked to a form. getList, getTypeList and getListByYear share one flow:
 * build a QueryWrapper from the pagination object's year, department and name filters, optionally
 * merge data-permission conditions, add ordering, then either run a paged query whose records and
 * total are handed back through the pagination object, or return a plain list. getInfo, create,
 * update and delete are thin wrappers over the inherited ServiceImpl single-row operations.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormEntity;
import com.zenrelix.oa.mapper.OaAnnualPerformanceFormMapper;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormPagination;
import com.zenrelix.oa.service.OaAnnualPerformanceFormAttachmentService;
import com.zenrelix.oa.service.OaAnnualPerformanceFormService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 业务实现：个人年度述职表
 *
 */
@Service
public class OaAnnualPerformanceFormServiceImpl extends ServiceImpl<OaAnnualPerformanceFormMapper, OaAnnualPerformanceFormEntity> implements OaAnnualPerformanceFormService {


    /**
     * Supplies the current user; its administrator flag decides whether the permission conditions
     * in the list methods are skipped.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and a table key into a query wrapper carrying the caller's data-permission
     * conditions, or an empty result when the caller has none.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Attachment rows are read only through this service, by
     * GetOaannualperformanceformattachmentList.
     */
    @Autowired
    private OaAnnualPerformanceFormAttachmentService oaannualperformanceformattachmentService;

    /**
     * Returns one page of forms: optional permission conditions, then the filters, then ordering,
     * then a paged select whose records and total go through the pagination object's setData.
     */
    @Override
    public List<OaAnnualPerformanceFormEntity> getList(OaAnnualPerformanceFormPagination oaannualperformanceformPagination){
        String userId=userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaannualperformanceformNum=0;

        QueryWrapper<OaAnnualPerformanceFormEntity> oaannualperformanceformQueryWrapper= new QueryWrapper<>();

        int oaannualperformanceformattachmentNum=0;

        QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> oaannualperformanceformattachmentQueryWrapper= new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;


        // A missing jsbos-origin header yields null, which fails the equals check, so such
        // requests take the app branch below rather than the pc branch.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // Permission conditions are merged only for non-administrators, and only when the pc flag
        // matches a pc-origin request; administrators always see unrestricted results.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //配置了功能权限
            Object oaannualperformanceformObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformQueryWrapper, oaannualperformanceformPagination.getMenuId(), "oaannualperformanceform"));
            // With no permission condition for this menu, the method returns an empty list at once
            // without calling setData, so the pagination object keeps whatever total it already
            // held.
            if (ObjectUtil.isEmpty(oaannualperformanceformObj)) {
                return new ArrayList<>();
            }
            // The wrapper returned by getCondition replaces the local one, so the year, department
            // and name filters added below are appended to the permission conditions rather than
            // replacing them.
            oaannualperformanceformQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormEntity>) oaannualperformanceformObj);
            oaannualperformanceformNum++;
            Object oaannualperformanceformattachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformattachmentQueryWrapper, oaannualperformanceformPagination.getMenuId(), "oaannualperformanceformattachment"));
            // A missing condition for the attachment table also ends the call with an empty list,
            // even though the form conditions were found.
            if (ObjectUtil.isEmpty(oaannualperformanceformattachmentObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformattachmentQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormAttachmentEntity>) oaannualperformanceformattachmentObj);
            oaannualperformanceformattachmentNum++;
        }
        // Mirror of the pc block for requests whose origin header is not pc, controlled by the app
        // flag instead.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //配置了功能权限
            Object oaannualperformanceformObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformQueryWrapper,oaannualperformanceformPagination.getMenuId(), "oaannualperformanceform"));
            if (ObjectUtil.isEmpty(oaannualperformanceformObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormEntity>) oaannualperformanceformObj);
            oaannualperformanceformNum++;
            Object oaannualperformanceformattachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformattachmentQueryWrapper,oaannualperformanceformPagination.getMenuId(), "oaannualperformanceformattachment"));
            if (ObjectUtil.isEmpty(oaannualperformanceformattachmentObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformattachmentQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormAttachmentEntity>) oaannualperformanceformattachmentObj);
            oaannualperformanceformattachmentNum++;
        }


        // Year is a substring match: a filter of "3" keeps every row whose year text contains a 3.
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getYear())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().like(OaAnnualPerformanceFormEntity::getYear, oaannualperformanceformPagination.getYear());
        }
        // Department and name, by contrast, must match exactly.
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getContractDept())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getContractDept, oaannualperformanceformPagination.getContractDept());
        }
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getName())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getName, oaannualperformanceformPagination.getName());
        }


        // The id restriction is added only when the list holds ids, so an empty list leaves the
        // query unrestricted by id.
        if(AllIdList.size()>0){
            oaannualperformanceformQueryWrapper.lambda().in(OaAnnualPerformanceFormEntity::getId, AllIdList);
        }
        // With no sort column requested, newest years come first.
        if(StringUtils.isEmpty(oaannualperformanceformPagination.getSidx())){
            oaannualperformanceformQueryWrapper.lambda().orderByDesc(OaAnnualPerformanceFormEntity::getYear);
        }else{
            try {
                // 按实体字段上 @TableField 声明的列名排序
                String sidx = oaannualperformanceformPagination.getSidx();
                OaAnnualPerformanceFormEntity oaannualperformanceformEntity = new OaAnnualPerformanceFormEntity();
                // getDeclaredField sees only fields declared on the entity class itself, so sidx
                // must be the exact Java field name, not the column name, and inherited fields are
                // not found.
                Field declaredField = oaannualperformanceformEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField gives a null annotation, and calling value() on it
                // throws the NullPointerException caught below, which falls back to year ordering.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Any sort value other than "asc", ignoring case, sorts descending: "ASC" gives
                // ascending, while "up" or "desc" give descending. A null sort throws
                // NullPointerException and falls back to year ordering. The reassignment happens
                // only when no exception was thrown earlier in the block.
                oaannualperformanceformQueryWrapper = oaannualperformanceformPagination.getSort().toLowerCase().equals("asc") ? oaannualperformanceformQueryWrapper.orderByAsc(value) : oaannualperformanceformQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown sidx is printed. The query still runs, in the default year order.
                e.printStackTrace();
                oaannualperformanceformQueryWrapper.lambda().orderByDesc(OaAnnualPerformanceFormEntity::getYear);
            }
        }

        // With both values as initialised above, the first test fails and total==0 holds, so the
        // paged branch runs. The empty-page branch is reached only when total is positive and the
        // id list is empty.
        if ((total>0&&AllIdList.size()>0)||(total==0)) {
            // Page numbers and size come straight from the pagination object; the page call issues
            // a count and a limited select, and getTotal carries the full match count, not the
            // page size.
            Page<OaAnnualPerformanceFormEntity> page = new Page<>(oaannualperformanceformPagination.getCurrentPage(), oaannualperformanceformPagination.getPageSize());
            IPage<OaAnnualPerformanceFormEntity> userIPage = this.page(page, oaannualperformanceformQueryWrapper);
            return oaannualperformanceformPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }   else {
            // An empty page still goes through setData with a total of zero, so callers reading
            // the pagination object see a consistent empty result.
            List<OaAnnualPerformanceFormEntity> list= new ArrayList<>();
            return oaannualperformanceformPagination.setData(list,list.size());
        }
    }
    /**
     * Builds the same filtered, permission-checked and ordered query as getList. dataType then
     * chooses between a paged result recorded in the pagination object and a full list.
     */
    @Override
    public List<OaAnnualPerformanceFormEntity> getTypeList(OaAnnualPerformanceFormPagination oaannualperformanceformPagination,String dataType){
        String userId=userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaannualperformanceformNum=0;

        QueryWrapper<OaAnnualPerformanceFormEntity> oaannualperformanceformQueryWrapper= new QueryWrapper<>();

        int oaannualperformanceformattachmentNum=0;

        QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> oaannualperformanceformattachmentQueryWrapper= new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;


        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // Same permission merge as in getList; an empty condition for either table returns an
        // empty list without touching the pagination object.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //配置了功能权限
            Object oaannualperformanceformObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformQueryWrapper, oaannualperformanceformPagination.getMenuId(), "oaannualperformanceform"));
            if (ObjectUtil.isEmpty(oaannualperformanceformObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormEntity>) oaannualperformanceformObj);
            oaannualperformanceformNum++;
            Object oaannualperformanceformattachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformattachmentQueryWrapper, oaannualperformanceformPagination.getMenuId(), "oaannualperformanceformattachment"));
            if (ObjectUtil.isEmpty(oaannualperformanceformattachmentObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformattachmentQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormAttachmentEntity>) oaannualperformanceformattachmentObj);
            oaannualperformanceformattachmentNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //配置了功能权限
            Object oaannualperformanceformObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformQueryWrapper,oaannualperformanceformPagination.getMenuId(), "oaannualperformanceform"));
            if (ObjectUtil.isEmpty(oaannualperformanceformObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormEntity>) oaannualperformanceformObj);
            oaannualperformanceformNum++;
            Object oaannualperformanceformattachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaannualperformanceformattachmentQueryWrapper,oaannualperformanceformPagination.getMenuId(), "oaannualperformanceformattachment"));
            if (ObjectUtil.isEmpty(oaannualperformanceformattachmentObj)) {
                return new ArrayList<>();
            }
            oaannualperformanceformattachmentQueryWrapper = ((QueryWrapper<OaAnnualPerformanceFormAttachmentEntity>) oaannualperformanceformattachmentObj);
            oaannualperformanceformattachmentNum++;
        }


        // Same filters as getList: year by substring, department and name by exact value.
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getYear())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().like(OaAnnualPerformanceFormEntity::getYear, oaannualperformanceformPagination.getYear());
        }
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getContractDept())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getContractDept, oaannualperformanceformPagination.getContractDept());
        }
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getName())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getName, oaannualperformanceformPagination.getName());
        }


        if(AllIdList.size()>0){
            oaannualperformanceformQueryWrapper.lambda().in(OaAnnualPerformanceFormEntity::getId, AllIdList);
        }
        // Same sorting rules as getList: sidx must name an annotated entity field, and any failure
        // falls back to year descending.
        if(StringUtils.isEmpty(oaannualperformanceformPagination.getSidx())){
            oaannualperformanceformQueryWrapper.lambda().orderByDesc(OaAnnualPerformanceFormEntity::getYear);
        }else{
            try {
                // 按实体字段上 @TableField 声明的列名排序
                String sidx = oaannualperformanceformPagination.getSidx();
                OaAnnualPerformanceFormEntity oaannualperformanceformEntity = new OaAnnualPerformanceFormEntity();
                Field declaredField = oaannualperformanceformEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaannualperformanceformQueryWrapper = oaannualperformanceformPagination.getSort().toLowerCase().equals("asc") ? oaannualperformanceformQueryWrapper.orderByAsc(value) : oaannualperformanceformQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaannualperformanceformQueryWrapper.lambda().orderByDesc(OaAnnualPerformanceFormEntity::getYear);
            }
        }

        // dataType 为 "0" 时分页查询，否则返回全部结果
        if("0".equals(dataType)){
            // Paged path, identical to the end of getList.
            if ((total>0&&AllIdList.size()>0)||(total==0)) {
                Page<OaAnnualPerformanceFormEntity> page = new Page<>(oaannualperformanceformPagination.getCurrentPage(), oaannualperformanceformPagination.getPageSize());
                IPage<OaAnnualPerformanceFormEntity> userIPage = this.page(page, oaannualperformanceformQueryWrapper);
                return oaannualperformanceformPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }   else {
                List<OaAnnualPerformanceFormEntity> list= new ArrayList<>();
                return oaannualperformanceformPagination.setData(list,list.size());
            }
        }else{
            // Any dataType other than "0", including null, returns every matching row in the
            // chosen order. setData is not called, so the pagination object's total is left
            // unchanged.
            return this.list(oaannualperformanceformQueryWrapper);
        }
    }
    /**
     * Looks up one form by id. getOne returns null when no row matches.
     */
    @Override
    public OaAnnualPerformanceFormEntity getInfo(String id) {
        QueryWrapper<OaAnnualPerformanceFormEntity> queryWrapper= new QueryWrapper<>();

        queryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getId,id);

        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity through the inherited save; any generated key is left to MyBatis-Plus and
     * the entity's id configuration.
     */
    @Override
    public void create(OaAnnualPerformanceFormEntity entity){
        this.save(entity);
    }

    /**
     * Writes the path id onto the caller's entity before updating, so the object passed in is
     * changed. The return value is false when no row with that id was updated.
     */
    @Override
    public boolean update(String id, OaAnnualPerformanceFormEntity entity ){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only its id is used to delete the row.
     */
    @Override
    public void delete(OaAnnualPerformanceFormEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }


    /**
     * Selects attachment rows whose attachmentId column equals the given id, using the attachment
     * service rather than this service's own mapper.
     */
    @Override
    public List<OaAnnualPerformanceFormAttachmentEntity> GetOaannualperformanceformattachmentList(String id){
        QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> queryWrapper= new QueryWrapper<>();

        queryWrapper.lambda().eq(OaAnnualPerformanceFormAttachmentEntity::getAttachmentId,id);

        return oaannualperformanceformattachmentService.list(queryWrapper);
    }
    /**
     * Paged lookup using only the year, department and name filters. Unlike getList, it applies no
     * permission conditions and no ordering, so row order is whatever the database returns.
     */
    @Override
    public List<OaAnnualPerformanceFormEntity> getListByYear(OaAnnualPerformanceFormPagination oaannualperformanceformPagination){
        String userId=userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaannualperformanceformNum=0;

        QueryWrapper<OaAnnualPerformanceFormEntity> oaannualperformanceformQueryWrapper= new QueryWrapper<>();

        int oaannualperformanceformattachmentNum=0;

        QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> oaannualperformanceformattachmentQueryWrapper= new QueryWrapper<>();



        // Year again uses a substring match and the other two filters use exact equality, as in
        // getList.
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getYear())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().like(OaAnnualPerformanceFormEntity::getYear, oaannualperformanceformPagination.getYear());
        }
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getContractDept())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getContractDept, oaannualperformanceformPagination.getContractDept());
        }
        if (StringUtils.isNotEmpty(oaannualperformanceformPagination.getName())) {
            oaannualperformanceformNum++;
            oaannualperformanceformQueryWrapper.lambda().eq(OaAnnualPerformanceFormEntity::getName, oaannualperformanceformPagination.getName());
        }




        // Same paging decision as getList: the page query runs and its records and total are
        // stored through setData.
        if ((total>0&&AllIdList.size()>0)||(total==0)) {
            Page<OaAnnualPerformanceFormEntity> page = new Page<>(oaannualperformanceformPagination.getCurrentPage(), oaannualperformanceformPagination.getPageSize());
            IPage<OaAnnualPerformanceFormEntity> userIPage = this.page(page, oaannualperformanceformQueryWrapper);
            return oaannualperformanceformPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }   else {
            List<OaAnnualPerformanceFormEntity> list= new ArrayList<>();
            return oaannualperformanceformPagination.setData(list,list.size());
        }
    }
}
