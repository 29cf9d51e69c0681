/*
 * Builds filtered, sorted and paged queries over facility repair records with MyBatis-Plus, and
 * wraps the inherited single-record insert, update, lookup and delete calls. Both list methods
 * follow the same path. They start from an empty QueryWrapper, or from one returned by the
 * authorization service. They then add one AND condition for each filter field filled in on the
 * pagination object, choose an ordering, and finally run the query. getList hands the page records
 * and total back through the pagination object's setData. getTypeList does the same only when
 * dataType is "0" and otherwise returns every matching row.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaOfficeFacilityRepairEntity;
import com.zenrelix.oa.mapper.OaOfficeFacilityRepairMapper;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairPagination;
import com.zenrelix.oa.service.OaOfficeFacilityRepairService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. The inherited ServiceImpl supplies page, list, getOne, save, updateById and
 * removeById, all bound to the repair mapper and entity.
 */
@Service
public class OaOfficeFacilityRepairServiceImpl extends ServiceImpl<OaOfficeFacilityRepairMapper, OaOfficeFacilityRepairEntity> implements OaOfficeFacilityRepairService {

    /**
     * Gives access to the current user; the list methods read its administrator flag to decide
     * whether data-permission conditions apply.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies data-permission conditions for a menu id, returned as a wrapper that replaces the
     * local one.
     */
    @Autowired
    private AuthorizeService authorizeService;

