/*
 * Stores and queries the records of requests to move employees from probation to regular status,
 * through the MyBatis-Plus base service. The two listing methods and getCount start from an empty
 * query wrapper. For non-administrators they pass it to the authorization service, which returns a
 * wrapper carrying the data-permission condition for the menu, or an empty value that ends the
 * call with an empty result. The listing methods then add search filters and an ordering to that
 * same wrapper before paging or listing. A workflow callback and changeRegular write new flow
 * states into a record, and changeRegular also marks the matching employee archive as a formal,
 * on-duty employee.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsManagerChangeRegularEntity;
import com.zenrelix.hrms.mapper.HrmsManagerChangeRegularMapper;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerChangeRegularService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; the inherited save, updateById, removeById, getOne, page, list and count
 * calls all run against the mapper for the conversion-request entity.
 */
@Service
public class HrmsManagerChangeRegularServiceImpl extends ServiceImpl<HrmsManagerChangeRegularMapper, HrmsManagerChangeRegularEntity> implements HrmsManagerChangeRegularService {

    /**
     * Supplies the current user's id and administrator flag for every permission check below.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds the data-permission condition that non-administrators' queries are limited to.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used by changeRegular to load the request creator's user record, whose code links to the
     * employee archive.
     */
    @Autowired
    private UserService userService;
    /**
     * Looked up by user code in changeRegular to find the archive whose employee type and state
     * are changed.
     */
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;



