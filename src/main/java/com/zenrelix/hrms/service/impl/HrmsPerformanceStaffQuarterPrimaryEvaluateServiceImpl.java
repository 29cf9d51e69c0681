/*
 * Reads and writes quarterly performance total-point records through the MyBatis-Plus base
 * service, and reads the per-staff quarterly evaluation rows tied to a record by its primary id.
 * getList and getTypeList follow the same steps: optionally merge permission conditions into the
 * query wrapper, add filters from the pagination object, choose an ordering from its sidx and
 * sort, then page the query or list it in full. Paged results are handed to the pagination object
 * through setData. updateEnableMarkById first stores a new enabled mark on the record; for mark 4
 * it also copies that mark onto the evaluation rows found in the workflow form data, then writes
 * the form data back onto the record.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceTotalPointMapper;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterEvaluateService;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterPrimaryEvaluateService;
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
 * 员工绩效考核-季度汇总
 *
 */
@Service
public class HrmsPerformanceStaffQuarterPrimaryEvaluateServiceImpl extends ServiceImpl<HrmsPerformanceTotalPointMapper, HrmsPerformanceTotalPointEntity> implements HrmsPerformanceStaffQuarterPrimaryEvaluateService {

    /**
     * Supplies the current user; the list methods read its administrator flag to decide whether
     * permission conditions apply.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds a data-permission condition on top of a wrapper passed in; an empty result is treated
     * as no access.
     */
    @Autowired
    private AuthorizeService authorizeService;

    @Autowired
    private HrmsPerformanceStaffQuarterPrimaryEvaluateService hrmsPerformanceStaffQuarterPrimaryEvaluateService;
    /**
     * Used to list and batch-update the evaluation rows that belong to a total-point record.
     */
    @Autowired
    private HrmsPerformanceStaffQuarterEvaluateService hrmsPerformanceStaffQuarterEvaluateService;

