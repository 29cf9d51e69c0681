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
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds one page of records from the pagination filters, applying the caller's data
     * permissions unless the user is an administrator.
     */
    @Override
    public List<MjOaSpecialTeamBuildingEntity> getList(MjOaSpecialTeamBuildingPagination mjOapersonnelapplicationsealPagination) {
        userProvider.get().getUserId();
        //存放主表id
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int mjOapersonnelapplicationsealNum = 0;
        QueryWrapper<MjOaSpecialTeamBuildingEntity> mjOapersonnelapplicationsealQueryWrapper = new QueryWrapper<>();
        if (!userProvider.get().getIsAdministrator()) {
            // Non-administrators get the query from the permission service for this menu and
            // table. An empty result means no data rights, so the method returns before any query
            // runs and before the pagination's data or total is set.
            Object oacdsealapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(mjOapersonnelapplicationsealQueryWrapper, mjOapersonnelapplicationsealPagination.getMenuId(), "mj_oa_special_team_building"));
            if (ObjectUtil.isEmpty(oacdsealapplicationObj)) {
                return new ArrayList<>();
            }
            // The permission wrapper replaces the local one, so every filter below must be added
            // after this swap to reach the wrapper that is actually queried.
            mjOapersonnelapplicationsealQueryWrapper = (QueryWrapper<MjOaSpecialTeamBuildingEntity>) oacdsealapplicationObj;
            mjOapersonnelapplicationsealNum++;
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getOrganizationDepartment())) {
            mjOapersonnelapplicationsealNum++;
            // The department value is serialized to JSON text and matched with eq. The stored
            // column must hold the same JSON text, character for character.
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getOrganizationDepartment, JsonUtil.getObjectToString(mjOapersonnelapplicationsealPagination.getOrganizationDepartment()));
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityTheme())) {
            mjOapersonnelapplicationsealNum++;
            // Free-text fields use like, a contains match, while ids, users and dates use exact
            // eq.
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityTheme, mjOapersonnelapplicationsealPagination.getActivityTheme());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityStart())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityStart, mjOapersonnelapplicationsealPagination.getActivityStart());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityEnd())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityEnd, mjOapersonnelapplicationsealPagination.getActivityEnd());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityPlace())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityPlace, mjOapersonnelapplicationsealPagination.getActivityPlace());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityContent())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityContent, mjOapersonnelapplicationsealPagination.getActivityContent());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityMeaning())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityMeaning, mjOapersonnelapplicationsealPagination.getActivityMeaning());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityBudget())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityBudget, mjOapersonnelapplicationsealPagination.getActivityBudget());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getParticipatingDepartment())) {
            mjOapersonnelapplicationsealNum++;
            // As with the organizing department, the participating department is matched by its
            // serialized JSON text.
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingDepartment, JsonUtil.getObjectToString(mjOapersonnelapplicationsealPagination.getParticipatingDepartment()));
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getParticipantsNumber())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getParticipantsNumber, mjOapersonnelapplicationsealPagination.getParticipantsNumber());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getParticipatingUser())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingUser, mjOapersonnelapplicationsealPagination.getParticipatingUser());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getNonParticipant())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getNonParticipant, mjOapersonnelapplicationsealPagination.getNonParticipant());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getActivityOrganizationUser())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityOrganizationUser, mjOapersonnelapplicationsealPagination.getActivityOrganizationUser());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getCreatorTime())) {
            mjOapersonnelapplicationsealNum++;
            List<String> CreatorTimeList = mjOapersonnelapplicationsealPagination.getCreatorTime();
            // The creator-time filter needs at least two epoch-millisecond strings. Fewer throws
            // IndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact instant given. The upper bound drops the second value's
            // time of day and uses 23:59:59 of that date, so the whole end day is included.
            mjOapersonnelapplicationsealQueryWrapper.lambda().ge(MjOaSpecialTeamBuildingEntity::getCreatorTime, new Date(fir));
            mjOapersonnelapplicationsealQueryWrapper.lambda().le(MjOaSpecialTeamBuildingEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getCreatorUserId())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getCreatorUserId, mjOapersonnelapplicationsealPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(mjOapersonnelapplicationsealPagination.getDescription())) {
            mjOapersonnelapplicationsealNum++;
            mjOapersonnelapplicationsealQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getDescription, mjOapersonnelapplicationsealPagination.getDescription());
        }
        // When no main-table ids were collected, no id restriction is added.
        if (AllIdList.size() > 0) {
            mjOapersonnelapplicationsealQueryWrapper.lambda().in(MjOaSpecialTeamBuildingEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(mjOapersonnelapplicationsealPagination.getSidx())) {
            // With no sort key, the newest records come first.
            mjOapersonnelapplicationsealQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
        } else {
            try {
                String sidx = mjOapersonnelapplicationsealPagination.getSidx();
                MjOaSpecialTeamBuildingEntity mj = new MjOaSpecialTeamBuildingEntity();
                // The sort key is a Java field name on the entity, not a column. Its @TableField
                // value supplies the ORDER BY column; a field without it takes the default order.
                Field field = mj.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String column_name = annotation.value();
                // A null sort takes the default order too. Only "asc", in any case,
                // sorts ascending, and every other value sorts descending.
                mjOapersonnelapplicationsealQueryWrapper = "asc".equals(mjOapersonnelapplicationsealPagination.getSort().toLowerCase()) ? mjOapersonnelapplicationsealQueryWrapper.orderByAsc(column_name) : mjOapersonnelapplicationsealQueryWrapper.orderByDesc(column_name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOapersonnelapplicationsealQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
            }
        }
        // Runs the paged query unless an id pre-filter counted rows but collected no ids. In that
        // case an empty page with total 0 is returned.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<MjOaSpecialTeamBuildingEntity> mjOapersonnelapplicationsealPage = new Page<>(mjOapersonnelapplicationsealPagination.getCurrentPage(), mjOapersonnelapplicationsealPagination.getPageSize());
            IPage<MjOaSpecialTeamBuildingEntity> mjOapersonnelapplicationsealPageList = this.page(mjOapersonnelapplicationsealPage, mjOapersonnelapplicationsealQueryWrapper);
            // The records and total are stored on the pagination object so the caller can read the
            // total.
            return mjOapersonnelapplicationsealPagination.setData(mjOapersonnelapplicationsealPageList.getRecords(), mjOapersonnelapplicationsealPageList.getTotal());
        } else {
            List<MjOaSpecialTeamBuildingEntity> all = new ArrayList<>();
            return mjOapersonnelapplicationsealPagination.setData(all, all.size());
        }
    }
    /**
     * Applies the same permission and filter rules as getList. dataType chooses between a paged
     * result and the full matching list.
     */
    @Override
    public List<MjOaSpecialTeamBuildingEntity> getTypeList(MjOaSpecialTeamBuildingPagination pagination, String dataType) {
        userProvider.get().getUserId();
        //存放主表id
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int mjOaspecialactivityimplementationNum = 0;
        QueryWrapper<MjOaSpecialTeamBuildingEntity> mjOaspecialactivityimplementationQueryWrapper = new QueryWrapper<>();
        if (!userProvider.get().getIsAdministrator()) {
            Object oaspecialactivityimplementationObj = authorizeService.getCondition(new AuthorizeConditionModel(mjOaspecialactivityimplementationQueryWrapper, pagination.getMenuId(), "mj_oa_special_team_building"));
            if (ObjectUtil.isEmpty(oaspecialactivityimplementationObj)) {
                return new ArrayList<>();
            }
            mjOaspecialactivityimplementationQueryWrapper = (QueryWrapper<MjOaSpecialTeamBuildingEntity>) oaspecialactivityimplementationObj;
            mjOaspecialactivityimplementationNum++;
        }
        if (StringUtils.isNotEmpty(pagination.getOrganizationDepartment())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getOrganizationDepartment, JsonUtil.getObjectToString(pagination.getOrganizationDepartment()));
        }
        if (StringUtils.isNotEmpty(pagination.getActivityTheme())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityTheme, pagination.getActivityTheme());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityStart())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityStart, pagination.getActivityStart());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityEnd())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityEnd, pagination.getActivityEnd());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityPlace())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityPlace, pagination.getActivityPlace());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityContent())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityContent, pagination.getActivityContent());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityMeaning())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityMeaning, pagination.getActivityMeaning());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityBudget())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getActivityBudget, pagination.getActivityBudget());
        }
        if (StringUtils.isNotEmpty(pagination.getParticipatingDepartment())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingDepartment, JsonUtil.getObjectToString(pagination.getParticipatingDepartment()));
        }
        if (StringUtils.isNotEmpty(pagination.getParticipantsNumber())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getParticipantsNumber, pagination.getParticipantsNumber());
        }
        if (StringUtils.isNotEmpty(pagination.getParticipatingUser())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getParticipatingUser, pagination.getParticipatingUser());
        }
        if (StringUtils.isNotEmpty(pagination.getNonParticipant())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getNonParticipant, pagination.getNonParticipant());
        }
        if (StringUtils.isNotEmpty(pagination.getActivityOrganizationUser())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getActivityOrganizationUser, pagination.getActivityOrganizationUser());
        }
        if (StringUtils.isNotEmpty(pagination.getCreatorTime())) {
            mjOaspecialactivityimplementationNum++;
            List<String> CreatorTimeList = pagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            mjOaspecialactivityimplementationQueryWrapper.lambda().ge(MjOaSpecialTeamBuildingEntity::getCreatorTime, new Date(fir));
            // The end of the range covers the whole day of the second timestamp.
            mjOaspecialactivityimplementationQueryWrapper.lambda().le(MjOaSpecialTeamBuildingEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(pagination.getCreatorUserId())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getCreatorUserId, pagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(pagination.getDescription())) {
            mjOaspecialactivityimplementationNum++;
            mjOaspecialactivityimplementationQueryWrapper.lambda().like(MjOaSpecialTeamBuildingEntity::getDescription, pagination.getDescription());
        }
        if (AllIdList.size() > 0) {
            mjOaspecialactivityimplementationQueryWrapper.lambda().in(MjOaSpecialTeamBuildingEntity::getId, AllIdList);
        }
        // With no sort key, the newest records come first. Otherwise the key names a
        // @TableField field on the entity; any other key, or a null sort, keeps that order.
        if (StringUtils.isEmpty(pagination.getSidx())) {
            mjOaspecialactivityimplementationQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
        } else {
            try {
                String sidx = pagination.getSidx();
                MjOaSpecialTeamBuildingEntity mj = new MjOaSpecialTeamBuildingEntity();
                Field field = mj.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String column_name = annotation.value();
                mjOaspecialactivityimplementationQueryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? mjOaspecialactivityimplementationQueryWrapper.orderByAsc(column_name) : mjOaspecialactivityimplementationQueryWrapper.orderByDesc(column_name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaspecialactivityimplementationQueryWrapper.lambda().orderByDesc(MjOaSpecialTeamBuildingEntity::getCreatorTime);
            }
        }

        // Only "0" gives a paged result. Any other value, including null, returns every matching
        // row, and the pagination's data is not set.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<MjOaSpecialTeamBuildingEntity> mjOaspecialactivityimplementationPage = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<MjOaSpecialTeamBuildingEntity> mjOaspecialactivityimplementationPageList = this.page(mjOaspecialactivityimplementationPage, mjOaspecialactivityimplementationQueryWrapper);
                return pagination.setData(mjOaspecialactivityimplementationPageList.getRecords(), mjOaspecialactivityimplementationPageList.getTotal());
            } else {
                List<MjOaSpecialTeamBuildingEntity> all = new ArrayList<>();
                return pagination.setData(all, all.size());
            }
        } else {
            return this.list(mjOaspecialactivityimplementationQueryWrapper);
        }
    }


    /**
     * Looks up one record by primary key.
     */
    @Override
    public MjOaSpecialTeamBuildingEntity getInfo(String id) {
        QueryWrapper<MjOaSpecialTeamBuildingEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaSpecialTeamBuildingEntity::getId, id);
        // Returns null when no row has this id.
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(MjOaSpecialTeamBuildingEntity entity) {
        this.save(entity);
    }

    /**
     * Saves the entity over the row with the given id.
     */
    @Override
    public boolean update(String id, MjOaSpecialTeamBuildingEntity entity) {
        // The id argument overrides any id already on the entity, so the argument decides which
        // row is written.
        entity.setId(id);
        // Returns false when no row with that id was updated.
        return this.updateById(entity);
    }

    @Override
    public void delete(MjOaSpecialTeamBuildingEntity entity) {
        // A null entity is ignored rather than raising an error.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
