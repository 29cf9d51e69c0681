/*
 * Serves quarterly performance appraisal records: it turns a pagination filter object into
 * MyBatis-Plus query conditions, reads, pages, creates, updates and deletes quarter rows through
 * the inherited ServiceImpl methods, and reads the detail rows of one quarter through the detail
 * service. getList and getTypeList run the same sequence: optional data-permission conditions
 * chosen by the request's origin header, then year, quarter and creation-time filters, then
 * ordering, then a page or a full list. A paged result also writes its records and total match
 * count into the pagination object, so callers can read the count from it after the call.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformancePerformanceQuarterDetailEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceQuarterEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceQuarterMapper;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterPagination;
import com.zenrelix.hrms.service.HrmsPerformanceQuarterDetailService;
import com.zenrelix.hrms.service.HrmsPerformanceQuarterService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 季度绩效考核记录
 */
@Service
public class HrmsPerformanceQuarterServiceImpl extends ServiceImpl<HrmsPerformanceQuarterMapper, HrmsPerformanceQuarterEntity> implements HrmsPerformanceQuarterService {

    /**
     * Supplies the current user, whose administrator flag decides whether data-permission
     * conditions are applied.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Turns a menu id plus a table name into extra query conditions limiting which rows the user
     * may see.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Used only to read the detail rows whose parentId is a quarter's id.
     */
    @Autowired
    private HrmsPerformanceQuarterDetailService hrmsPerformanceQuarterDetailService;