    @Override
    public List<OaOfficeFacilityRepairEntity> getList(OaOfficeFacilityRepairPagination oaOfficeFacilityRepairPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaOfficeFacilityRepairNum = 0;
        QueryWrapper<OaOfficeFacilityRepairEntity> oaOfficeFacilityRepairQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // The request header decides whether the PC or the app permission flag governs the
        // authorization step below.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc && pcPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                // Non-administrators get their conditions from the authorization service. An empty
                // result ends the call with an empty list and no query; otherwise the returned
                // wrapper becomes the base that all later filters are appended to.
                Object oaOfficeFacilityRepairObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeFacilityRepairQueryWrapper, oaOfficeFacilityRepairPagination.getMenuId(), "oaOfficeFacilityRepair"));
                if (ObjectUtil.isEmpty(oaOfficeFacilityRepairObj)) {
                    return new ArrayList<>();
                }
                oaOfficeFacilityRepairQueryWrapper = (QueryWrapper<OaOfficeFacilityRepairEntity>) oaOfficeFacilityRepairObj;
                oaOfficeFacilityRepairNum++;
            }
        }
        if (!isPc && appPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaOfficeFacilityRepairObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeFacilityRepairQueryWrapper, oaOfficeFacilityRepairPagination.getMenuId(), "oaOfficeFacilityRepair"));
                if (ObjectUtil.isEmpty(oaOfficeFacilityRepairObj)) {
                    return new ArrayList<>();
                }
                oaOfficeFacilityRepairQueryWrapper = (QueryWrapper<OaOfficeFacilityRepairEntity>) oaOfficeFacilityRepairObj;
                oaOfficeFacilityRepairNum++;
            }
        }
        //申请人
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getApplyUserId())) {
            oaOfficeFacilityRepairNum++;
            // Id fields such as applicant, department, creator and modifier use exact equality,
            // while free-text fields use LIKE for substring matching.
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getApplyUserId,oaOfficeFacilityRepairPagination.getApplyUserId());
        }
        //申请部门
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getApplyDeptId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getApplyDeptId,oaOfficeFacilityRepairPagination.getApplyDeptId());
        }
        //维修项目
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getRepairProject())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getRepairProject,oaOfficeFacilityRepairPagination.getRepairProject());
        }
        //品牌型号
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getRepairBrandModel())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getRepairBrandModel,oaOfficeFacilityRepairPagination.getRepairBrandModel());
        }
        //创建时间
        if (ObjectUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getCreatorTime()) ) {
            oaOfficeFacilityRepairNum++;
            List<String> CreatorTimeList = oaOfficeFacilityRepairPagination.getCreatorTime();
            // The creation-time filter expects at least two entries, both parseable as epoch
            // milliseconds; fewer entries or non-numeric text makes the call throw. The first
            // value is used as an exact inclusive lower bound. The second value is reduced to its
            // calendar date and set to 23:59:59, so the whole last day is included.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaOfficeFacilityRepairQueryWrapper.lambda().ge(OaOfficeFacilityRepairEntity::getCreatorTime, new Date(fir)).le(OaOfficeFacilityRepairEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //维修金额
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getRepairAmount())) {
            oaOfficeFacilityRepairNum++;
            // Amount is matched with LIKE, not numeric comparison. A filter of "50" therefore
            // matches stored amounts such as 150 or 500.5, because the text contains "50".
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getRepairAmount,oaOfficeFacilityRepairPagination.getRepairAmount());
        }
        //故障描述和报修说明
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getDescription())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getDescription,oaOfficeFacilityRepairPagination.getDescription());
        }
        //创建人
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getCreatorUserId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getCreatorUserId,oaOfficeFacilityRepairPagination.getCreatorUserId());
        }
        //修改人
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getLastModifyUserId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getLastModifyUserId,oaOfficeFacilityRepairPagination.getLastModifyUserId());
        }
        //修改时间
        if (ObjectUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getLastModifyTime())) {
            oaOfficeFacilityRepairNum++;
            List<String> LastModifyTimeList = oaOfficeFacilityRepairPagination.getLastModifyTime();
            Long fir = Long.valueOf(LastModifyTimeList.get(0));
            Long sec = Long.valueOf(LastModifyTimeList.get(1));
            oaOfficeFacilityRepairQueryWrapper.lambda().ge(OaOfficeFacilityRepairEntity::getLastModifyTime, new Date(fir)).le(OaOfficeFacilityRepairEntity::getLastModifyTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (CollectionUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getCompanyIdList())) {
            // Company filter, built as one parenthesised AND group of the form (find_in_set(id0,
            // company_id) OR find_in_set(id1, company_id) ...) OR company_id IN (ids). The MySQL
            // find_in_set branch catches rows whose company_id holds a comma-separated list, for
            // example "B,C" matching a requested "B". The IN branch catches exact single values.
            // The first id is applied before the loop so that no leading OR is emitted; the
            // isNotEmpty guard guarantees that index 0 exists.
            oaOfficeFacilityRepairQueryWrapper.lambda().and(wrapper -> {
                wrapper.and(w1 -> {
                    w1.apply("find_in_set({0},company_id)", oaOfficeFacilityRepairPagination.getCompanyIdList().get(0));
                    for (int i = 1; i < oaOfficeFacilityRepairPagination.getCompanyIdList().size(); i++) {
                        w1.or().apply("find_in_set({0},company_id)", oaOfficeFacilityRepairPagination.getCompanyIdList().get(i));
                    }
                }).or(w2 -> w2.in(OaOfficeFacilityRepairEntity::getCompanyId, oaOfficeFacilityRepairPagination.getCompanyIdList()));
            });
        }
        if (AllIdList.size() > 0) {
            oaOfficeFacilityRepairQueryWrapper.lambda().in(OaOfficeFacilityRepairEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(oaOfficeFacilityRepairPagination.getSidx())) {
            // With no sort field given, the newest records come first, ordered by creation time.
            oaOfficeFacilityRepairQueryWrapper.lambda().orderByDesc(OaOfficeFacilityRepairEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaOfficeFacilityRepairPagination.getSidx();
                OaOfficeFacilityRepairEntity oaOfficeFacilityRepairEntity = new OaOfficeFacilityRepairEntity();
                // The sort field is resolved by reflection: sidx must be a field declared on the
                // entity, and the column named in its TableField annotation becomes the ORDER BY
                // column. A missing field throws NoSuchFieldException. A field without that
                // annotation, or a null sort direction, throws NullPointerException. Both cases
                // fall through to ordering by creation time, newest first.
                Field field = oaOfficeFacilityRepairEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String sr = annotation.value();
                // Direction is compared case-insensitively: "ASC" or "asc" sorts ascending, and
                // any other non-null value sorts descending.
                oaOfficeFacilityRepairQueryWrapper = "asc".equals(oaOfficeFacilityRepairPagination.getSort().toLowerCase()) ?oaOfficeFacilityRepairQueryWrapper.orderByAsc(sr) : oaOfficeFacilityRepairQueryWrapper.orderByDesc(sr);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeFacilityRepairQueryWrapper.lambda().orderByDesc(OaOfficeFacilityRepairEntity::getCreatorTime);
            }
        }
        if (((total > 0 && AllIdList.size() > 0) || (total == 0))) {
            // The inherited page call runs a count plus a limited select for currentPage and
            // pageSize. setData records both the rows and the total on the pagination object, and
            // its return value is what the caller receives.
            Page<OaOfficeFacilityRepairEntity> page = new Page<>(oaOfficeFacilityRepairPagination.getCurrentPage(), oaOfficeFacilityRepairPagination.getPageSize());
            IPage<OaOfficeFacilityRepairEntity> userIPage = this.page(page, oaOfficeFacilityRepairQueryWrapper);
            return oaOfficeFacilityRepairPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaOfficeFacilityRepairEntity> list = new ArrayList<>();
        return oaOfficeFacilityRepairPagination.setData(list, list.size());
    }

    @Override
    public List<OaOfficeFacilityRepairEntity> getTypeList(OaOfficeFacilityRepairPagination oaOfficeFacilityRepairPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaOfficeFacilityRepairNum = 0;
        QueryWrapper<OaOfficeFacilityRepairEntity> oaOfficeFacilityRepairQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc && pcPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaOfficeFacilityRepairObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeFacilityRepairQueryWrapper, oaOfficeFacilityRepairPagination.getMenuId(), "oaOfficeFacilityRepair"));
                if (ObjectUtil.isEmpty(oaOfficeFacilityRepairObj)) {
                    return new ArrayList<>();
                }
                oaOfficeFacilityRepairQueryWrapper = (QueryWrapper<OaOfficeFacilityRepairEntity>) oaOfficeFacilityRepairObj;
                oaOfficeFacilityRepairNum++;
            }
        }
        if (!isPc && appPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                Object oaOfficeFacilityRepairObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeFacilityRepairQueryWrapper, oaOfficeFacilityRepairPagination.getMenuId(), "oaOfficeFacilityRepair"));
                if (ObjectUtil.isEmpty(oaOfficeFacilityRepairObj)) {
                    return new ArrayList<>();
                }
                oaOfficeFacilityRepairQueryWrapper = (QueryWrapper<OaOfficeFacilityRepairEntity>) oaOfficeFacilityRepairObj;
                oaOfficeFacilityRepairNum++;
            }
        }
        //申请人
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getApplyUserId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getApplyUserId,oaOfficeFacilityRepairPagination.getApplyUserId());
        }
        //申请部门
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getApplyDeptId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getApplyDeptId,oaOfficeFacilityRepairPagination.getApplyDeptId());
        }
        //维修项目
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getRepairProject())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getRepairProject,oaOfficeFacilityRepairPagination.getRepairProject());
        }
        //品牌型号
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getRepairBrandModel())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getRepairBrandModel,oaOfficeFacilityRepairPagination.getRepairBrandModel());
        }
        //创建时间
        if (ObjectUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getCreatorTime()) ) {
            oaOfficeFacilityRepairNum++;
            List<String> CreatorTimeList = oaOfficeFacilityRepairPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaOfficeFacilityRepairQueryWrapper.lambda().ge(OaOfficeFacilityRepairEntity::getCreatorTime, new Date(fir)).le(OaOfficeFacilityRepairEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (CollectionUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getCompanyIdList())) {
            oaOfficeFacilityRepairQueryWrapper.lambda().and(wrapper -> {
                wrapper.and(w1 -> {
                    w1.apply("find_in_set({0},company_id)", oaOfficeFacilityRepairPagination.getCompanyIdList().get(0));
                    for (int i = 1; i < oaOfficeFacilityRepairPagination.getCompanyIdList().size(); i++) {
                        w1.or().apply("find_in_set({0},company_id)", oaOfficeFacilityRepairPagination.getCompanyIdList().get(i));
                    }
                }).or(w2 -> w2.in(OaOfficeFacilityRepairEntity::getCompanyId, oaOfficeFacilityRepairPagination.getCompanyIdList()));
            });
        }
        //维修金额
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getRepairAmount())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getRepairAmount,oaOfficeFacilityRepairPagination.getRepairAmount());
        }
        //故障描述和报修说明
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getDescription())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().like(OaOfficeFacilityRepairEntity::getDescription,oaOfficeFacilityRepairPagination.getDescription());
        }
        //创建人
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getCreatorUserId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getCreatorUserId,oaOfficeFacilityRepairPagination.getCreatorUserId());
        }
        //修改人
        if (StringUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getLastModifyUserId())) {
            oaOfficeFacilityRepairNum++;
            oaOfficeFacilityRepairQueryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getLastModifyUserId,oaOfficeFacilityRepairPagination.getLastModifyUserId());
        }
        //修改时间
        if (ObjectUtil.isNotEmpty(oaOfficeFacilityRepairPagination.getLastModifyTime())) {
            oaOfficeFacilityRepairNum++;
            List<String> LastModifyTimeList = oaOfficeFacilityRepairPagination.getLastModifyTime();
            Long fir = Long.valueOf(LastModifyTimeList.get(0));
            Long sec = Long.valueOf(LastModifyTimeList.get(1));
            oaOfficeFacilityRepairQueryWrapper.lambda().ge(OaOfficeFacilityRepairEntity::getLastModifyTime, new Date(fir)).le(OaOfficeFacilityRepairEntity::getLastModifyTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (AllIdList.size() > 0) {
            oaOfficeFacilityRepairQueryWrapper.lambda().in(OaOfficeFacilityRepairEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(oaOfficeFacilityRepairPagination.getSidx())) {
            oaOfficeFacilityRepairQueryWrapper.lambda().orderByDesc(OaOfficeFacilityRepairEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaOfficeFacilityRepairPagination.getSidx();
                OaOfficeFacilityRepairEntity oaOfficeFacilityRepairEntity = new OaOfficeFacilityRepairEntity();
                Field field = oaOfficeFacilityRepairEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String sr = annotation.value();
                oaOfficeFacilityRepairQueryWrapper = "asc".equals(oaOfficeFacilityRepairPagination.getSort().toLowerCase()) ? oaOfficeFacilityRepairQueryWrapper.orderByAsc(sr) : oaOfficeFacilityRepairQueryWrapper.orderByDesc(sr);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeFacilityRepairQueryWrapper.lambda().orderByDesc(OaOfficeFacilityRepairEntity::getCreatorTime);
            }
        }
        // Only the exact string "0" selects paging. Any other value, including null, skips paging,
        // because the literal-first equals handles null without throwing.
        if ("0".equals(dataType)) {
            if (((total > 0 && AllIdList.size() > 0) || (total == 0))) {
                Page<OaOfficeFacilityRepairEntity> page = new Page<>(oaOfficeFacilityRepairPagination.getCurrentPage(), oaOfficeFacilityRepairPagination.getPageSize());
                IPage<OaOfficeFacilityRepairEntity> userIPage = this.page(page, oaOfficeFacilityRepairQueryWrapper);
                return oaOfficeFacilityRepairPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaOfficeFacilityRepairEntity> list = new ArrayList<>();
            return oaOfficeFacilityRepairPagination.setData(list, list.size());
        }
        // Unpaged branch: returns every row matching the filters in the chosen order. It never
        // calls setData, so the pagination object's total is left as it was.
        return this.list(oaOfficeFacilityRepairQueryWrapper);
    }

    @Override
    public OaOfficeFacilityRepairEntity getInfo(String id) {
	    // Looks up one record by primary key. getOne yields null when no row matches and raises an
	    // error if more than one row comes back.
	    QueryWrapper<OaOfficeFacilityRepairEntity> queryWrapper = new QueryWrapper<>();
	    queryWrapper.lambda().eq(OaOfficeFacilityRepairEntity::getId, id);
	    return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaOfficeFacilityRepairEntity entity) {
        // Inserts the entity as a new row through the inherited save.
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaOfficeFacilityRepairEntity entity) {
        // The path id overwrites any id already on the entity, so updateById targets that row. The
        // result is false when no row was updated.
        entity.setId(id);
	    return this.updateById(entity);
    }

    @Override
    public void delete(OaOfficeFacilityRepairEntity entity) {
        // A null entity is ignored without error; otherwise the row is removed by the entity's id
        // alone.
        if(entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public boolean updateEnablearkById(String id, Integer enableMark, FlowModel flowModel) {
        return true;
    }

}
