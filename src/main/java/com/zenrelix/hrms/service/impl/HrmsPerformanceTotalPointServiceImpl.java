/*
 * Reads and writes performance records, which a type column splits into kinds, and reads the child
 * rows of each record from HrmsPerformanceDepAnnualService, all through MyBatis-Plus. getList and
 * getTypeList build one QueryWrapper from the pagination filters. Either method may swap that
 * wrapper for a permission-scoped one from authorizeService. It then adds a sort order, and either
 * pages the query and hands the records and total to the pagination object, or returns every
 * matching row. getAllTypeDataNumber counts matching rows for five type constants with five
 * separate wrappers. judgeSubmitPerformanceRepeat reports whether a row with the same key fields
 * already exists. The other methods are single-row lookups and writes by id, and
 * updateEnableMarkById reads its row through getInfo before writing it back.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceTotalPointMapper;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointCrForm;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPaginationVO;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 绩效目标
 */
@Service
public class HrmsPerformanceTotalPointServiceImpl extends ServiceImpl<HrmsPerformanceTotalPointMapper, HrmsPerformanceTotalPointEntity> implements HrmsPerformanceTotalPointService {
    /**
     * Supplies the current user, and the permission branches check it so that administrators skip
     * the data-scope conditions.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and a table key into a permission-scoped QueryWrapper, or into an empty
     * result when the user may see nothing.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads the child rows that point at a performance record through their primaryId.
     */
    @Autowired
    private HrmsPerformanceDepAnnualService hrmsPerformanceDepAnnualService;