    /**
     * Builds one wrapper from the filters in the pagination object and returns a single page,
     * ordered by the requested column or by id descending.
     */
    @Override
    public List<HrmsPerformanceQuarterEntity> getList(HrmsPerformanceQuarterPagination pagination) {
		String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        //PC系统端数据权限
        int quarterNum = 0;
        QueryWrapper<HrmsPerformanceQuarterEntity> quarterQueryWrapper = new QueryWrapper<>();
        int quarterDetailNum = 0;
        QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity> quarterDetailQueryWrapper = new QueryWrapper<>();
        //Pc数据权限开关
		boolean pcPermission=false;
        //APP数据权限开关
        boolean appPermission=false;
        // Selects which switch below applies: a "pc" origin header uses the PC switch, any other
        // value uses the APP switch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // With the switch on and a non-administrator user, the permission service replaces both
        // wrappers with ones carrying the user's data-scope conditions.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            
                Object quarterObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterQueryWrapper, pagination.getMenuId(), "oahrperformancequarter"));
                // No permitted condition means nothing is visible, so an empty list is returned at
                // once, without querying and without setting totals on the pagination.
                if(ObjectUtil.isEmpty(quarterObj)){
                    return new ArrayList<>();
                }
                quarterQueryWrapper =(QueryWrapper<HrmsPerformanceQuarterEntity>) quarterObj;
                quarterNum++;
            
                // The detail wrapper is fetched the same way; an empty result here also ends the
                // call with an empty list.
                Object quarterDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterDetailQueryWrapper, pagination.getMenuId(), "oahrperformancequarterdetail"));
                if(ObjectUtil.isEmpty(quarterDetailObj)){
                    return new ArrayList<>();
                }
                quarterDetailQueryWrapper =(QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity>) quarterDetailObj;
                quarterDetailNum++;
            
        }

        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            
                // Same permission step as the PC branch, taken for non-PC origins.
                Object quarterObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterQueryWrapper, pagination.getMenuId(), "oahrperformancequarter"));
                if(ObjectUtil.isEmpty(quarterObj)){
                    return new ArrayList<>();
                }
                quarterQueryWrapper =(QueryWrapper<HrmsPerformanceQuarterEntity>) quarterObj;
                quarterNum++;
            
                Object quarterDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterDetailQueryWrapper, pagination.getMenuId(), "oahrperformancequarterdetail"));
                if(ObjectUtil.isEmpty(quarterDetailObj)){
                    return new ArrayList<>();
                }
                quarterDetailQueryWrapper =(QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity>) quarterDetailObj;
                quarterDetailNum++;
            
        }

        // A LIKE condition, so a partial year matches every year value containing it.
        if(StringUtils.isNotEmpty(pagination.getApplyYear())) {
            quarterNum++;
            quarterQueryWrapper.lambda().like(HrmsPerformanceQuarterEntity::getApplyYear,
            pagination.getApplyYear());
        }
        // The quarter must match exactly.
        if(StringUtils.isNotEmpty(pagination.getApplyQuarter())) {
            quarterNum++;
            quarterQueryWrapper.lambda().eq(HrmsPerformanceQuarterEntity::getApplyQuarter,
            pagination.getApplyQuarter());
        }

        // The creation-time filter is a two-element list of epoch milliseconds, start first and
        // end second, both given as strings.
        if(StringUtils.isNotEmpty(pagination.getCreatorTime())){
            quarterNum++;
            List<String> CreatorTimeList = pagination.getCreatorTime();
            Long startTime = Long.valueOf(CreatorTimeList.get(0));
            Long endTime = Long.valueOf(CreatorTimeList.get(1));
            // The end bound is widened to the last second of its day: an end value at 10:00 on
            // some day becomes 23:59:59 of that same day, so records created later that day still
            // match.
            quarterQueryWrapper.lambda().ge(HrmsPerformanceQuarterEntity::getCreatorTime, new Date(startTime)).le(HrmsPerformanceQuarterEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(endTime) + " 23:59:59"));
        }

        // A non-empty id list further narrows the query to those ids.
        if(AllIdList.size() > 0) {
            quarterQueryWrapper.lambda().in(HrmsPerformanceQuarterEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(pagination.getSidx())) {
            quarterQueryWrapper.lambda().orderByDesc(HrmsPerformanceQuarterEntity::getId);
        } else {
            try {
                String sidx = pagination.getSidx();
                HrmsPerformanceQuarterEntity classEntity = new HrmsPerformanceQuarterEntity();
                // sidx must be a field name declared on the entity class itself. It is mapped to
                // the column named in its @TableField, so the client never sends a raw column
                // name. An unknown name is caught below and the query falls back to id order.
                Field declaredField = classEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc", in any letter case, gives ascending order; any other value gives
                // descending, and a null sort throws into the fallback below.
                quarterQueryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? quarterQueryWrapper.orderByAsc(value) :
                quarterQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                quarterQueryWrapper.lambda().orderByDesc(HrmsPerformanceQuarterEntity::getId);
            }
        }
        // Paging runs when total is zero or when ids were collected; otherwise an empty list with
        // total 0 is reported.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page number and size come straight from the request; the page call also runs a count
            // query for the total.
            Page<HrmsPerformanceQuarterEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<HrmsPerformanceQuarterEntity> userIPage = this.page(page, quarterQueryWrapper);
            // The page records and the overall match count go to the pagination object, and its
            // return value is the method's result.
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsPerformanceQuarterEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    /**
     * Same filtering and ordering as getList; dataType only decides between one page and every
     * matching row.
     */
    @Override
    public List<HrmsPerformanceQuarterEntity> getTypeList(HrmsPerformanceQuarterPagination pagination , String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        //PC系统端数据权限
        int quarterNum = 0;
        QueryWrapper<HrmsPerformanceQuarterEntity> quarterQueryWrapper = new QueryWrapper<>();
        int quarterDetailNum = 0;
        QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity> quarterDetailQueryWrapper = new QueryWrapper<>();
        //Pc数据权限开关
        boolean pcPermission=false;
        //APP数据权限开关
        boolean appPermission=false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            
                Object quarterObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterQueryWrapper, pagination.getMenuId(), "oahrperformancequarter"));
                if(ObjectUtil.isEmpty(quarterObj)){
                    return new ArrayList<>();
                }
                quarterQueryWrapper =(QueryWrapper<HrmsPerformanceQuarterEntity>) quarterObj;
                quarterNum++;
            
                Object quarterDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterDetailQueryWrapper, pagination.getMenuId(), "oahrperformancequarterdetail"));
                if(ObjectUtil.isEmpty(quarterDetailObj)){
                    return new ArrayList<>();
                }
                quarterDetailQueryWrapper =(QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity>) quarterDetailObj;
                quarterDetailNum++;
            
        }

        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            
                Object quarterObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterQueryWrapper, pagination.getMenuId(), "oahrperformancequarter"));
                if(ObjectUtil.isEmpty(quarterObj)){
                    return new ArrayList<>();
                }
                quarterQueryWrapper =(QueryWrapper<HrmsPerformanceQuarterEntity>) quarterObj;
                quarterNum++;
            
                Object quarterDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(quarterDetailQueryWrapper, pagination.getMenuId(), "oahrperformancequarterdetail"));
                if(ObjectUtil.isEmpty(quarterDetailObj)){
                    return new ArrayList<>();
                }
                quarterDetailQueryWrapper =(QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity>) quarterDetailObj;
                quarterDetailNum++;
            
        }

        if(StringUtils.isNotEmpty(pagination.getApplyYear())) {
            quarterNum++;
            quarterQueryWrapper.lambda().like(HrmsPerformanceQuarterEntity::getApplyYear,
            pagination.getApplyYear());
        }
        if(StringUtils.isNotEmpty(pagination.getApplyQuarter())) {
            quarterNum++;
            quarterQueryWrapper.lambda().eq(HrmsPerformanceQuarterEntity::getApplyQuarter,
            pagination.getApplyQuarter());
        }
        if(StringUtils.isNotEmpty(pagination.getCreatorTime())){
            quarterNum++;
            List<String> CreatorTimeList = pagination.getCreatorTime();
            Long startTime = Long.valueOf(CreatorTimeList.get(0));
            Long endTime = Long.valueOf(CreatorTimeList.get(1));
            quarterQueryWrapper.lambda().ge(HrmsPerformanceQuarterEntity::getCreatorTime, new Date(startTime)).le(HrmsPerformanceQuarterEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(endTime) + " 23:59:59"));
        }

        if(AllIdList.size() > 0) {
            quarterQueryWrapper.lambda().in(HrmsPerformanceQuarterEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(pagination.getSidx())) {
            quarterQueryWrapper.lambda().orderByDesc(HrmsPerformanceQuarterEntity::getId);
        } else {
            try {
                String sidx = pagination.getSidx();
                HrmsPerformanceQuarterEntity classEntity = new HrmsPerformanceQuarterEntity();
                Field declaredField = classEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                quarterQueryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? quarterQueryWrapper.orderByAsc(value) :
                quarterQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                quarterQueryWrapper.lambda().orderByDesc(HrmsPerformanceQuarterEntity::getId);
            }
        }
        // Only the exact string "0" asks for paging; null or any other value returns the full
        // list.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsPerformanceQuarterEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<HrmsPerformanceQuarterEntity> userIPage = this.page(page, quarterQueryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceQuarterEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        } else {
            // No page limit is applied and no total is written to the pagination object on this
            // path.
            return this.list(quarterQueryWrapper);
        }
    }

    @Override
	public HrmsPerformanceQuarterEntity getInfo(String id) {
		// Looks up by primary key, so at most one row is expected; a missing id yields null.
		QueryWrapper<HrmsPerformanceQuarterEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().eq(HrmsPerformanceQuarterEntity::getId, id);
		return this.getOne(queryWrapper);
	}

    @Override
    public void create(HrmsPerformanceQuarterEntity entity){
        this.save(entity);
	}

    /**
     * Returns whether a row was changed, so an id with no matching row gives false.
     */
    @Override
	public boolean update(String id, HrmsPerformanceQuarterEntity entity){
        // The id argument overrides any id already set on the entity, so the path id decides which
        // row is updated.
        entity.setId(id);
        return this.updateById(entity);
	}

    @Override
	public void delete(HrmsPerformanceQuarterEntity entity){
		// A null entity is ignored; only the quarter row is removed, and detail rows pointing to
		// it by parentId are left as they are.
		if (entity != null) {
            this.removeById(entity.getId());
		}
	}

    /**
     * Returns the detail rows of the given quarter in no set order, or an empty list when it has
     * none.
     */
    @Override
    public List<HrmsPerformancePerformanceQuarterDetailEntity> GetOaHrPerformanceQuarterDetailList(String id) {
        QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformancePerformanceQuarterDetailEntity::getParentId, id);
        return hrmsPerformanceQuarterDetailService.list(queryWrapper);
    }
}
