/*
 * Serves department quarterly performance evaluation records: paged and filtered lists of
 * total-point rows, single-row reads and writes, child-row lookups by parent id, and a status
 * change driven by workflow form data. The two list methods share one recipe: build a MyBatis-Plus
 * query wrapper, optionally merge data-permission conditions, add filters from the pagination
 * object, apply a sort, then page or list through the inherited service methods. The status method
 * updates the parent row and its annual evaluation children. At status 4 it also computes the
 * total point from the form and inserts or updates the quarterly point rows.
 */
package com.zenrelix.hrms.service.impl;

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
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceTotalPointMapper;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualvaluateService;
import com.zenrelix.hrms.service.HrmsPerformanceDepQuarterEvaluateService;
import com.zenrelix.hrms.service.HrmsPerformancePointsService;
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
 * 部门季度绩效测评
 */
@Service
public class HrmsPerformanceDepQuarterEvaluateServiceImpl extends ServiceImpl<HrmsPerformanceTotalPointMapper, HrmsPerformanceTotalPointEntity> implements HrmsPerformanceDepQuarterEvaluateService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used only by getAnnualPerformanceEvaluateList; updateEnableMarkById uses the field of the
     * same type declared below.
     */
    @Autowired
    private HrmsPerformanceDepAnnualvaluateService HrmsPerformanceDepAnnualvaluateService;
    @Autowired
    private HrmsPerformancePointsService hrmsPerformancePointsService;
    @Autowired
    private HrmsPerformanceDepAnnualvaluateService hrmsPerformanceDepAnnualvaluateService;
    /**
     * updateEnableMarkById loads and saves the parent row through this service instead of through
     * this class's inherited methods.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;

    @Override
    public List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) {
        userProvider.get().getUserId();
        // Stays empty in this method, so the IN filter on id below is not added, and with total at
        // 0 the paging branch is always taken.
        List<String> AllIdList = new ArrayList<>();
        // 查找模板
        int total = 0;
        int oaHrPerformanceTotalPointNum = 0;
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrDepAnnualPerformanceEvaluateNum = 0;
        QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity> oaHrDepAnnualPerformanceEvaluateQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // Decides which permission block applies by comparing the "jsbos-origin" request header
        // with "pc"; any other value counts as an app request.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // 设置筛选条件
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // Runs only for non-administrators when the matching permission flag is true, and both
            // flags are set to false above. When it runs, the authorize service returns the
            // wrapper with the menu's data-permission conditions merged in. An empty result means
            // no data is visible, so an empty list is returned without querying.
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrDepAnnualPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceEvaluateObj)) return new ArrayList<>();
            oaHrDepAnnualPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity>) oaHrDepAnnualPerformanceEvaluateObj;
            oaHrDepAnnualPerformanceEvaluateNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            // Same merge as the PC block, but for app requests, guarded by appPermission.
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrDepAnnualPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceEvaluateObj)) return new ArrayList<>();
            oaHrDepAnnualPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity>) oaHrDepAnnualPerformanceEvaluateObj;
            oaHrDepAnnualPerformanceEvaluateNum++;
        }
        // 若模板中存在字段条件则进行筛选
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceYear())) {
            oaHrPerformanceTotalPointNum++;
            // MyBatis-Plus like wraps the value in wildcards on both sides, so a year filter of
            // "202" matches any year text containing "202".
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceYear, hrmsPerformanceTotalPointPagination.getPerformanceYear());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getPerformanceQuarter())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getPerformanceQuarter, hrmsPerformanceTotalPointPagination.getPerformanceQuarter());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getType())) {
            oaHrPerformanceTotalPointNum++;
            // Type is matched exactly, unlike the other filters, which match substrings.
            oaHrPerformanceTotalPointQueryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getType, hrmsPerformanceTotalPointPagination.getType());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyDepartment())) {
            oaHrPerformanceTotalPointNum++;
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getApplyDepartment, hrmsPerformanceTotalPointPagination.getApplyDepartment());
        }
        if (AllIdList.size()>0){
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())) {
            // With no sort field given, newest-first ordering by id is the default.
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        } else {
            try {
                // sidx must be the Java field name of the entity, not a column name; reflection
                // finds that field and takes the column from its @TableField value.
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                Field declaredField = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // getAnnotation returns null when the field has no @TableField, so the dereference
                // throws NullPointerException. The catch below handles it along with unknown field
                // names.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort text other than "asc", case-insensitive, sorts descending. A null sort
                // throws NullPointerException here and falls to the catch.
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(value) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // On a bad sort request the query still runs, falling back to id descending
                // instead of failing.
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page is built from currentPage and pageSize. The inherited page call runs the
            // count and the limited select, and setData receives the records and the total row
            // count.
            Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
            IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page, oaHrPerformanceTotalPointQueryWrapper);
            return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
            // Builds an empty result with a total of 0 for the case where permission ids were
            // required but none matched.
            return hrmsPerformanceTotalPointPagination.setData(list, list.size());
        }
    }

    @Override
    public List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination, String dataType) {
        // Builds the same query as getList, except the last filter matches applyId instead of
        // applyDepartment. dataType then chooses between a page and a full list.
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        // 查找模板
        int total = 0;
        int oaHrPerformanceTotalPointNum = 0;
        QueryWrapper<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointQueryWrapper = new QueryWrapper<>();
        int oaHrDepAnnualPerformanceEvaluateNum = 0;
        QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity> oaHrDepAnnualPerformanceEvaluateQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // 设置筛选条件
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrDepAnnualPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceEvaluateObj)) return new ArrayList<>();
            oaHrDepAnnualPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity>) oaHrDepAnnualPerformanceEvaluateObj;
            oaHrDepAnnualPerformanceEvaluateNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaHrPerformanceTotalPointObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrPerformanceTotalPointQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrPerformanceTotalPoint"));
            if (ObjectUtil.isEmpty(oaHrPerformanceTotalPointObj)) return new ArrayList<>();
            oaHrPerformanceTotalPointQueryWrapper = (QueryWrapper<HrmsPerformanceTotalPointEntity>) oaHrPerformanceTotalPointObj;
            oaHrPerformanceTotalPointNum++;
            Object oaHrDepAnnualPerformanceEvaluateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHrDepAnnualPerformanceEvaluateQueryWrapper, hrmsPerformanceTotalPointPagination.getMenuId(), "oaHrDepAnnualPerformanceEvaluate"));
            if (ObjectUtil.isEmpty(oaHrDepAnnualPerformanceEvaluateObj)) return new ArrayList<>();
            oaHrDepAnnualPerformanceEvaluateQueryWrapper = (QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity>) oaHrDepAnnualPerformanceEvaluateObj;
            oaHrDepAnnualPerformanceEvaluateNum++;
        }
        // 若模板中存在字段条件则进行筛选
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
        if (StringUtils.isNotEmpty(hrmsPerformanceTotalPointPagination.getApplyId())) {
            oaHrPerformanceTotalPointNum++;
            // applyId is matched by substring, so a short id can match several applicants.
            oaHrPerformanceTotalPointQueryWrapper.lambda().like(HrmsPerformanceTotalPointEntity::getApplyId, hrmsPerformanceTotalPointPagination.getApplyId());
        }
        if (AllIdList.size()>0){
            oaHrPerformanceTotalPointQueryWrapper.lambda().in(HrmsPerformanceTotalPointEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPagination.getSidx())) {
            oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
        } else {
            try {
                String sidx = hrmsPerformanceTotalPointPagination.getSidx();
                HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = new HrmsPerformanceTotalPointEntity();
                Field declaredField = hrmsPerformanceTotalPointEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Same reflection-based sort as getList: sidx names an entity field whose
                // @TableField value is the column used.
                oaHrPerformanceTotalPointQueryWrapper = "asc".equals(hrmsPerformanceTotalPointPagination.getSort().toLowerCase()) ? oaHrPerformanceTotalPointQueryWrapper.orderByAsc(value) : oaHrPerformanceTotalPointQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrPerformanceTotalPointQueryWrapper.lambda().orderByDesc(HrmsPerformanceTotalPointEntity::getId);
            }
        }
        // Only the exact string "0" gives a paged result with totals. Any other value, including
        // null, returns every matching row unpaged.
        if ("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsPerformanceTotalPointEntity> page = new Page<>(hrmsPerformanceTotalPointPagination.getCurrentPage(), hrmsPerformanceTotalPointPagination.getPageSize());
                IPage<HrmsPerformanceTotalPointEntity> userIPage = this.page(page, oaHrPerformanceTotalPointQueryWrapper);
                return hrmsPerformanceTotalPointPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceTotalPointEntity> list = new ArrayList<>();
                return hrmsPerformanceTotalPointPagination.setData(list, list.size());
            }
        }else {
            // The full-list path ignores currentPage and pageSize and does not call setData on the
            // pagination object.
            return this.list(oaHrPerformanceTotalPointQueryWrapper);
        }
    }




    @Override
    public HrmsPerformanceTotalPointEntity getInfo(String id) {
        // Looks the row up by id through a wrapper; getOne returns null when nothing matches.
        QueryWrapper<HrmsPerformanceTotalPointEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceTotalPointEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformanceTotalPointEntity entity) {
        this.save(entity);

    }

    @Override
    public boolean update(String id, HrmsPerformanceTotalPointEntity entity) {
        // The path id overrides any id in the body, so the row written is always the one named by
        // the id argument.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsPerformanceTotalPointEntity entity) {
        // A null entity is ignored rather than treated as an error.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }


    @Override
    public List<HrmsPerformanceDepAnnualEvaluateEntity> getAnnualPerformanceEvaluateList(String id) {
        QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity> queryWrapper = new QueryWrapper();
        // Child annual evaluation rows are linked to the parent by primaryId; an id with no
        // children gives an empty list.
        queryWrapper.lambda().eq(HrmsPerformanceDepAnnualEvaluateEntity::getPrimaryId, id);
        return HrmsPerformanceDepAnnualvaluateService.list(queryWrapper);
    }

    @Override
    public List<HrmsPerformancePointsEntity> getQuarterPerformancePointList(String id) {
        QueryWrapper<HrmsPerformancePointsEntity> queryWrapper = new QueryWrapper();
        // Quarterly point rows use the same primaryId link to the parent row.
        queryWrapper.lambda().eq(HrmsPerformancePointsEntity::getPrimaryId, id);
        return hrmsPerformancePointsService.list(queryWrapper);
    }

    @Override
    public void updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // The id must name an existing row; a missing row gives null, and setting the mark on it
        // throws before anything is written.
        HrmsPerformanceTotalPointEntity info = hrmsPerformanceTotalPointService.getInfo(id);
        info.setEnabledMark(enableMark);
        hrmsPerformanceTotalPointService.update(info.getId(),info);
        // Child rows come from the workflow form's JSON under
        // "oaHrDepAnnualPerformanceEvaluatelist". Each gets the same status as the parent and is
        // written in one batch sized to the list.
        List<HrmsPerformanceDepAnnualEvaluateEntity> jsonToList = JsonUtil.getJsonToList(model.getFormData().get("oaHrDepAnnualPerformanceEvaluatelist"), HrmsPerformanceDepAnnualEvaluateEntity.class);
        if (ObjectUtil.isNotEmpty(jsonToList)){
            jsonToList.forEach(item->item.setEnabledMark(enableMark));
            hrmsPerformanceDepAnnualvaluateService.updateBatchById(jsonToList,jsonToList.size());
        }
       // enableMark is unboxed for this comparison, so it must not be null. At status 4 the form
       // itself, not the row loaded above, becomes the parent entity saved below.
       if (enableMark==4){//状态为 4 时计算总分并保存绩效点
           HrmsPerformanceTotalPointEntity hrmsPerformanceTotalPointEntity = JsonUtil.getJsonToBean(model.getFormData(), HrmsPerformanceTotalPointEntity.class);
           // Both score fields must hold integer text. For example, a leader score of "85" and a
           // plus/minus total of "-3" give 82, stored as "82". Text such as "85.5" throws
           // NumberFormatException.
           Integer num= Integer.valueOf(hrmsPerformanceTotalPointEntity.getLeaderEvaluateTotalScore())+Integer.valueOf(hrmsPerformanceTotalPointEntity.getPlusMinusPointTotal());
           hrmsPerformanceTotalPointEntity.setTotalPoint(String.valueOf(num));
           // Writes the form-built entity by the id carried in the form data, after the
           // status-only update above.
           hrmsPerformanceTotalPointService.update(hrmsPerformanceTotalPointEntity.getId(),hrmsPerformanceTotalPointEntity);
           List<HrmsPerformancePointsEntity> oaHrPerformancePointsList = JsonUtil.getJsonToList(model.getFormData().get("oaHrPerformancePointsList"), HrmsPerformancePointsEntity.class);
           // operateFlag is unboxed from the form map and must be present as a Boolean. When it is
           // true the point rows are inserted as new. Otherwise existing rows are updated by id,
           // and an empty list writes nothing in either case.
           if ((Boolean) model.getFormData().get("operateFlag") && !oaHrPerformancePointsList.isEmpty()){//保存为true
               hrmsPerformancePointsService.saveBatch(oaHrPerformancePointsList);
           }else if (!oaHrPerformancePointsList.isEmpty()) {
               hrmsPerformancePointsService.updateBatchById(oaHrPerformancePointsList,oaHrPerformancePointsList.size());
           }
       }

    }


}
