/*
 * Serves list, lookup and write operations for department annual performance rows through
 * MyBatis-Plus query wrappers over the annual-performance mapper. The two list methods build one
 * wrapper in a fixed order: first an optional data-permission condition, then filters from the
 * pagination object, then ordering. getList then runs a paged query and returns its records, with
 * the total stored back through the pagination object. getTypeList can instead return an unpaged
 * list. Single-row methods read, insert, update or delete by id or by the parent primaryId.
 * updateEnableMarkById copies one enabled mark onto a total-point record and onto every annual row
 * whose primaryId equals that record's id.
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
import com.zenrelix.hrms.service.HrmsPerformanceDepQuarterService;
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
 * Inherits save, updateById, page, list and removeById from ServiceImpl, all bound to the
 * annual-performance mapper and entity, which is also the table the list methods query.
 */
@Service
public class HrmsPerformanceDepQuarterDepQuarterServiceImpl extends ServiceImpl<HrmsPerformanceDepAnnualMapper, HrmsPerformanceDepAnnualEntity> implements HrmsPerformanceDepQuarterService {
    
    /**
     * Gives the current request's user; the list methods read its administrator flag to decide
     * whether the permission condition is applied.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Turns the wrapper, a menu id and a fixed key into the data-permission condition used by the
     * list methods.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Holds the parent total-point records whose enabled mark updateEnableMarkById changes
     * together with their annual child rows.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;

    /**
     * Filters, sorts and pages annual rows from the pagination object's fields, and returns the
     * current page's records with the total count stored back on the pagination object through
     * setData.
     */
    @Override
    public List<HrmsPerformanceDepAnnualEntity> getList(HrmsPerformanceDepAnnualPagination hrmsPerformanceDepAnnualPagination){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaHrDepAnnualPerformanceNum = 0;
        // The wrapper starts empty, and the permission step may replace it with the condition
        // returned by the authorize service. The filters below are appended after that step, so
        // they add to the condition rather than being lost.
        QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;

        //权限
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // isPc holds only when the origin header is exactly "pc", so the PC and app branches
        // exclude each other and at most one permission condition is applied. Administrators skip
        // both.
        if (isPc && pcPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(),"oaHrDepAnnualPerformance"));              
                // An empty condition means the user may see no rows for this menu. An empty list
                // is then returned before any query runs, and setData is never called on the
                // pagination object.
                if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }
            }
        }

        if (!isPc && appPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(),"oaHrDepAnnualPerformance"));              
                if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }
            }
        }

            // Each non-empty text field adds a LIKE on its column, which MyBatis-Plus wraps in %
            // on both sides, so the value matches any substring, and all conditions are joined
            // with AND. For example, a department of "Ops" matches every row whose department
            // contains Ops anywhere.
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getDepartment())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getDepartment,hrmsPerformanceDepAnnualPagination.getDepartment());
            }
            //分类
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getType())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getType,hrmsPerformanceDepAnnualPagination.getType());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getYearWorkTarget())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getYearWorkTarget,hrmsPerformanceDepAnnualPagination.getYearWorkTarget());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getWeight())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getWeight,hrmsPerformanceDepAnnualPagination.getWeight());
            }
            // Unlike the other fields, the data output value is compared with equality, so only an
            // exact value matches.
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPerformanceDataOutput,hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceYear())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getPerformanceYear,hrmsPerformanceDepAnnualPagination.getPerformanceYear());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceQuarter())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getPerformanceQuarter,hrmsPerformanceDepAnnualPagination.getPerformanceQuarter());
            }

        if (AllIdList.size() > 0) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().in(HrmsPerformanceDepAnnualEntity::getId, AllIdList);
        }
        // With no sort field, rows are ordered by id descending, which also gives paging a fixed
        // order.
        if (StringUtils.isEmpty(hrmsPerformanceDepAnnualPagination.getSidx())) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
        }else{
            // sidx must name a field declared directly on the entity class, since inherited fields
            // are not found. Its @TableField value is used as the column name. An unknown
            // field, one without @TableField or a null sort falls back to id order.
            try {
                String sidx =hrmsPerformanceDepAnnualPagination.getSidx();
                HrmsPerformanceDepAnnualEntity hrmsPerformanceDepAnnualEntity = new HrmsPerformanceDepAnnualEntity();
                Field declaredField = hrmsPerformanceDepAnnualEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // getAnnotation returns null for a field without @TableField, and calling value()
                // on that null throws the NullPointerException caught below.
                String value = declaredField.getAnnotation(TableField.class).value();
                // The direction is compared case-insensitively, so "ASC" or "asc" sorts ascending
                // and any other value sorts descending. A null sort throws into the fallback.
                oaHrDepAnnualPerformanceQueryWrapper = hrmsPerformanceDepAnnualPagination.getSort().toLowerCase().equals("asc") ? oaHrDepAnnualPerformanceQueryWrapper.orderByAsc(value) : oaHrDepAnnualPerformanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The fallback adds only the id order. Nothing from the failed attempt was
                // appended, because every call that can throw comes before orderByAsc or
                // orderByDesc.
                oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // The page request takes currentPage and pageSize from the pagination object. page()
            // fills both the page's records and the overall match count, and these go into
            // setData, whose result is returned.
            Page<HrmsPerformanceDepAnnualEntity> page = new Page<>(hrmsPerformanceDepAnnualPagination.getCurrentPage(), hrmsPerformanceDepAnnualPagination.getPageSize());
            IPage<HrmsPerformanceDepAnnualEntity> userIPage = this.page(page,oaHrDepAnnualPerformanceQueryWrapper);
            return hrmsPerformanceDepAnnualPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        } else {
            List<HrmsPerformanceDepAnnualEntity> list = new ArrayList<>();
            return hrmsPerformanceDepAnnualPagination.setData(list,list.size());
        }
    }

    /**
     * Runs the same permission, filter and sort steps as getList, except that type and
     * performanceQuarter are not filtered. A dataType of "0" returns one page through the
     * pagination object. Any other value, including null, returns every matching row without
     * paging and without calling setData.
     */
    @Override
    public List<HrmsPerformanceDepAnnualEntity> getTypeList(HrmsPerformanceDepAnnualPagination hrmsPerformanceDepAnnualPagination, String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaHrDepAnnualPerformanceNum = 0;
        QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;

        //权限
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(),"oaHrDepAnnualPerformance"));              
                if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }
            }
        }

        if (!isPc && appPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceDepAnnualPagination.getMenuId(),"oaHrDepAnnualPerformance"));              
                if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)) {
                    return new ArrayList<>();
                } else {
                    oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>) oaHrDepAnnualPerformanceObj;
                    oaHrDepAnnualPerformanceNum++;
                }
            }
        }

            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getDepartment())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getDepartment,hrmsPerformanceDepAnnualPagination.getDepartment());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getYearWorkTarget())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getYearWorkTarget,hrmsPerformanceDepAnnualPagination.getYearWorkTarget());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getWeight())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getWeight,hrmsPerformanceDepAnnualPagination.getWeight());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPerformanceDataOutput,hrmsPerformanceDepAnnualPagination.getPerformanceDataOutput());
            }
            if (StringUtils.isNotEmpty(hrmsPerformanceDepAnnualPagination.getPerformanceYear())) {
                oaHrDepAnnualPerformanceNum ++;
                oaHrDepAnnualPerformanceQueryWrapper.lambda().like(HrmsPerformanceDepAnnualEntity::getPerformanceYear,hrmsPerformanceDepAnnualPagination.getPerformanceYear());
            }

        if (AllIdList.size() > 0) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().in(HrmsPerformanceDepAnnualEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsPerformanceDepAnnualPagination.getSidx())) {
            oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
        }else{
            try {
                String sidx =hrmsPerformanceDepAnnualPagination.getSidx();
                HrmsPerformanceDepAnnualEntity hrmsPerformanceDepAnnualEntity = new HrmsPerformanceDepAnnualEntity();
                Field declaredField = hrmsPerformanceDepAnnualEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaHrDepAnnualPerformanceQueryWrapper = hrmsPerformanceDepAnnualPagination.getSort().toLowerCase().equals("asc") ? oaHrDepAnnualPerformanceQueryWrapper.orderByAsc(value) : oaHrDepAnnualPerformanceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrDepAnnualPerformanceQueryWrapper.lambda().orderByDesc(HrmsPerformanceDepAnnualEntity::getId);
            }
        }
        // Putting the constant first keeps a null dataType from throwing and sends it to the
        // unpaged branch.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsPerformanceDepAnnualEntity> page = new Page<>(hrmsPerformanceDepAnnualPagination.getCurrentPage(), hrmsPerformanceDepAnnualPagination.getPageSize());
                IPage<HrmsPerformanceDepAnnualEntity> userIPage = this.page(page,oaHrDepAnnualPerformanceQueryWrapper);
                return hrmsPerformanceDepAnnualPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            } else {
                List<HrmsPerformanceDepAnnualEntity> list = new ArrayList<>();
                return hrmsPerformanceDepAnnualPagination.setData(list,list.size());
            }
        } else {
            // In this branch the pagination object's currentPage and pageSize are ignored and its
            // data is not set, so callers must use the returned list directly.
            return this.list(oaHrDepAnnualPerformanceQueryWrapper);
        }
    }

    /**
     * Looks up the row whose id equals the argument through getOne on an id equality condition.
     */
    @Override
    public HrmsPerformanceDepAnnualEntity getInfo(String id){
        QueryWrapper<HrmsPerformanceDepAnnualEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getId,id);
        return this.getOne(queryWrapper);
    }


    @Override
    public void create(HrmsPerformanceDepAnnualEntity entity){
        this.save(entity);
    }

    /**
     * Overwrites any id already on the entity with the given id before updating, and returns the
     * boolean that updateById reports.
     */
    @Override
    public boolean update(String id, HrmsPerformanceDepAnnualEntity entity){
        // Setting the id first is what makes updateById target the row named by the argument
        // rather than whatever the entity carried.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Returns the annual rows linked to one parent through primaryId; an id that matches no row
     * gives an empty list.
     */
    @Override
    public List<HrmsPerformanceDepAnnualEntity> getListByPrimaryId(String primaryId){
        QueryWrapper<HrmsPerformanceDepAnnualEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPrimaryId,primaryId);
        return this.list(queryWrapper);
    }

    /**
     * Sets one enabled mark on a total-point record and on all annual rows whose primaryId is that
     * record's id. The parent is updated first, then its children, each through its own service
     * call.
     */
    @Override
    public void updateEnableMarkById(String id, Integer enableMark, FlowModel model){
        HrmsPerformanceTotalPointEntity info = hrmsPerformanceTotalPointService.getInfo(id);
        info.setEnabledMark(enableMark);
        hrmsPerformanceTotalPointService.update(info.getId(),info);

        // Children are found by a primaryId equal to the parent id, not by their own ids, and each
        // gets the same mark in memory before the batch write.
        List<HrmsPerformanceDepAnnualEntity> listByPrimaryId = this.getListByPrimaryId(id);
        listByPrimaryId.forEach(item->{
            item.setEnabledMark(enableMark);
        });
        // The guard skips the batch call when the parent has no annual rows. Because the batch
        // size equals the list size, all changed rows go in a single batch.
        if (!listByPrimaryId.isEmpty()) {
            this.updateBatchById(listByPrimaryId,listByPrimaryId.size());
        }
    }


    /**
     * A null entity is ignored. Otherwise only its id is used, so its other fields need not match
     * the stored row.
     */
    @Override
    public void delete(HrmsPerformanceDepAnnualEntity entity){
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
