/*
 * Builds filtered, sorted and paged queries over the mj_oa_special_team_building table, and reads
 * and writes single rows of it through MyBatis-Plus. Both list methods build one QueryWrapper in
 * the same order. For a non-administrator, AuthorizeService first supplies the permission-scoped
 * wrapper. Each non-empty search field on the pagination object then adds an equality or substring
 * condition, and finally one ORDER BY is chosen from the requested sort field. getList always
 * returns one page, while getTypeList returns a page only when dataType is "0" and every matching
 * row otherwise; the id-based methods call the inherited ServiceImpl helpers.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.MjOaSpecialTeamBuildingEntity;
import com.zenrelix.oa.mapper.MjOaSpecialTeamBuildingMapper;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingPagination;
import com.zenrelix.oa.service.MjOaSpecialTeamBuildingService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 特色团建
 */
@Service
public class MjOaSpecialTeamBuildingServiceImpl extends ServiceImpl<MjOaSpecialTeamBuildingMapper, MjOaSpecialTeamBuildingEntity> implements MjOaSpecialTeamBuildingService {
    /**
     * Gives the current user; its administrator flag decides whether the list methods apply the
     * permission condition at all.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Supplies the data-permission condition that every non-administrator list query starts from.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of matching rows. The query gets the permission scope first, then the
     * AND-ed search filters, then a single ordering; the page number and size come from the same
     * pagination object that receives the result.
     */
    @Override
    public List<MjOaSpecialTeamBuildingEntity> getList(MjOaSpecialTeamBuildingPagination mjOaSpecialTeamBuildingPagination) {
        userProvider.get().getUserId();
        //存放主表id
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int mjOaSpecialTeamBuildingNum = 0;
        QueryWrapper<MjOaSpecialTeamBuildingEntity> mjOaSpecialTeamBuildingQueryWrapper = new QueryWrapper<>();
        // Administrators skip the permission lookup and keep the empty wrapper, so they see every
        // row that passes the search filters.
        if (!userProvider.get().getIsAdministrator()) {
            // The wrapper, the menu id from the request and the table name are passed together, so
            // the condition that comes back is scoped to this menu and this table.
            Object mjOaSpecialTeamBuildingObj = authorizeService.getCondition(new AuthorizeConditionModel(mjOaSpecialTeamBuildingQueryWrapper, mjOaSpecialTeamBuildingPagination.getMenuId(), "mj_oa_special_team_building"));
            // An empty condition ends the call with an empty list before any query runs, and
            // setData is not called on the pagination object on this path.
            if (ObjectUtil.isEmpty(mjOaSpecialTeamBuildingObj)) {
                return new ArrayList<>();
            }
            // The returned object replaces the local wrapper, so every filter below is added on
            // top of the permission condition and not on the fresh wrapper built above.
            mjOaSpecialTeamBuildingQueryWrapper = (QueryWrapper<MjOaSpecialTeamBuildingEntity>) mjOaSpecialTeamBuildingObj;
            mjOaSpecialTeamBuildingNum++;
        }
        // Department values are serialized with JsonUtil before the comparison, so a row matches
        // only when its stored text equals that serialized form exactly.
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getOrganizationDepartment())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getOrganizationDepartment, JsonUtil.getObjectToString(mjOaSpecialTeamBuildingPagination.getOrganizationDepartment()));
        }
        // like wraps the value as %value%, so theme, place, content, meaning, budget, participant
        // count and description match on any substring, while the other fields need an exact
        // value.
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityTheme())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityTheme, mjOaSpecialTeamBuildingPagination.getActivityTheme());
        }
        // Start and end are each compared for equality with the request string, so each filters
        // one exact value and not a range; only creator time is filtered as a range.
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityStart())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityStart, mjOaSpecialTeamBuildingPagination.getActivityStart());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityEnd())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityEnd, mjOaSpecialTeamBuildingPagination.getActivityEnd());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityPlace())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityPlace, mjOaSpecialTeamBuildingPagination.getActivityPlace());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityContent())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityContent, mjOaSpecialTeamBuildingPagination.getActivityContent());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityMeaning())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityMeaning, mjOaSpecialTeamBuildingPagination.getActivityMeaning());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityBudget())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityBudget, mjOaSpecialTeamBuildingPagination.getActivityBudget());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getParticipatingDepartment())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingDepartment, JsonUtil.getObjectToString(mjOaSpecialTeamBuildingPagination.getParticipatingDepartment()));
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getParticipantsNumber())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getParticipantsNumber, mjOaSpecialTeamBuildingPagination.getParticipantsNumber());
        }
        // Participating user, non-participant and organizer are compared with the raw request
        // value, unlike the two department fields, which are serialized first.
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getParticipatingUser())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingUser, mjOaSpecialTeamBuildingPagination.getParticipatingUser());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getNonParticipant())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getNonParticipant, mjOaSpecialTeamBuildingPagination.getNonParticipant());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getActivityOrganizationUser())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityOrganizationUser, mjOaSpecialTeamBuildingPagination.getActivityOrganizationUser());
        }
        // The creator-time filter expects a list of at least two epoch-millisecond strings; a
        // shorter list or non-numeric text throws here, and nothing in this method catches it.
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getCreatorTime())) {
            mjOaSpecialTeamBuildingNum++;
            List<String> CreatorTimeList = mjOaSpecialTeamBuildingPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the first instant exactly as given. The upper bound keeps only
            // the calendar day of the second value and appends 23:59:59, so a range that ends at
            // noon still includes records created that evening.
            mjOaSpecialTeamBuildingQueryWrapper.lambda().ge(MjOaSpecialTeamBuildingEntity::getCreatorTime, new Date(fir));
            mjOaSpecialTeamBuildingQueryWrapper.lambda().le(MjOaSpecialTeamBuildingEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        // The creator is matched by exact id, not by substring.
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getCreatorUserId())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getCreatorUserId, mjOaSpecialTeamBuildingPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(mjOaSpecialTeamBuildingPagination.getDescription())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getDescription, mjOaSpecialTeamBuildingPagination.getDescription());
        }
        if (AllIdList.size() > 0) {
            mjOaSpecialTeamBuildingQueryWrapper.lambda().in(MjOaSpecialTeamBuildingEntity::getId, AllIdList);
        }
        // With no sort key the newest records come first.
        if (StringUtils.isEmpty(mjOaSpecialTeamBuildingPagination.getSidx())) {
            mjOaSpecialTeamBuildingQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
        } else {
            try {
                String sidx = mjOaSpecialTeamBuildingPagination.getSidx();
                MjOaSpecialTeamBuildingEntity mj = new MjOaSpecialTeamBuildingEntity();
                // The sort key is a Java field name on the entity, not a column. Its @TableField
                // value supplies the ORDER BY column; a field without it takes the default order.
                Field field = mj.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String column_name = annotation.value();
                // A null sort takes the default order too. Only "asc", in any case,
                // sorts ascending, and every other value sorts descending.
                mjOaSpecialTeamBuildingQueryWrapper = "asc".equals(mjOaSpecialTeamBuildingPagination.getSort().toLowerCase()) ? mjOaSpecialTeamBuildingQueryWrapper.orderByAsc(column_name) : mjOaSpecialTeamBuildingQueryWrapper.orderByDesc(column_name);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The exception is thrown before any sort column reaches the wrapper, so this
                // fallback adds the only ORDER BY. The stack trace goes to standard error and the
                // call still succeeds.
                e.printStackTrace();
                mjOaSpecialTeamBuildingQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page number and size come straight from the request. The records and total of the
            // returned IPage are handed to setData, and its return value is the method's result.
            Page<MjOaSpecialTeamBuildingEntity> mjOaSpecialTeamBuildingPage = new Page<>(mjOaSpecialTeamBuildingPagination.getCurrentPage(), mjOaSpecialTeamBuildingPagination.getPageSize());
            IPage<MjOaSpecialTeamBuildingEntity> mjOaSpecialTeamBuildingPageList = this.page(mjOaSpecialTeamBuildingPage, mjOaSpecialTeamBuildingQueryWrapper);
            return mjOaSpecialTeamBuildingPagination.setData(mjOaSpecialTeamBuildingPageList.getRecords(), mjOaSpecialTeamBuildingPageList.getTotal());
        } else {
            List<MjOaSpecialTeamBuildingEntity> all = new ArrayList<>();
            return mjOaSpecialTeamBuildingPagination.setData(all, all.size());
        }
    }
    /**
     * Runs the same scoped, filtered and ordered query as getList, and dataType chooses between
     * returning one page and returning the whole result.
     */
    @Override
    public List<MjOaSpecialTeamBuildingEntity> getTypeList(MjOaSpecialTeamBuildingPagination pagination, String dataType) {
        userProvider.get().getUserId();
        //存放主表id
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int mjOaSpecialTeamBuildingNum = 0;
        QueryWrapper<MjOaSpecialTeamBuildingEntity> mjOaSpecialTeamBuildingQueryWrapper = new QueryWrapper<>();
        if (!userProvider.get().getIsAdministrator()) {
            Object mjOaSpecialTeamBuildingObj = authorizeService.getCondition(new AuthorizeConditionModel(mjOaSpecialTeamBuildingQueryWrapper, pagination.getMenuId(), "mj_oa_special_team_building"));
            if (ObjectUtil.isEmpty(mjOaSpecialTeamBuildingObj)) {
                return new ArrayList<>();
            }
            mjOaSpecialTeamBuildingQueryWrapper = (QueryWrapper<MjOaSpecialTeamBuildingEntity>) mjOaSpecialTeamBuildingObj;
            mjOaSpecialTeamBuildingNum++;
        }
        if (StringUtils.isNotEmpty(pagination.getOrganizationDepartment())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getOrganizationDepartment, JsonUtil.getObjectToString(pagination.getOrganizationDepartment()));
        }
        if (StringUtils.isNotEmpty(pagination.getActivityTheme())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityTheme, pagination.getActivityTheme());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityStart())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityStart, pagination.getActivityStart());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityEnd())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityEnd, pagination.getActivityEnd());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityPlace())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityPlace, pagination.getActivityPlace());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityContent())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityContent, pagination.getActivityContent());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityMeaning())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityMeaning, pagination.getActivityMeaning());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityBudget())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityBudget, pagination.getActivityBudget());
        }
        if (StringUtils.isNotEmpty(pagination.getParticipatingDepartment())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingDepartment, JsonUtil.getObjectToString(pagination.getParticipatingDepartment()));
        }
        if (StringUtils.isNotEmpty(pagination.getParticipantsNumber())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getParticipantsNumber, pagination.getParticipantsNumber());
        }
        if (StringUtils.isNotEmpty(pagination.getParticipatingUser())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingUser, pagination.getParticipatingUser());
        }
        if (StringUtils.isNotEmpty(pagination.getNonParticipant())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getNonParticipant, pagination.getNonParticipant());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityOrganizationUser())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityOrganizationUser, pagination.getActivityOrganizationUser());
        }
        if (StringUtils.isNotEmpty(pagination.getCreatorTime())) {
            mjOaSpecialTeamBuildingNum++;
            List<String> CreatorTimeList = pagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            mjOaSpecialTeamBuildingQueryWrapper.lambda().ge(MjOaSpecialTeamBuildingEntity::getCreatorTime, new Date(fir));
            mjOaSpecialTeamBuildingQueryWrapper.lambda().le(MjOaSpecialTeamBuildingEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(pagination.getCreatorUserId())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getCreatorUserId, pagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(pagination.getDescription())) {
            mjOaSpecialTeamBuildingNum++;
            mjOaSpecialTeamBuildingQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getDescription, pagination.getDescription());
        }
        if (AllIdList.size() > 0) {
            mjOaSpecialTeamBuildingQueryWrapper.lambda().in(MjOaSpecialTeamBuildingEntity::getId, AllIdList);
        }
        // With no sort key, the newest records come first. Otherwise the key names a
        // @TableField field on the entity; any other key, or a null sort, keeps that order.
        if (StringUtils.isEmpty(pagination.getSidx())) {
            mjOaSpecialTeamBuildingQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                MjOaSpecialTeamBuildingEntity mj = new MjOaSpecialTeamBuildingEntity();
                Field field = mj.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                // The annotation's value goes into ORDER BY as raw column text, so the field's
                // annotation must name a real column of the table.
                String column_name = annotation.value();
                mjOaSpecialTeamBuildingQueryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? mjOaSpecialTeamBuildingQueryWrapper.orderByAsc(column_name) : mjOaSpecialTeamBuildingQueryWrapper.orderByDesc(column_name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaSpecialTeamBuildingQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
            }
        }

        // Only the exact string "0" pages the result; null or any other value falls through to the
        // unpaged branch below.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<MjOaSpecialTeamBuildingEntity> mjOaSpecialTeamBuildingPage = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<MjOaSpecialTeamBuildingEntity> mjOaSpecialTeamBuildingPageList = this.page(mjOaSpecialTeamBuildingPage, mjOaSpecialTeamBuildingQueryWrapper);
                return pagination.setData(mjOaSpecialTeamBuildingPageList.getRecords(), mjOaSpecialTeamBuildingPageList.getTotal());
            } else {
                List<MjOaSpecialTeamBuildingEntity> all = new ArrayList<>();
                return pagination.setData(all, all.size());
            }
        } else {
            // Returns every row that matches the filters, in the chosen order and with no limit,
            // and leaves the pagination object's data as it was.
            return this.list(mjOaSpecialTeamBuildingQueryWrapper);
        }
    }


    /**
     * Looks up one row by primary key through getOne on an id equality condition; getOne gives
     * null when no row matches.
     */
    @Override
    public MjOaSpecialTeamBuildingEntity getInfo(String id) {
        QueryWrapper<MjOaSpecialTeamBuildingEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through save; save's boolean result is not passed back to the
     * caller.
     */
    @Override
    public void create(MjOaSpecialTeamBuildingEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the entity, so the row named by the argument is
     * the one updateById targets. The result is true when updateById reports success.
     */
    @Override
    public boolean update(String id, MjOaSpecialTeamBuildingEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity does nothing. Otherwise only its id is used for the removal, so its other
     * fields need not be filled.
     */
    @Override
    public void delete(MjOaSpecialTeamBuildingEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
