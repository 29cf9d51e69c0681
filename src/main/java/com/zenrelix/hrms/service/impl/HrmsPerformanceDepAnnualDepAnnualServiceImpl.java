/*
 * Serves annual department performance rows through MyBatis-Plus. getList and getTypeList build
 * one QueryWrapper from the pagination's filters, an optional data-permission condition and a
 * requested or default sort. getList then pages that wrapper, and getTypeList either pages it or
 * lists it whole. The single-row methods read, update and delete by id, and getListByPrimaryId
 * finds the rows tied to one parent id. updateEnableMarkById writes an enabled mark to a
 * total-point record first, then copies the same mark to every annual row whose primaryId equals
 * that record's id, so the parent and its children end up with one value.
 */
package com.zenrelix.hrms.service.impl;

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
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceDepAnnualMapper;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualPagination;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HrmsPerformanceDepAnnualDepAnnualServiceImpl extends ServiceImpl<HrmsPerformanceDepAnnualMapper, HrmsPerformanceDepAnnualEntity> implements HrmsPerformanceDepAnnualService {

    /**
     * Supplies the current user; the user's administrator flag decides whether the data-permission
     * condition is skipped.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds the menu's data-permission condition and returns it as a query wrapper for the two
     * list queries.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads and writes the parent total-point records whose enabled mark changes together with
     * their annual rows.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;

    /**
     * Filters apply only for non-empty values, so a pagination with none set pages all rows in
     * descending id order. The page's records and total count are handed to the pagination through
     * setData, and setData's result is what is returned.
     */
    @Override
    public List<HrmsPerformanceDepAnnualEntity> getList(HrmsPerformanceDepAnnualPagination hrmsPerformanceDepAnnualPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaHrDepAnnualPerformanceNum = 0;

        // Every filter and sort step below adds to this wrapper; with nothing added, the whole
        // table is paged.
        QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceQueryWrapper = new QueryWrapper<>();

        //通过权限
        boolean pcPermission = false;
        boolean appPermission = false;
        // The jsbos-origin header picks the path: exactly pc is the PC path, and any other value
        // takes the app path.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        if (isPc) {
            // The condition is merged only when this path's flag is set and the user is not an
            // administrator. An empty condition means no permitted rows, so an empty list returns
            // before any query runs and setData is never called.
            if (pcPermission && !userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(), "oaHrDepAnnualPerformance"));
                if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    // The authorize service's wrapper replaces the local one, so the filters that
                    // follow are added onto the permission condition.
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }

            }
        }
        if (!isPc) {
            // The app path follows the same rule with its own flag, the same menu id and the same
            // table key.
            if (appPermission && !userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(), "oaHrDepAnnualPerformance"));
                if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }
            }
        }

        //添加判断的条件 查询
        if (hrmsPerformanceDepAnnualPagination.getDepartment() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getDepartment())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getDepartment, hrmsPerformanceDepAnnualPagination.getDepartment());
        }
        if (hrmsPerformanceDepAnnualPagination.getType() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getType())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getType, hrmsPerformanceDepAnnualPagination.getType());
        }
        if (hrmsPerformanceDepAnnualPagination.getYearWorkTarget() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getYearWorkTarget())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getYearWorkTarget, hrmsPerformanceDepAnnualPagination.getYearWorkTarget());
        }
        if (hrmsPerformanceDepAnnualPagination.getWeight() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getWeight())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getWeight, hrmsPerformanceDepAnnualPagination.getWeight());
        }
        // Data output is the only exact-match filter in this method.
        if (hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPerformanceDataOutput, hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput());
        }

        if (hrmsPerformanceDepAnnualPagination.getPerformanceYear() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceYear())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getPerformanceYear, hrmsPerformanceDepAnnualPagination.getPerformanceYear());
        }
        // Quarter also matches by substring, e.g. 1 matches any stored quarter that contains 1.
        if (hrmsPerformanceDepAnnualPagination.getPerformanceQuarter() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceQuarter())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getPerformanceQuarter, hrmsPerformanceDepAnnualPagination.getPerformanceQuarter());
        }
        // The enabled mark must be an integer string, since Integer.valueOf throws
        // NumberFormatException for text such as yes, and that exception is not caught here.
        if(hrmsPerformanceDepAnnualPagination.getEnabledMark() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getEnabledMark())){
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getEnabledMark, Integer.valueOf(hrmsPerformanceDepAnnualPagination.getEnabledMark()));
        }
        // An in-clause on id is added only when the list has entries; an empty list puts no limit
        // on id.
        if (AllIdList.size() > 0) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().in(HrmsPerformanceDepAnnualEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(hrmsPerformanceDepAnnualPagination.getSidx())) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
        } else {
            try {
                String sidx = hrmsPerformanceDepAnnualPagination.getSidx();
                HrmsPerformanceDepAnnualEntity hrmsPerformanceDepAnnualEntity = new HrmsPerformanceDepAnnualEntity();
                // The sort field must be the Java field name on the entity, not a column name; an
                // unknown name is caught and printed, and the query then falls back to id order.
                Field declaredField = hrmsPerformanceDepAnnualEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The field's @TableField value is the column name that is ordered by; a field
                // without it falls back to id order too.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // A null sort falls back to id order as well; any value other than asc, in
                // any case, sorts descending.
                oaHrDepAnnualPerformanceQueryWrapper =
                        "asc".equals(hrmsPerformanceDepAnnualPagination.getSort().toLowerCase()) ? oaHrDepAnnualPerformanceQueryWrapper.orderByAsc(value) : oaHrDepAnnualPerformanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
            }
        }

        // With total at 0 this test passes and the query is paged. The else branch, reached only
        // when total is positive and no ids are listed, hands an empty list and a zero count to
        // setData.
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Page numbers come straight from the pagination and, under MyBatis-Plus, count from
            // 1.
            Page<HrmsPerformanceDepAnnualEntity> page = new Page<>(hrmsPerformanceDepAnnualPagination.getCurrentPage(), hrmsPerformanceDepAnnualPagination.getPageSize());
            // page runs a count and the limited select, filling the Page with one page of records
            // and the full match count.
            IPage<HrmsPerformanceDepAnnualEntity> userIPage = this.page(page, oaHrDepAnnualPerformanceQueryWrapper);
            return hrmsPerformanceDepAnnualPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsPerformanceDepAnnualEntity> list = new ArrayList<>();
            return hrmsPerformanceDepAnnualPagination.setData(list, list.size());
        }
    }

    /**
     * Uses the same permission and sort steps as getList, but only department, year work target,
     * weight, data output and performance year filter here; type, quarter and enabled mark are
     * ignored. dataType picks the result: 0 pages as getList does, while any other value, null
     * included, returns every matching row unpaged without calling setData.
     */
    @Override
    public List<HrmsPerformanceDepAnnualEntity> getTypeList(HrmsPerformanceDepAnnualPagination hrmsPerformanceDepAnnualPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaHrDepAnnualPerformanceNum = 0;

        QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceQueryWrapper = new QueryWrapper<>();

        //通过权限
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        if (isPc) {
            if (pcPermission && !userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(), "oaHrDepAnnualPerformance"));
                if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }

            }
        }
        if (!isPc) {
            if (appPermission && !userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(), "oaHrDepAnnualPerformance"));
                if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }
            }
        }

        //添加判断的条件 查询
        if (hrmsPerformanceDepAnnualPagination.getDepartment() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getDepartment())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getDepartment, hrmsPerformanceDepAnnualPagination.getDepartment());
        }
        if (hrmsPerformanceDepAnnualPagination.getYearWorkTarget() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getYearWorkTarget())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getYearWorkTarget, hrmsPerformanceDepAnnualPagination.getYearWorkTarget());
        }
        if (hrmsPerformanceDepAnnualPagination.getWeight() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getWeight())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getWeight, hrmsPerformanceDepAnnualPagination.getWeight());
        }
        if (hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPerformanceDataOutput, hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput());
        }

        if (hrmsPerformanceDepAnnualPagination.getPerformanceYear() != null && StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceYear())) {
            oaHrDepAnnualPerformanceNum++;
            oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getPerformanceYear, hrmsPerformanceDepAnnualPagination.getPerformanceYear());
        }

        if (AllIdList.size() > 0) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().in(HrmsPerformanceDepAnnualEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(hrmsPerformanceDepAnnualPagination.getSidx())) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
        } else {
            try {
                String sidx = hrmsPerformanceDepAnnualPagination.getSidx();
                HrmsPerformanceDepAnnualEntity hrmsPerformanceDepAnnualEntity = new HrmsPerformanceDepAnnualEntity();
                Field declaredField = hrmsPerformanceDepAnnualEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaHrDepAnnualPerformanceQueryWrapper =
                        "asc".equals(hrmsPerformanceDepAnnualPagination.getSort().toLowerCase()) ? oaHrDepAnnualPerformanceQueryWrapper.orderByAsc(value) : oaHrDepAnnualPerformanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
            }
        }
        // E.g. dataType 0 with page 2 and size 10 returns rows 11 to 20 and records the total,
        // while dataType 1 returns every matching row in the same order.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsPerformanceDepAnnualEntity> page = new Page<>(hrmsPerformanceDepAnnualPagination.getCurrentPage(), hrmsPerformanceDepAnnualPagination.getPageSize());
                IPage<HrmsPerformanceDepAnnualEntity> userIPage = this.page(page, oaHrDepAnnualPerformanceQueryWrapper);
                return hrmsPerformanceDepAnnualPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceDepAnnualEntity> list = new ArrayList<>();
                return hrmsPerformanceDepAnnualPagination.setData(list, list.size());
            }
        }else{
            // The unpaged list still carries the sort, so its order matches that of the paged
            // result.
            return list(oaHrDepAnnualPerformanceQueryWrapper);
        }
    }

    /**
     * Looks up one row by id; getOne gives null when none matches and throws when more than one
     * row matches.
     */
    @Override
    public HrmsPerformanceDepAnnualEntity getInfo(String id) {
        QueryWrapper<HrmsPerformanceDepAnnualEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformanceDepAnnualEntity entity) {
        this.save(entity);
    }

    /**
     * The given id overwrites any id inside the entity, so the row updated is the one named by id;
     * the result is false when no row was changed.
     */
    @Override
    public boolean update(String id, HrmsPerformanceDepAnnualEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Returns every annual row whose primaryId equals the given id, or an empty list when none
     * match; updateEnableMarkById uses it to find a parent's rows.
     */
    @Override
    public List<HrmsPerformanceDepAnnualEntity> getListByPrimaryId(String primaryId) {
            QueryWrapper<HrmsPerformanceDepAnnualEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPrimaryId, primaryId);
            return this.list(queryWrapper);
    }


    /**
     * The id is a total-point record id, not an annual row id. That record must exist: a null from
     * getInfo fails with NullPointerException at setEnabledMark before anything is written. The
     * parent is updated first, then its annual rows.
     */
    @Override
    public void updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = hrmsPerformanceTotalPointService.getInfo(id);
        hrmsPerformanceTotalPointEntity.setEnabledMark(enableMark);
        hrmsPerformanceTotalPointService.update(hrmsPerformanceTotalPointEntity.getId(),hrmsPerformanceTotalPointEntity);

        List<HrmsPerformanceDepAnnualEntity> listByPrimaryId = getListByPrimaryId(id);
        // Marks are set in memory on each child before the single batch write.
        listByPrimaryId.forEach(item -> item.setEnabledMark(enableMark));
        // The batch write runs only when children exist; its batch size is the list size, so e.g.
        // 7 rows go in one batch of 7.
        if (!listByPrimaryId.isEmpty()) {
            this.updateBatchById(listByPrimaryId,listByPrimaryId.size());
        }
    }

    /**
     * A null entity is ignored; otherwise only its id is used to remove the row.
     */
    @Override
    public void delete(HrmsPerformanceDepAnnualEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