    /**
     * Builds the filtered and sorted wrapper for the list screen. The pagination filters are ANDed
     * together, and the page of records comes back through setData. It returns an empty list early
     * if a permission lookup yields nothing.
     */
    @Override
    public List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) {

        //数据权限范围
        userProvider.get().getUserId();
        /**左树**/
        List<String> AllIdList = new ArrayList<>();
        // total and AllIdList together decide, at the end of the method, whether the page query
        // runs.
        int total = 0;
        /**右表**/
        int oaHrPerformanceTotalPointNum = 0;
        // This wrapper collects every filter and sort. The permission branches may replace it with
        // the object that authorizeService returns, so later filters land on that replacement.
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrDepAnnualPerformanceNum = 0;
        // The wrapper for the child table goes through the same permission lookup as the main one,
        // but no query in this method runs with it.
        QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceQueryWrapper = new QueryWrapper<>();

        // These flags gate the permission branches below, together with the request origin and the
        // administrator check.
        boolean pcPermission = false;
        boolean appPermission = false;

        //按范围区分pc和app
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // Applies only to requests whose jsbos-origin header is exactly "pc", when pcPermission is
        // set and the user is not an administrator. The app branch below covers every other header
        // value.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            //pc
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            // An empty condition means the user has no data scope for this menu, so the method
            // returns an empty list without querying.
            if(ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)){
                return new ArrayList<>();
            }
            // The returned object becomes the working wrapper, so the filters added after this
            // step are appended to the permission conditions.
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>)oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;

            // The child table is checked as well, and an empty result for it also ends the method
            // with an empty list.
            Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformance"));
            if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)){
                return new ArrayList<>();
            }
            oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>)oaHrDepAnnualPerformanceObj;
            oaHrDepAnnualPerformanceNum++;
        }
        // Mirrors the pc branch for any other origin, gated by appPermission instead.
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            //app
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if(ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)){
                return new ArrayList<>();
            }
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>)oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;

            Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformance"));
            if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)){
                return new ArrayList<>();
            }
            oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>)oaHrDepAnnualPerformanceObj;
            oaHrDepAnnualPerformanceNum++;
        }

        //特殊查询
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())){
            oaHrPerformanceTotalPointNum++;
            // like wraps the value in wildcards, so a quarter filter of "1" matches any stored
            // value that contains "1", not only an exact "1".
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())){
            oaHrPerformanceTotalPointNum++;
            // Matches quarter values by substring in the same way as the year filter.
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getType())){
            oaHrPerformanceTotalPointNum++;
            // Matches type by substring, and it is ANDed with the performanceOptions list below
            // when both are given.
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointPagination.getType());
        }
        if(!ObjectUtil.isEmpty(hrmsPerformanceTotalPointPagination.getPerformanceOptions())){
            oaHrPerformanceTotalPointNum++;
            // Limits type to the given collection. Combined with the like above, a row must
            // satisfy both conditions.
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointPagination.getPerformanceOptions());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyPerson())){
            oaHrPerformanceTotalPointNum++;
            // Person, department and documentation mark filters need an exact match, unlike the
            // substring filters on year, quarter and type.
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyDepartment())){
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getDocumentationMark())){
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getDocumentationMark, hrmsPerformanceTotalPointPagination.getDocumentationMark());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getEnabledMark())){
            oaHrPerformanceTotalPointNum++;
            // The mark is converted with Integer.valueOf before the comparison, so a value that is
            // not a number throws NumberFormatException and nothing is caught here.
            // getAllTypeDataNumber passes the same value without this conversion.
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getEnabledMark, Integer.valueOf(hrmsPerformanceTotalPointPagination.getEnabledMark()));
        }

        // Restricts the rows to a set of ids only when that list holds at least one id, because an
        // empty IN list would be left out.
        if(AllIdList.size() > 0){
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }

        /**查询条件 列表数据**/
        if(ObjectUtil.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())){
            // With no sort column given, the newest ids come first.
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        }else{
            try{
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                // sidx must name a field declared directly on the entity class, because
                // getDeclaredField ignores inherited fields. An unknown name throws
                // NoSuchFieldException, which is caught, and the query then falls back to
                // descending id order. The SQL column comes from the field's @TableField value, not from the
                // field name.
                Field declaredField = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field that has no @TableField annotation gives null here, and the value() call
                // on the next line then throws NullPointerException. The catch below handles it
                // with the default id ordering.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Only "asc" in any letter case sorts ascending, and every other value sorts
                // descending. A null sort falls back to descending id order too.
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(value) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // If the failure happened before any order was added, this is the only ordering on
                // the query.
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }
        // With total at 0, the condition holds and the page query runs. The empty-list branch is
        // taken only when total is positive and AllIdList is empty.
        if((total>0 && AllIdList.size()>0) || total == 0){
            //正常查询
            Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
            IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page,oaHrPerformanceTotalPointQueryWrapper);
            // The page's records and the total row count are stored on the pagination object, and
            // setData's return value is what the caller receives.
            return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
            // Stores an empty list with a total of 0.
            return hrmsPerformanceTotalPointPagination.setData(list, list.size());
        }
    }

    /**
     * Works like getList but filters only by year and quarter. dataType "0" returns one page
     * through the pagination object, and any other value, null included, returns every matching
     * row without paging.
     */
    @Override
    public List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination, String dataType) {

        //数据权限范围
        userProvider.get().getUserId();
        /**左树**/
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        /**右表**/
        int oaHrPerformanceTotalPointNum = 0;
        // This wrapper is built in the same order as in getList: permission conditions first, then
        // filters, then the sort.
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrDepAnnualPerformanceNum = 0;
        QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;

        //按范围区分pc和app
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // The permission branches match those in getList, with the same early empty-list returns.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            //pc
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if(ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)){
                return new ArrayList<>();
            }
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>)oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;

            Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformance"));
            if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)){
                return new ArrayList<>();
            }
            oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>)oaHrDepAnnualPerformanceObj;
            oaHrDepAnnualPerformanceNum++;
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            //app
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if(ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)){
                return new ArrayList<>();
            }
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>)oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;

            Object oaHrDepAnnualPerformanceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformance"));
            if(ObjectUtil.isEmpty(oaHrDepAnnualPerformanceObj)){
                return new ArrayList<>();
            }
            oaHrDepAnnualPerformanceQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEntity>)oaHrDepAnnualPerformanceObj;
            oaHrDepAnnualPerformanceNum++;
        }

        //特殊查询
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())){
            oaHrPerformanceTotalPointNum++;
            // Substring match on year and quarter, as in getList. Type and the other getList
            // filters are not applied here.
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())){
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }

        // Applies the id restriction only when the list is not empty, as in getList.
        if(AllIdList.size() > 0){
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }

        /**查询条件 列表数据**/
        if(ObjectUtil.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())){
            // Defaults to descending id when no sort column is named.
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        }else{
            try{
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                // sidx must name a field declared directly on the entity class. An unknown name is
                // caught, and the rows then fall back to descending id order.
                Field declaredField = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // The column name comes from @TableField, and a field without the annotation ends
                // in the catch below.
                String value = annotation.value();
                // Only "asc" in any letter case sorts ascending, and every other value sorts
                // descending. A null sort falls back to descending id order too.
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(value) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Any failure in the sort setup leaves the query ordered by descending id.
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }

        // Compared with "0".equals, so a null dataType takes the unpaged branch instead of
        // throwing.
        if ("0".equals(dataType)) {
            if((total>0 && AllIdList.size()>0) || total == 0){
                //正常查询
                Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
                IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page,oaHrPerformanceTotalPointQueryWrapper);
                // Returns the requested page, and setData also records the total row count on the
                // pagination object.
                return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
                return hrmsPerformanceTotalPointPagination.setData(list, list.size());
            }
        } else {
            // Returns every row that matches the filters in the chosen order, with no paging and
            // no total.
            return this.list(oaHrPerformanceTotalPointQueryWrapper);
        }
    }

    @Override
    public HrmsPerformanceTotalPointEntity getInfo(String id){
        // Looks up a single row by its id, and getOne gives null when no row matches.
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given, and any id or default values depend on the entity's own
     * mapping.
     */
    @Override
    public void create(HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity){
        this.save(hrmsPerformanceTotalPointEntity);
    }

    @Override
    public boolean update(String id, HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity){
        // The id from the argument overrides any id already set on the entity, so updateById
        // targets that row.
        hrmsPerformanceTotalPointEntity.setId(id);
        return this.updateById(hrmsPerformanceTotalPointEntity);
    }

    @Override
    public void delete(HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity){
        // A null entity does nothing, and a non-null one is removed by its id alone.
        if(hrmsPerformanceTotalPointEntity != null){
            this.removeById(hrmsPerformanceTotalPointEntity.getId());
        }
    }

    @Override
    public List<HrmsPerformanceDepAnnualEntity> getAnnualPerformanceList(String id) {
        QueryWrapper<HrmsPerformanceDepAnnualEntity> queryWrapper = new QueryWrapper<>();
        // Selects every child row whose primaryId equals the given record id, and returns an empty
        // list when none exist.
        queryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPrimaryId, id);
        return hrmsPerformanceDepAnnualService.list(queryWrapper);
    }

    /**
     * Returns one count per type constant, and each count is filtered by the same optional year,
     * quarter, department, person, documentation mark and enabled mark.
     */
    @Override
    public HrmsPerformanceTotalPointPaginationVO getAllTypeDataNumber(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) {
        HrmsPerformanceTotalPointPaginationVO hrmsPerformanceTotalPointPaginationVO = new HrmsPerformanceTotalPointPaginationVO();

        // Each type gets its own wrapper, because one wrapper can hold only one type condition.
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapperDepAnnual = new QueryWrapper<>();
        queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getType, OaConstants.OA_DEPANNUALTARGET);
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapperDepQuarter = new QueryWrapper<>();
        queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getType, OaConstants.OA_DEPQUARTERTARGET);
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapperDepEvaluate = new QueryWrapper<>();
        queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getType, OaConstants.OA_DEPPERFORMANCEEVALUATE);
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapperStaffQuarter = new QueryWrapper<>();
        queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getType, OaConstants.OA_STAFFQUARTERTARGET);
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapperStaffEvaluate = new QueryWrapper<>();
        queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getType, OaConstants.OA_STAFFPERFORMANCEEVALUATE);

        // Unlike getList, year and quarter use exact equality here, so a value of "1" counts only
        // rows stored as exactly "1".
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())){
            queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
            queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
            queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
            queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
            queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())){
            queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
            queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
            queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
            queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
            queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyDepartment())){
            queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
            queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
            queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
            queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
            queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyPerson())){
            queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
            queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
            queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
            queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
            queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointPagination.getApplyPerson());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getDocumentationMark())){
            queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getDocumentationMark, hrmsPerformanceTotalPointPagination.getDocumentationMark());
            queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getDocumentationMark, hrmsPerformanceTotalPointPagination.getDocumentationMark());
            queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getDocumentationMark, hrmsPerformanceTotalPointPagination.getDocumentationMark());
            queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getDocumentationMark, hrmsPerformanceTotalPointPagination.getDocumentationMark());
            queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getDocumentationMark, hrmsPerformanceTotalPointPagination.getDocumentationMark());
        }
        // The enabled mark is passed without conversion to Integer, so the database compares it in
        // the form the pagination object holds.
        if(ObjectUtil.isNotEmpty(hrmsPerformanceTotalPointPagination.getEnabledMark())){
            queryWrapperDepAnnual.lambda().eq(HrmsPerformanceTotalPointEntity::getEnabledMark, hrmsPerformanceTotalPointPagination.getEnabledMark());
            queryWrapperDepQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getEnabledMark, hrmsPerformanceTotalPointPagination.getEnabledMark());
            queryWrapperDepEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getEnabledMark, hrmsPerformanceTotalPointPagination.getEnabledMark());
            queryWrapperStaffQuarter.lambda().eq(HrmsPerformanceTotalPointEntity::getEnabledMark, hrmsPerformanceTotalPointPagination.getEnabledMark());
            queryWrapperStaffEvaluate.lambda().eq(HrmsPerformanceTotalPointEntity::getEnabledMark, hrmsPerformanceTotalPointPagination.getEnabledMark());
        }

        // Each count is the size of a fully loaded list, so every matching row is read to get one
        // number, and five queries run per call.
        hrmsPerformanceTotalPointPaginationVO.setDepAnnualTargetNumber(this.list(queryWrapperDepAnnual).size());
        hrmsPerformanceTotalPointPaginationVO.setDepQuarterTargetNumber(this.list(queryWrapperDepQuarter).size());
        hrmsPerformanceTotalPointPaginationVO.setDepPerformanceEvaluateNumber(this.list(queryWrapperDepEvaluate).size());
        hrmsPerformanceTotalPointPaginationVO.setStaffQuarterTargetNumber(this.list(queryWrapperStaffQuarter).size());
        hrmsPerformanceTotalPointPaginationVO.setStaffPerformanceEvaluateNumber(this.list(queryWrapperStaffEvaluate).size());
        return hrmsPerformanceTotalPointPaginationVO;
    }

    @Override
    public void updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        // getInfo gives null for an unknown id, and the setter on the next line then throws
        // NullPointerException.
        HrmsPerformanceTotalPointEntity info = this.getInfo(id);
        info.setEnabledMark(enableMark);
        // Writes the row back with only the enabled mark changed from what was just read.
        this.updateById(info);
    }

    /**
     * Returns true when at least one stored row has the same key fields as the form. Which fields
     * form the key depends on the form's type.
     */
    @Override
    public Boolean judgeSubmitPerformanceRepeat(HrmsPerformanceTotalPointCrForm hrmsPerformanceTotalPointCrForm) {
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapper = new QueryWrapper<>();
        // A switch on a String throws NullPointerException when the type is null. The case labels
        // must be compile-time String constants.
        switch (hrmsPerformanceTotalPointCrForm.getType()) {
            case OaConstants.OA_DEPANNUALTARGET:
                // A dep-annual target is keyed by type, department and year, without a quarter.
                queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointCrForm.getType())
                        .eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointCrForm.getApplyDepartment())
                        .eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointCrForm.getPerformanceYear());
                break;
            // These two types share one key made of type, department, year and quarter.
            case OaConstants.OA_DEPQUARTERTARGET:
            case OaConstants.OA_DEPPERFORMANCEEVALUATE:
                queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointCrForm.getType())
                        .eq(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointCrForm.getApplyDepartment())
                        .eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointCrForm.getPerformanceYear())
                        .eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointCrForm.getPerformanceQuarter());
                break;
            default:
                // Any other type, including the two staff constants, is keyed by person instead of
                // department, together with year and quarter.
                queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointCrForm.getType())
                        .eq(HrmsPerformanceTotalPointEntity::getApplyPerson, hrmsPerformanceTotalPointCrForm.getApplyPerson())
                        .eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointCrForm.getPerformanceYear())
                        .eq(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointCrForm.getPerformanceQuarter());
                break;
        }
        // Loads every matching row, and a list with at least one entry means a duplicate exists.
        List<HrmsPerformanceTotalPointEntity> list = this.list(queryWrapper);
        if (ObjectUtil.isNotEmpty(list))
            return true;
        return false;
    }
}
