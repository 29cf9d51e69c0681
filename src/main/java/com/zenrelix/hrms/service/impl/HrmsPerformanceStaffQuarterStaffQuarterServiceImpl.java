/*
 * Serves list, lookup and write operations for staff quarterly performance rows through
 * MyBatis-Plus, extending the base ServiceImpl over the staff-quarter mapper. The two list methods
 * build one QueryWrapper in a fixed order: optional permission conditions from AuthorizeService,
 * then a fuzzy match for each non-empty search field, then an exact match on the enabled mark, and
 * finally an ordering taken from the request or defaulting to id descending. The paged result is
 * written back into the pagination object, which also supplies the returned list. Enabling or
 * disabling cascades: the total-point record with a given id is updated first, then every
 * staff-quarter row whose primaryId equals that id.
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
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceStaffQuarterMapper;
import com.zenrelix.hrms.model.hrmsperformancestaffquarter.HrmsPerformanceStaffQuarterPagination;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 员工季度绩效
 *
 */
@Service
public class HrmsPerformanceStaffQuarterStaffQuarterServiceImpl extends ServiceImpl<HrmsPerformanceStaffQuarterMapper, HrmsPerformanceStaffQuarterEntity> implements HrmsPerformanceStaffQuarterService {

    /**
     * Supplies the current user; its isAdministrator flag decides whether permission conditions
     * are fetched.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and the module key into a data-permission query wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Holds the parent total-point records that updateEnableMarkById changes together with their
     * staff-quarter rows.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;

    /**
     * Builds a filtered, sorted query and returns one page of rows. The same records and the total
     * count are also stored in the pagination argument, so callers can read either the return
     * value or the pagination object.
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEntity> getList(HrmsPerformanceStaffQuarterPagination hrmsPerformanceStaffQuarterPagination){
        String userId =userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //定义变量判断是否需要使用修改了的遍历
        int oaHrStaffQuarterPerformanceNum =0;
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceQueryWrapper = new QueryWrapper<>();
        //获取配置信息
        boolean pcPermission = false;
        boolean appPermission = false;
        // The request header must be present, because equals is called on its value. A value of pc
        // selects the pc permission branch and any other value the app branch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // Administrators skip the permission lookup. Other users get the wrapper returned by
        // AuthorizeService, which replaces the local wrapper, so every later filter is added on
        // top of the permission conditions.
        if (isPc&&pcPermission){
            if (!userProvider.get().getIsAdministrator()){
                Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceStaffQuarterPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
                // An empty condition means the user may see nothing. An empty list is returned
                // before any query runs, and the pagination object is left unchanged.
                if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)){
                    return new ArrayList<>();
                }
                oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEntity>) oaHrStaffQuarterPerformanceObj;
                oaHrStaffQuarterPerformanceNum++;
            }
        }
        // Same lookup as the pc branch, chosen when the header is not pc; the two branches cannot
        // both run for one request.
        if (!isPc&&appPermission){
            if (!userProvider.get().getIsAdministrator()){
                Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceStaffQuarterPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
                if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)){
                    return new ArrayList<>();
                }
                oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEntity>) oaHrStaffQuarterPerformanceObj;
                oaHrStaffQuarterPerformanceNum++;
            }
        }
        //说明跟条件 普通搜搜字段
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPrimaryId())) {
            oaHrStaffQuarterPerformanceNum ++;
            // Each text filter is a SQL LIKE with wildcards on both sides, so a primaryId of 12
            // also matches 120 or 512. Null or empty search values add no condition.
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPrimaryId, hrmsPerformanceStaffQuarterPagination.getPrimaryId());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getApplyPerson())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getApplyPerson, hrmsPerformanceStaffQuarterPagination.getApplyPerson());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPerformanceYear())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPerformanceYear, hrmsPerformanceStaffQuarterPagination.getPerformanceYear());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPerformanceQuarter())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPerformanceQuarter, hrmsPerformanceStaffQuarterPagination.getPerformanceQuarter());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getWorkTarget())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getWorkTarget, hrmsPerformanceStaffQuarterPagination.getWorkTarget());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getWorkGoal())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getWorkGoal, hrmsPerformanceStaffQuarterPagination.getWorkGoal());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getNaturalEndowments())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getNaturalEndowments, hrmsPerformanceStaffQuarterPagination.getNaturalEndowments());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPerformanceDataOutput())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPerformanceDataOutput, hrmsPerformanceStaffQuarterPagination.getPerformanceDataOutput());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getExamineEvaluateDescription())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getExamineEvaluateDescription, hrmsPerformanceStaffQuarterPagination.getExamineEvaluateDescription());
        }

        // The enabled mark is the only exact match among the filters. Its string is parsed with
        // Integer.valueOf, so a non-numeric value throws NumberFormatException out of this method.
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getEnabledMark())){
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEntity::getEnabledMark,
                    Integer.valueOf(hrmsPerformanceStaffQuarterPagination.getEnabledMark()));
        }
        if (AllIdList.size() > 0){
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().in(HrmsPerformanceStaffQuarterEntity::getId, AllIdList);
        }
        // Without a requested sort column, rows are ordered by id descending.
        if (StringUtils.isEmpty(hrmsPerformanceStaffQuarterPagination.getSidx())){
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceStaffQuarterEntity::getId);
        }else {
            try {
                String sidx=hrmsPerformanceStaffQuarterPagination.getSidx();
                HrmsPerformanceStaffQuarterEntity entity = new HrmsPerformanceStaffQuarterEntity();
                // sidx names a Java field of the entity, not a database column. Reflection finds
                // the field, and its TableField annotation gives the column name that is put into
                // ORDER BY.
                Field field = entity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String value = field.getAnnotation(TableField.class).value();
                // Only a sort value of asc, in any letter case, gives ascending order; any other
                // value gives descending. A null sort, or a field without a TableField annotation,
                // raises NullPointerException, which is caught below.
                oaHrStaffQuarterPerformanceQueryWrapper = hrmsPerformanceStaffQuarterPagination.getSort().toLowerCase().equals("asc")
                        ? oaHrStaffQuarterPerformanceQueryWrapper.orderByAsc(value) : oaHrStaffQuarterPerformanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // An unknown field name or a missing annotation falls back to the default
                // id-descending order, so a bad sort request still returns data.
                oaHrStaffQuarterPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceStaffQuarterEntity::getId);
            }
        }
        if (((total > 0 && AllIdList.size() > 0) || total == 0)) {
            // Page number and size come straight from the request. MyBatis-Plus runs a count query
            // and a limited select for this page.
            Page<HrmsPerformanceStaffQuarterEntity> page = new Page<>(hrmsPerformanceStaffQuarterPagination.getCurrentPage(), hrmsPerformanceStaffQuarterPagination.getPageSize());
            IPage<HrmsPerformanceStaffQuarterEntity> userIPage = this.page(page, oaHrStaffQuarterPerformanceQueryWrapper);
            // setData stores the records and the total in the pagination object, and the list it
            // returns is what the caller receives.
            return hrmsPerformanceStaffQuarterPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsPerformanceStaffQuarterEntity> list = new ArrayList<>();
            return hrmsPerformanceStaffQuarterPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same filters and ordering as getList, then lets dataType choose between one page
     * and the whole filtered result.
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEntity> getTypeList(HrmsPerformanceStaffQuarterPagination hrmsPerformanceStaffQuarterPagination,
        String dataType){
        String userId =userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //定义变量判断是否需要使用修改了的遍历
        int oaHrStaffQuarterPerformanceNum =0;
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceQueryWrapper = new QueryWrapper<>();
        //获取配置信息
        boolean pcPermission = false;
        boolean appPermission = false;
        // Same header rule as getList: the header must be present, and pc selects the pc branch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc&&pcPermission){
            if (!userProvider.get().getIsAdministrator()){
                Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceStaffQuarterPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
                if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)){
                    return new ArrayList<>();
                }
                oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEntity>) oaHrStaffQuarterPerformanceObj;
                oaHrStaffQuarterPerformanceNum++;
            }
        }
        if (!isPc&&appPermission){
            if (!userProvider.get().getIsAdministrator()){
                Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceStaffQuarterPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
                if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)){
                    return new ArrayList<>();
                }
                oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEntity>) oaHrStaffQuarterPerformanceObj;
                oaHrStaffQuarterPerformanceNum++;
            }
        }
        //说明跟条件 普通搜搜字段
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPrimaryId())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPrimaryId, hrmsPerformanceStaffQuarterPagination.getPrimaryId());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getApplyPerson())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getApplyPerson, hrmsPerformanceStaffQuarterPagination.getApplyPerson());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPerformanceYear())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPerformanceYear, hrmsPerformanceStaffQuarterPagination.getPerformanceYear());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPerformanceQuarter())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPerformanceQuarter, hrmsPerformanceStaffQuarterPagination.getPerformanceQuarter());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getEnabledMark())){
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEntity::getEnabledMark,
                    Integer.valueOf(hrmsPerformanceStaffQuarterPagination.getEnabledMark()));
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getWorkTarget())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getWorkTarget, hrmsPerformanceStaffQuarterPagination.getWorkTarget());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getWorkGoal())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getWorkGoal, hrmsPerformanceStaffQuarterPagination.getWorkGoal());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getNaturalEndowments())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getNaturalEndowments, hrmsPerformanceStaffQuarterPagination.getNaturalEndowments());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getPerformanceDataOutput())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getPerformanceDataOutput, hrmsPerformanceStaffQuarterPagination.getPerformanceDataOutput());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceStaffQuarterPagination.getExamineEvaluateDescription())) {
            oaHrStaffQuarterPerformanceNum ++;
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEntity::getExamineEvaluateDescription, hrmsPerformanceStaffQuarterPagination.getExamineEvaluateDescription());
        }

        if (AllIdList.size() > 0){
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().in(HrmsPerformanceStaffQuarterEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsPerformanceStaffQuarterPagination.getSidx())){
            oaHrStaffQuarterPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceStaffQuarterEntity::getId);
        }else {
            try {
                String sidx=hrmsPerformanceStaffQuarterPagination.getSidx();
                HrmsPerformanceStaffQuarterEntity entity = new HrmsPerformanceStaffQuarterEntity();
                Field field = entity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String value = field.getAnnotation(TableField.class).value();
                oaHrStaffQuarterPerformanceQueryWrapper = hrmsPerformanceStaffQuarterPagination.getSort().toLowerCase().equals("asc")
                        ? oaHrStaffQuarterPerformanceQueryWrapper.orderByAsc(value) : oaHrStaffQuarterPerformanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrStaffQuarterPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceStaffQuarterEntity::getId);
            }
        }
        // Only a dataType of exactly "0" returns a page and fills the pagination object. Any other
        // value, including null, takes the unpaged branch.
        if ("0".equals(dataType)){
            if (((total > 0 && AllIdList.size() > 0) || total == 0)) {
                Page<HrmsPerformanceStaffQuarterEntity> page = new Page<>(hrmsPerformanceStaffQuarterPagination.getCurrentPage(), hrmsPerformanceStaffQuarterPagination.getPageSize());
                IPage<HrmsPerformanceStaffQuarterEntity> userIPage = this.page(page, oaHrStaffQuarterPerformanceQueryWrapper);
                return hrmsPerformanceStaffQuarterPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceStaffQuarterEntity> list = new ArrayList<>();
                return hrmsPerformanceStaffQuarterPagination.setData(list,list.size());
            }
        }else {
            // Returns every matching row with no limit and does not touch the pagination object,
            // so its records and total are not set on this path.
            return this.list(oaHrStaffQuarterPerformanceQueryWrapper);
        }
    }

    /**
     * Returns the staff-quarter rows attached to one total-point record by exact primaryId match;
     * an id with no rows gives an empty list.
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEntity> getListByPrimaryId(String primaryId) {
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEntity::getPrimaryId, primaryId);
        return list(queryWrapper);
    }

    /**
     * Looks up one row by its id; getOne returns null when no row matches.
     */
    @Override
    public HrmsPerformanceStaffQuarterEntity getInfo(String id){
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through the base mapper, with no checks here.
     */
    @Override
    public void create(HrmsPerformanceStaffQuarterEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsPerformanceStaffQuarterEntity entity){
        // The id argument overwrites any id carried in the entity, so the row updated is the one
        // named by id. Under MyBatis-Plus's default field strategy, updateById leaves null fields
        // unchanged.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Sets one enabled mark on a total-point record and on all of its staff-quarter rows, in two
     * separate writes.
     */
    @Override
    public void updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // The id is a total-point id, not a staff-quarter id. The parent is fetched and updated
        // before its children.
        HrmsPerformanceTotalPointEntity info = hrmsPerformanceTotalPointService.getInfo(id);
        info.setEnabledMark(enableMark);
        hrmsPerformanceTotalPointService.update(info.getId(), info);
        // Children are the rows whose primaryId equals the parent id. Each one gets the same mark
        // in memory before a single batch update.
        List<HrmsPerformanceStaffQuarterEntity> listByPrimaryId = getListByPrimaryId(id);
        listByPrimaryId.forEach(item -> item.setEnabledMark(enableMark));
        // The batch size is the row count but never below 1, since MyBatis-Plus rejects a batch
        // size under 1. With 0 matching rows the size becomes 1 and nothing is written; with 7
        // rows all go out in one batch of 7.
        updateBatchById(listByPrimaryId, Math.max(listByPrimaryId.size(), 1));
    }

    @Override
    public void delete(HrmsPerformanceStaffQuarterEntity entity){
        // A null entity is ignored; otherwise only its id is used, to delete the matching row.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }
}