    /**
     * A separate service over the same total-point entity, used by updateEnableMarkById to load
     * and update a record.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;

    /**
     * Builds a filtered, sorted, paged query over total-point records and returns the result of
     * the pagination object's setData, which receives the page records and the total count.
     */
    @Override
    public List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaHrPerformanceTotalPointNum = 0;
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrStaffQuarterPerformanceEvaluateNum = 0;
        QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> oaHrStaffQuarterPerformanceEvaluateQueryWrapper = new QueryWrapper<>();
        //是否有功能按钮权限
        boolean pcPermission = false;
        boolean appPermission = false;
        // The request header "jsbos-origin" must equal "pc" exactly for the PC branch; a missing
        // or different header takes the app branch below.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // Applies only when the PC permission flag is set and the user is not an administrator;
        // each empty condition returns an empty list before any query runs.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) {
                return new ArrayList<>();
            } else {
                // Replaces the wrapper with the one carrying permission conditions, so the filters
                // added below are appended to those conditions instead of replacing them.
                oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
                oaHrPerformanceTotalPointNum++;
            }
            // The evaluation-table condition is requested with the same menu id; an empty result
            // also ends the call with an empty list.
            Object oaHrStaffQuarterPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceEvaluateObj)) {
                return new ArrayList<>();
            } else {
                oaHrStaffQuarterPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity>) oaHrStaffQuarterPerformanceEvaluateObj;
                oaHrStaffQuarterPerformanceEvaluateNum++;
            }
        }

        // Same permission handling as the PC branch, gated by the app flag for requests that did
        // not come from a PC client.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) {
                return new ArrayList<>();
            } else {
                oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
                oaHrPerformanceTotalPointNum++;
            }
            Object oaHrStaffQuarterPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceEvaluateObj)) {
                return new ArrayList<>();
            } else {
                oaHrStaffQuarterPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity>) oaHrStaffQuarterPerformanceEvaluateObj;
                oaHrStaffQuarterPerformanceEvaluateNum++;
            }
        }
        //年度
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        //考核类型
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getType())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointPagination.getType());
        }
        //季度
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        //申报人
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyPerson())) {
            oaHrPerformanceTotalPointNum++;
            // The applicant filter uses an exact match, unlike the partial matches above.
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
        }
        // The id restriction is added only when the list has entries; with an empty list, ids are
        // not restricted.
        if (AllIdList.size() > 0) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }
        // With no sort field given, rows come back by id in descending order.
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        } else {
            try {
                // sidx is a Java field name, not a column name; it is mapped to its column through
                // the field's TableField annotation.
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                // Only fields declared directly on the entity class match. An unknown name lands
                // in the catch below, and the query then falls back to the id default.
                Field field = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                // A field without a TableField annotation makes getAnnotation return null, so
                // value() throws a NullPointerException, which the catch turns into the id
                // fallback.
                sidx = field.getAnnotation(TableField.class).value();
                // Sort direction is case-insensitive: "ASC" or "asc" sorts ascending and any other
                // value sorts descending; a null sort throws and lands in the catch.
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(sidx) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The fallback ordering matches the no-sidx case, so a bad sort request still
                // gives a stable id-descending order.
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Page numbers and size come straight from the pagination object; the page call runs
            // the count and the limited select with the wrapper built above.
            Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
            IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page, oaHrPerformanceTotalPointQueryWrapper);
            return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            // The empty branch still calls setData, with a zero count, so callers get a consistent
            // pagination state.
            List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
            return hrmsPerformanceTotalPointPagination.setData(list, list.size());
        }
    }


    /**
     * Same query building as getList, but filters only by year and quarter; dataType then chooses
     * between a paged result and a full list.
     */
    @Override
    public List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination, String dataType){
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaHrPerformanceTotalPointNum = 0;
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrStaffQuarterPerformanceEvaluateNum = 0;
        QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> oaHrStaffQuarterPerformanceEvaluateQueryWrapper = new QueryWrapper<>();
        //是否有功能按钮权限
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // Same PC permission gate as in getList; an empty condition returns an empty list.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) {
                return new ArrayList<>();
            } else {
                oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
                oaHrPerformanceTotalPointNum++;
            }
            Object oaHrStaffQuarterPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceEvaluateObj)) {
                return new ArrayList<>();
            } else {
                oaHrStaffQuarterPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity>) oaHrStaffQuarterPerformanceEvaluateObj;
                oaHrStaffQuarterPerformanceEvaluateNum++;
            }
        }

        // Same app permission gate as in getList.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) {
                return new ArrayList<>();
            } else {
                oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
                oaHrPerformanceTotalPointNum++;
            }
            Object oaHrStaffQuarterPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceEvaluateObj)) {
                return new ArrayList<>();
            } else {
                oaHrStaffQuarterPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity>) oaHrStaffQuarterPerformanceEvaluateObj;
                oaHrStaffQuarterPerformanceEvaluateNum++;
            }
        }
        //年度
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        //季度
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        if (AllIdList.size() > 0) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        } else {
            // The field-to-column mapping and fallback work as in getList; an unknown field, a
            // missing annotation or a null sort all end in id-descending order.
            try {
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                Field field = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                sidx = field.getAnnotation(TableField.class).value();
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(sidx) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }

        // "0": paged result, otherwise the full list
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
                IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page, oaHrPerformanceTotalPointQueryWrapper);
                return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
                return hrmsPerformanceTotalPointPagination.setData(list, list.size());
            }
        } else {
            // Returns every matching row in the chosen order, without paging, and without calling
            // setData on the pagination object.
            return this.list(oaHrPerformanceTotalPointQueryWrapper);
        }

    }

    /**
     * Looks up one record by id and returns null when none exists; MyBatis-Plus getOne raises an
     * error if more than one row matches.
     */
    @Override
    public HrmsPerformanceTotalPointEntity getInfo(String id) {
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformanceTotalPointEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id on the entity, so the row updated is always the one named
     * by the argument; returns the result of updateById.
     */
    @Override
    public boolean update(String id, HrmsPerformanceTotalPointEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity does nothing; only the total-point row is removed here, and its evaluation
     * rows are not touched by this method.
     */
    @Override
    public void delete(HrmsPerformanceTotalPointEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns the evaluation rows whose primaryId equals the given record id, or an empty list
     * when none match.
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEvaluateEntity> getOaHrStaffQuarterPerformanceEvaluateList(String id) {
        QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getPrimaryId,id);
        return hrmsPerformanceStaffQuarterEvaluateService.list(queryWrapper);
    }

    /**
     * Stores a workflow status on a record; the id must name an existing record, because a null
     * lookup result would fail at setEnabledMark.
     */
    @Override
    public void updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        HrmsPerformanceTotalPointEntity info = hrmsPerformanceTotalPointService.getInfo(id);
        info.setEnabledMark(enableMark);
        // The new mark is saved first, whatever its value, before the mark-4 handling below.
        hrmsPerformanceTotalPointService.update(info.getId(), info);
        // enableMark is unboxed for this comparison, so a null mark throws here after the record
        // has already been updated.
        if(enableMark == 4) {
            // Reads the evaluation rows from the workflow form under the key
            // "oaHrStaffQuarterPerformanceEvaluateInfoVOList"; each row needs its id for the batch
            // update by id.
            List<HrmsPerformanceStaffQuarterEvaluateEntity> infoList = JsonUtil.getJsonToList(model.getFormData().get("oaHrStaffQuarterPerformanceEvaluateInfoVOList"), HrmsPerformanceStaffQuarterEvaluateEntity.class);
            infoList.forEach(item -> {
                item.setEnabledMark(enableMark);
            });

            if (!infoList.isEmpty()) {
                // The batch size equals the list size, so the rows are written in a single batch;
                // the guard skips the call when the form carried no rows.
                hrmsPerformanceStaffQuarterEvaluateService.updateBatchById(infoList, infoList.size());
            }

            // The whole form data is turned into a record and written under the given id, so any
            // field it carries overwrites the stored value, including the mark set above.
            HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = JsonUtil.getJsonToBean(model.getFormData(), HrmsPerformanceTotalPointEntity.class);
            hrmsPerformanceTotalPointService.update(id,hrmsPerformanceTotalPointEntity);
        }
    }
}