    /**
     * Returns one page of requests matching the pagination object's filters. The value returned is
     * whatever setData gives back after it receives the page's rows and total; the early
     * permission exits return a fresh empty list and leave the pagination object untouched.
     */
    @Override
    public List<HrmsManagerChangeRegularEntity> getList(HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaChangeRegularNum=0;
        QueryWrapper<HrmsManagerChangeRegularEntity> oaChangeRegularQueryWrapper = new QueryWrapper<>();
        Object oaChangeRegularObj;
        boolean pcPermission = (boolean) true;
        boolean appPermission = (boolean) true;
        // Exactly one of the two permission blocks below runs, since they test isPc and its
        // negation and both permission flags are true; their bodies are the same, so PC and app
        // callers are filtered alike.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // pc权限---验证
        if(isPc && pcPermission){
            // Administrators skip data permission and see every row. For anyone else, getCondition
            // receives the wrapper, the menu id and the name "hrms_manager_entry_company" and
            // either returns a wrapper with the permission condition or an empty value, which
            // returns an empty list before any query runs.
            if(!userProvider.get().getIsAdministrator()){
                oaChangeRegularObj = authorizeService.getCondition(new AuthorizeConditionModel(oaChangeRegularQueryWrapper,hrmsManagerChangeRegularPagination.getMenuId(),"hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaChangeRegularObj)){
                    return new ArrayList<>();
                }else {
                    // The returned wrapper replaces the local one, so every filter added after
                    // this point is ANDed onto the permission condition.
                    oaChangeRegularQueryWrapper = (QueryWrapper<HrmsManagerChangeRegularEntity>) oaChangeRegularObj;
                    oaChangeRegularNum++;
                }
            }
        }
        // app权限--验证
        if(!isPc && appPermission){
            if(!userProvider.get().getIsAdministrator()){
                oaChangeRegularObj = authorizeService.getCondition(new AuthorizeConditionModel(oaChangeRegularQueryWrapper,hrmsManagerChangeRegularPagination.getMenuId(),"hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaChangeRegularObj)){
                    return new ArrayList<>();
                }else {
                    oaChangeRegularQueryWrapper = (QueryWrapper<HrmsManagerChangeRegularEntity>) oaChangeRegularObj;
                    oaChangeRegularNum++;
                }
            }

        }
        //流程状态
        if(!ObjectUtil.isEmpty(hrmsManagerChangeRegularPagination.getFlowStateEnableList())){
            oaChangeRegularNum++;
            // Keeps only rows whose flow state is one of the requested values; an empty or null
            // list adds no condition.
            oaChangeRegularQueryWrapper.lambda().in(HrmsManagerChangeRegularEntity::getFlowStateEnable,hrmsManagerChangeRegularPagination.getFlowStateEnableList());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getCode())){
            oaChangeRegularNum++;
            // like adds a %value% match, so any part of the request code is enough to find a row.
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getCode,hrmsManagerChangeRegularPagination.getCode());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getCreatorTime())){
            oaChangeRegularNum++;
            // The range arrives as two millisecond timestamps held as strings; fewer than two
            // entries throws IndexOutOfBoundsException and non-numeric text throws
            // NumberFormatException.
            List<String> CreatorTimeList = hrmsManagerChangeRegularPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is used exactly, but the upper bound is cut to its day and extended
            // to 23:59:59, so choosing the same day for both ends, e.g. a 09:00 start and a 10:00
            // end, still includes rows created that afternoon.
            oaChangeRegularQueryWrapper.lambda().ge(HrmsManagerChangeRegularEntity::getCreatorTime,new java.util.Date(fir)).le(HrmsManagerChangeRegularEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getCreatorUserId())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getCreatorUserId,hrmsManagerChangeRegularPagination.getCreatorUserId());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getEntryDate())){
            oaChangeRegularNum++;
            List<String> EntryDateList = hrmsManagerChangeRegularPagination.getEntryDate();
            Long fir = Long.valueOf(EntryDateList.get(0));
            Long sec = Long.valueOf(EntryDateList.get(1));
            // Entry dates use the same two-timestamp rule: exact lower bound, upper bound
            // stretched to the end of its day.
            oaChangeRegularQueryWrapper.lambda().ge(HrmsManagerChangeRegularEntity::getEntryDate,new java.util.Date(fir)).le(HrmsManagerChangeRegularEntity::getEntryDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getUserType())){
            oaChangeRegularNum++;
            // Employee type must match exactly, unlike the code and money fields, which match by
            // substring.
            oaChangeRegularQueryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getUserType,hrmsManagerChangeRegularPagination.getUserType());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getTrialMoney())){
            oaChangeRegularNum++;
            // Money filters match text, so a search for 50 also finds 500 or 1500.
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getTrialMoney,hrmsManagerChangeRegularPagination.getTrialMoney());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getFormalMoney())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getFormalMoney,hrmsManagerChangeRegularPagination.getFormalMoney());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getChangeDate())){
            oaChangeRegularNum++;
            List<String> ChangeDateList = hrmsManagerChangeRegularPagination.getChangeDate();
            Long fir = Long.valueOf(ChangeDateList.get(0));
            Long sec = Long.valueOf(ChangeDateList.get(1));
            // Change dates are bounded the same way, with the end day included in full.
            oaChangeRegularQueryWrapper.lambda().ge(HrmsManagerChangeRegularEntity::getChangeDate,new java.util.Date(fir)).le(HrmsManagerChangeRegularEntity::getChangeDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getChangeType())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getChangeType,hrmsManagerChangeRegularPagination.getChangeType());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getUserApply())){
            oaChangeRegularNum++;
            // Partial match on the applicant field.
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getUserApply,hrmsManagerChangeRegularPagination.getUserApply());
        }

        if (AllIdList.size()>0){
            oaChangeRegularQueryWrapper.lambda().in(HrmsManagerChangeRegularEntity::getId,AllIdList);
        }
        // With no sort key the newest entry dates come first.
        if (ObjectUtil.isEmpty(hrmsManagerChangeRegularPagination.getSidx())) {
            //默认按入职日期降序
            oaChangeRegularQueryWrapper.lambda().orderByDesc(HrmsManagerChangeRegularEntity::getEntryDate);
        } else {
            try {
                //反射获取实体类中对应字段的数据库列名
                String sidx=hrmsManagerChangeRegularPagination.getSidx();
                HrmsManagerChangeRegularEntity hrmsManagerChangeRegularEntity=new HrmsManagerChangeRegularEntity();
                // sidx must be a declared field name of the entity; its @TableField value gives
                // the column name for the string-based ordering. An unknown name throws
                // NoSuchFieldException, and a field without @TableField or a null sort direction
                // throws NullPointerException; both are caught and fall back to entry date
                // descending.
                Field field = hrmsManagerChangeRegularEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String name = annotation.value();
                // The sort direction is compared after lowercasing, so "ASC" or "Asc" sort
                // ascending and any other value sorts descending.
                oaChangeRegularQueryWrapper = "asc".equals(hrmsManagerChangeRegularPagination.getSort().toLowerCase()) ? oaChangeRegularQueryWrapper.orderByAsc(name) : oaChangeRegularQueryWrapper.orderByDesc(name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaChangeRegularQueryWrapper.lambda().orderByDesc(HrmsManagerChangeRegularEntity::getEntryDate);
            }
        }

        if((total>0 && AllIdList.size()>0) || (total==0)){
            // Page number and size come from the pagination object; page() runs a count and a
            // limited select with the finished wrapper.
            Page<HrmsManagerChangeRegularEntity> page=new Page<>(hrmsManagerChangeRegularPagination.getCurrentPage(),hrmsManagerChangeRegularPagination.getPageSize());
            IPage<HrmsManagerChangeRegularEntity> userIPage =page(page,oaChangeRegularQueryWrapper);
            return hrmsManagerChangeRegularPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<HrmsManagerChangeRegularEntity> list =new ArrayList<>();
            return hrmsManagerChangeRegularPagination.setData(list,list.size());
        }
    }

    /**
     * Same permission step, filters and ordering as getList except that the flow-state filter is
     * not applied; dataType "0" returns a page through setData, while any other value, null
     * included, returns every matching row without paging.
     */
    @Override
    public List<HrmsManagerChangeRegularEntity> getTypeList(HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaChangeRegularNum=0;
        QueryWrapper<HrmsManagerChangeRegularEntity> oaChangeRegularQueryWrapper = new QueryWrapper<>();
        Object oaChangeRegularObj;
        boolean pcPermission = (boolean) true;
        boolean appPermission = (boolean) true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // pc权限---验证
        if(isPc && pcPermission){
            if(!userProvider.get().getIsAdministrator()){
                // Same permission lookup as in getList: no data rights gives an empty list before
                // any filter is added.
                oaChangeRegularObj = authorizeService.getCondition(new AuthorizeConditionModel(oaChangeRegularQueryWrapper,hrmsManagerChangeRegularPagination.getMenuId(),"hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaChangeRegularObj)){
                    return new ArrayList<>();
                }else {
                    oaChangeRegularQueryWrapper = (QueryWrapper<HrmsManagerChangeRegularEntity>) oaChangeRegularObj;
                    oaChangeRegularNum++;
                }
            }
        }
        // app权限--验证
        if(!isPc && appPermission){
            if(!userProvider.get().getIsAdministrator()){
                oaChangeRegularObj = authorizeService.getCondition(new AuthorizeConditionModel(oaChangeRegularQueryWrapper,hrmsManagerChangeRegularPagination.getMenuId(),"hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaChangeRegularObj)){
                    return new ArrayList<>();
                }else {
                    oaChangeRegularQueryWrapper = (QueryWrapper<HrmsManagerChangeRegularEntity>) oaChangeRegularObj;
                    oaChangeRegularNum++;
                }
            }

        }


        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getCode())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getCode,hrmsManagerChangeRegularPagination.getCode());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getCreatorTime())){
            oaChangeRegularNum++;
            List<String> CreatorTimeList = hrmsManagerChangeRegularPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // Same creator-time range rule as in getList, with the end day included up to
            // 23:59:59.
            oaChangeRegularQueryWrapper.lambda().ge(HrmsManagerChangeRegularEntity::getCreatorTime,new java.util.Date(fir)).le(HrmsManagerChangeRegularEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getCreatorUserId())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getCreatorUserId,hrmsManagerChangeRegularPagination.getCreatorUserId());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getEntryDate())){
            oaChangeRegularNum++;
            List<String> EntryDateList = hrmsManagerChangeRegularPagination.getEntryDate();
            Long fir = Long.valueOf(EntryDateList.get(0));
            Long sec = Long.valueOf(EntryDateList.get(1));
            oaChangeRegularQueryWrapper.lambda().ge(HrmsManagerChangeRegularEntity::getEntryDate,new java.util.Date(fir)).le(HrmsManagerChangeRegularEntity::getEntryDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getUserType())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getUserType,hrmsManagerChangeRegularPagination.getUserType());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getTrialMoney())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getTrialMoney,hrmsManagerChangeRegularPagination.getTrialMoney());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getFormalMoney())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getFormalMoney,hrmsManagerChangeRegularPagination.getFormalMoney());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getChangeDate())){
            oaChangeRegularNum++;
            List<String> ChangeDateList = hrmsManagerChangeRegularPagination.getChangeDate();
            Long fir = Long.valueOf(ChangeDateList.get(0));
            Long sec = Long.valueOf(ChangeDateList.get(1));
            oaChangeRegularQueryWrapper.lambda().ge(HrmsManagerChangeRegularEntity::getChangeDate,new java.util.Date(fir)).le(HrmsManagerChangeRegularEntity::getChangeDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getChangeType())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getChangeType,hrmsManagerChangeRegularPagination.getChangeType());
        }

        if (ObjectUtil.isNotEmpty(hrmsManagerChangeRegularPagination.getUserApply())){
            oaChangeRegularNum++;
            oaChangeRegularQueryWrapper.lambda().like(HrmsManagerChangeRegularEntity::getUserApply,hrmsManagerChangeRegularPagination.getUserApply());
        }

        if (AllIdList.size()>0){
            oaChangeRegularQueryWrapper.lambda().in(HrmsManagerChangeRegularEntity::getId,AllIdList);
        }
        if (ObjectUtil.isEmpty(hrmsManagerChangeRegularPagination.getSidx())) {
            //默认按入职日期降序
            oaChangeRegularQueryWrapper.lambda().orderByDesc(HrmsManagerChangeRegularEntity::getEntryDate);
        } else {
            try {
                //反射获取实体类中对应字段的数据库列名
                String sidx=hrmsManagerChangeRegularPagination.getSidx();
                HrmsManagerChangeRegularEntity hrmsManagerChangeRegularEntity=new HrmsManagerChangeRegularEntity();
                // Same reflection lookup as in getList; a bad field name, a field without
                // @TableField or a null sort falls back to entry date descending.
                Field field = hrmsManagerChangeRegularEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String name = annotation.value();
                oaChangeRegularQueryWrapper = "asc".equals(hrmsManagerChangeRegularPagination.getSort().toLowerCase()) ? oaChangeRegularQueryWrapper.orderByAsc(name) : oaChangeRegularQueryWrapper.orderByDesc(name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaChangeRegularQueryWrapper.lambda().orderByDesc(HrmsManagerChangeRegularEntity::getEntryDate);
            }
        }
        //普通列表
        if("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || (total == 0)) {
                Page<HrmsManagerChangeRegularEntity> page = new Page<>(hrmsManagerChangeRegularPagination.getCurrentPage(), hrmsManagerChangeRegularPagination.getPageSize());
                IPage<HrmsManagerChangeRegularEntity> userIPage = page(page, oaChangeRegularQueryWrapper);
                return hrmsManagerChangeRegularPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsManagerChangeRegularEntity> list = new ArrayList<>();
                return hrmsManagerChangeRegularPagination.setData(list, list.size());
            }
        }else {
            // Returns all matching rows in one list and does not write a total into the pagination
            // object.
            return this.list(oaChangeRegularQueryWrapper);
        }
    }

    /**
     * Looks up one request by primary key; getOne yields null when no row matches.
     */
    @Override
    public HrmsManagerChangeRegularEntity getInfo(String id) {
        QueryWrapper<HrmsManagerChangeRegularEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsManagerChangeRegularEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsManagerChangeRegularEntity entity) {
        this.save(entity);
    }

    /**
     * Writes the path id onto the entity before updateById, so callers can pass an entity built
     * from form data with no id. Under MyBatis-Plus's default not-null field strategy only the
     * fields that are set are written, which is what the partial entities in the two methods below
     * rely on.
     */
    @Override
    public boolean update(String id, HrmsManagerChangeRegularEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Workflow callback for the conversion-request form. With enableMark 4 the form data is copied
     * over the stored record; with 2 the record's flow state becomes "4". Any other value changes
     * nothing, and the method returns true in every case.
     */
    @Override
    @FlowCallBackMethod(fullName = "转正申请")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception{
        // Comparing with an int unboxes the Integer, so a null enableMark throws
        // NullPointerException here.
        if(4 == enableMark){
            HrmsManagerChangeRegularEntity infoEntry = new HrmsManagerChangeRegularEntity();
            // The flow's form data is parsed from JSON into the entity; the new instance created
            // on the line above is replaced by the parsed one.
            infoEntry = JsonUtil.getJsonToBean(flowModel.getFormData(), HrmsManagerChangeRegularEntity.class);
            update(id, infoEntry);
        }
        if(2==enableMark){

            HrmsManagerChangeRegularEntity regularEntity = new HrmsManagerChangeRegularEntity();
            // Only the flow state is set, so update changes that column and leaves the rest of the
            // record as stored.
            regularEntity.setFlowStateEnable(String.valueOf(4));
            update(id, regularEntity);
        }

        return true;
    }

    /**
     * Marks the request as converted by setting its flow state to "5", then updates the employee
     * archive of the request's creator. The flow state is written first, so it stays written even
     * when no user or archive is found later.
     */
    @Override
    public boolean changeRegular(String id) {
        HrmsManagerChangeRegularEntity regularEntity = new HrmsManagerChangeRegularEntity();
        regularEntity.setFlowStateEnable("5");
        update(id, regularEntity);

        //将员工状态改为正式员工并将员工的在职状态改为 在职
        HrmsManagerChangeRegularEntity infoEntry = this.getInfo(id);
        UserEntity userEntity = userService.getInfo(infoEntry.getCreatorUserId());
        if(!ObjectUtil.isEmpty(userEntity)) {
            // The archive is found through the creator's user code, not the user id; when no user
            // or archive matches, nothing else changes.
            List<HrmsEmployeArchiveEntity> infoByCode = hrmsEmployeArchiveService.getInfoByCode(userEntity.getCode());
            if (!ObjectUtil.isEmpty(infoByCode)) {
                // Only the first archive returned for that code is updated, even if several share
                // it.
                HrmsEmployeArchiveEntity archiveEntity = infoByCode.get(0);
                archiveEntity.setEmployeeType("formalUser");
                archiveEntity.setEmployeeState("duringJob");
                hrmsEmployeArchiveService.update(archiveEntity.getId(), archiveEntity);
            }
        }

        return true;
    }

    /**
     * A null entity is ignored; otherwise the row is deleted by its id alone.
     */
    @Override
    public void delete(HrmsManagerChangeRegularEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Counts the requests the caller may see, using the same permission step as the listing
     * methods and only the flow-state filter; none of the other search fields apply here.
     */
    @Override
    public long getCount(HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination) {
        QueryWrapper<HrmsManagerChangeRegularEntity> queryWrapper = new QueryWrapper<>();
        boolean pcPermission = (boolean) true;
        boolean appPermission = (boolean) true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // pc权限---验证
        if(isPc && pcPermission){
            if(!userProvider.get().getIsAdministrator()){
                Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper,hrmsManagerChangeRegularPagination.getMenuId(),"hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaEntryCompanyObj)){
                    // No data rights means a count of 0, returned before any query runs.
                    return 0L;
                }
                // The permission wrapper replaces the local one, so the flow-state filter below is
                // added on top of the permission condition.
                queryWrapper = (QueryWrapper<HrmsManagerChangeRegularEntity> ) oaEntryCompanyObj;
            }
        }
        // app权限--验证
        if(!isPc && appPermission){
            if(!userProvider.get().getIsAdministrator()){
                Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper,hrmsManagerChangeRegularPagination.getMenuId(),"hrms_manager_entry_company"));
                if (ObjectUtil.isEmpty(oaEntryCompanyObj)){
                    return 0L;
                }
                queryWrapper = (QueryWrapper<HrmsManagerChangeRegularEntity> ) oaEntryCompanyObj;
            }

        }
        //流程状态
        if(!ObjectUtil.isEmpty(hrmsManagerChangeRegularPagination.getFlowStateEnableList())){
            queryWrapper.lambda().in(HrmsManagerChangeRegularEntity::getFlowStateEnable,hrmsManagerChangeRegularPagination.getFlowStateEnableList());
        }
        return this.count(queryWrapper);
    }
}
