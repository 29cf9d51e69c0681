/*
 * Serves the quarterly performance master records (total-point entities) through MyBatis-Plus. It
 * offers filtered, sorted listing with or without paging, lookup by id, create, update and delete,
 * and loading of the staff-quarter detail rows that point back to a master id. getList and
 * getTypeList build a single QueryWrapper in the same order. Data-permission conditions from the
 * authorize service come first, then field filters from the pagination object, then an order
 * clause found by reflection on the entity's sort field, and paging or a plain list query runs
 * last. Detail rows are read through the injected staff-quarter service and matched on their
 * primaryId.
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
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceTotalPointMapper;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterPrimaryService;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 季度绩效（主表）
 *
 */
@Service
public class HrmsPerformanceStaffQuarterPrimaryServiceImpl extends ServiceImpl<HrmsPerformanceTotalPointMapper, HrmsPerformanceTotalPointEntity> implements HrmsPerformanceStaffQuarterPrimaryService {

    /**
     * Supplies the current user; both list methods read the user id and the administrator flag
     * from it.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and a table key into data-permission conditions applied to the query wrapper
     * passed in.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads the staff-quarter detail rows that belong to a master record.
     */
    @Autowired
    private HrmsPerformanceStaffQuarterService hrmsPerformanceStaffQuarterService;

    /**
     * Builds the master query from the pagination filters and always returns one page of it.
     * Records and total go to the pagination's setData, and its return value is the result. Unlike
     * getTypeList, this method also filters on applyPerson.
     */
    @Override
    public List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaHrPerformanceTotalPointNum = 0;
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrStaffQuarterPerformanceNum = 0;
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceQueryWrapper = new QueryWrapper<>();

        //查询有没有数据权限
        boolean pcPermission = false;
        boolean appPermission = false;
        // True only when the jsbos-origin header is exactly "pc", case-sensitive; any other value
        // takes the app branch below.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;

        // For non-administrators, each table's wrapper is replaced by the one the authorize
        // service returns for this menu. An empty condition for either table ends the call with an
        // empty list before any query runs.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)) return new ArrayList<>();
            oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper) oaHrStaffQuarterPerformanceObj;
            oaHrStaffQuarterPerformanceNum++;
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)) return new ArrayList<>();
            oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper) oaHrStaffQuarterPerformanceObj;
            oaHrStaffQuarterPerformanceNum++;
        }

        // Year and quarter use like, so MyBatis-Plus wraps the value as %value% and matches
        // substrings. For example, a quarter filter of "1" matches any stored quarter text that
        // contains "1".
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        // Type and applyPerson need an exact match; a filter left empty adds no condition at all.
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getType())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointPagination.getType());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyPerson())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
        }
        if(AllIdList.size() >0){
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }
        // With no sort field given, rows come back in descending id order.
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        } else {
            try {
                //下面是通过表对象获取到表名，通过表对象中的字段对象获取到column名
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                // The entity instance is only used to reach its class; none of its values are
                // read.
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                //通过表对象，获取到表中的字段名称
                Field declaredField = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                // Only the annotation is read, so making the field accessible has no effect on the
                // query.
                declaredField.setAccessible(true);
                //通过表名对象中的字段名称，获取到指定字段的注解对象
                TableField annotation = declaredField.getAnnotation(TableField.class);
                //获取到column名称
                String value = annotation.value();

                // Example trace: sidx "performanceYear" with sort "ASC" is lowercased to "asc" and
                // adds ascending order on that field's column. Sort "desc", or any other text,
                // adds descending order. getSort() is evaluated before either orderBy call, so a
                // null sort throws before any clause is added, and the fallback then adds only the
                // id order. A field without @TableField gives a null annotation and fails the same
                // way.
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(value) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown sort key logs the trace. The query then falls back to the default id
                // order.
                e.printStackTrace();
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total ==0) {
            // Page number and size come straight from the pagination. this.page runs the count and
            // the page query with the same wrapper, sort included, and getTotal is that count
            // rather than the size of this page.
            Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
            IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page, oaHrPerformanceTotalPointQueryWrapper);
            return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
            return hrmsPerformanceTotalPointPagination.setData(list, list.size());
        }
    }

    /**
     * 列表
     *
     * @param hrmsPerformanceTotalPointPagination
     * @param dataType "0" 分页，其他返回全部
     * @return
     */
    @Override
    public List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination, String dataType) {
        // Runs the same query as getList but without the applyPerson filter. Only the last step
        // differs, and dataType chooses it.
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaHrPerformanceTotalPointNum = 0;
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();

        int oaHrStaffQuarterPerformanceNum = 0;
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceQueryWrapper = new QueryWrapper<>();


        //查询有没有数据权限
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;

        // Same permission step as getList: an empty condition for either table returns an empty
        // list, and the pagination object is left untouched.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)) return new ArrayList<>();
            oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper) oaHrStaffQuarterPerformanceObj;
            oaHrStaffQuarterPerformanceNum++;
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrStaffQuarterPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrStaffQuarterPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrStaffQuarterPerformance"));
            if (ObjectUtil.isEmpty(oaHrStaffQuarterPerformanceObj)) return new ArrayList<>();
            oaHrStaffQuarterPerformanceQueryWrapper = (QueryWrapper) oaHrStaffQuarterPerformanceObj;
            oaHrStaffQuarterPerformanceNum++;
        }

        // Year and quarter are substring matches, while type below is an exact match.
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getType())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointPagination.getType());
        }
        if(AllIdList.size() >0){
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }
        // Ordering works as in getList. An empty sidx gives descending id order, and a bad field
        // name, a missing @TableField or a null sort falls back to that same order.
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        } else {
            try {
                //下面是通过表对象获取到表名，通过表对象中的字段对象获取到column名
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                //通过表对象，获取到表中的字段名称
                Field declaredField = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                //通过表名对象中的字段名称，获取到指定字段的注解对象
                TableField annotation = declaredField.getAnnotation(TableField.class);
                //获取到column名称
                String value = annotation.value();

                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(value) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }
        // "0".equals is null-safe, so a null dataType skips paging and falls through to the full
        // list.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total ==0) {
                // Paged exactly as in getList, with the page number and size taken from the
                // pagination.
                Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
                IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page, oaHrPerformanceTotalPointQueryWrapper);
                return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
                return hrmsPerformanceTotalPointPagination.setData(list, list.size());
            }
        }
        // Returns every matching row in the chosen order, with no count query and no call to
        // setData, so the pagination's total is not updated on this path.
        return this.list(oaHrPerformanceTotalPointQueryWrapper);
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @Override
    public HrmsPerformanceTotalPointEntity getInfo(String id){
        // Matches on the id column only. No permission conditions are applied, so a caller can
        // read any record by its id.
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getId,id);
        // With MyBatis-Plus defaults, getOne returns null when no row matches and throws when more
        // than one does.
        return this.getOne(queryWrapper);
    }

    /**
     * 创建
     *
     * @param entity
     */
    @Override
    public void create(HrmsPerformanceTotalPointEntity entity){
        // Inserts the entity as given. Detail rows are not saved here, so they must be written
        // through the staff-quarter service.
        this.save(entity);

    }

    /**
     * 更新
     *
     * @param id
     * @param entity
     */
    @Override
    public boolean update(String id, HrmsPerformanceTotalPointEntity entity){
        // The id argument overwrites any id already on the entity, so the row updated is always
        // the one named by the argument.
        entity.setId(id);
        // Returns true only when a row was updated. Under the default MyBatis-Plus field strategy,
        // null fields on the entity leave their columns unchanged.
        return this.updateById(entity);

    }

    /**
     * 删除
     *
     * @param entity
     */
    @Override
    public void delete(HrmsPerformanceTotalPointEntity entity){
        // A null entity is ignored without error. Otherwise only its id is used, so its other
        // fields do not affect which row is deleted.
        if(entity!=null){
            // Removes the master row only; detail rows whose primaryId points to it are not
            // touched here.
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns the detail rows whose primaryId equals the given master id. An id with no details
     * gives an empty list rather than null, as MyBatis-Plus list does.
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEntity> getOaHrStaffQuarterPerformanceList(String id) {
        QueryWrapper<HrmsPerformanceStaffQuarterEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEntity::getPrimaryId,id);
        return hrmsPerformanceStaffQuarterService.list(queryWrapper);
    }

}
