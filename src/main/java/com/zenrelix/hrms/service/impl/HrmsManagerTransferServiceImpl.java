/*
 * Stores job-transfer application records through MyBatis-Plus and applies a completed transfer to
 * the employee's archive and user account. The two list methods and getCount share one pattern: a
 * non-administrator's query starts from a data-permission condition fetched from AuthorizeService,
 * optional filters from the pagination object are added, then the result is sorted and paged. The
 * workflow callback writes the approved form data and, when enableMark is 2, sets the PEND_ENTRY
 * state code. Either transfer overload then sets the ENTRY state code, reloads the record and
 * copies its new station, department, band, leader, pay and company into the archive and the user
 * account, merging in the new position's roles.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsManagerTransferEntity;
import com.zenrelix.hrms.mapper.HrmsManagerTransferMapper;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferInfoVO;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerTransferService;
import com.zenrelix.hrms.util.TransferEnum;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.model.user.vo.UserInfoVO;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.BasePositionRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 转岗
 *
 */
@Service
public class HrmsManagerTransferServiceImpl extends ServiceImpl<HrmsManagerTransferMapper, HrmsManagerTransferEntity> implements HrmsManagerTransferService {

    /**
     * Supplies the current user; its administrator flag decides whether the permission condition
     * is applied.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Produces the data-permission query condition for a menu and table; an empty result means the
     * caller may see no rows.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private UserService userService;
    /**
     * Reads and updates employee archives; transfer edits only the first archive found for the
     * user.
     */
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;
    /**
     * Maps position ids to linked objects; transfer asks it for the "Role" links so the roles of a
     * new position are added to the user.
     */
    @Autowired
    private BasePositionRelationService basePositionRelationService;


    /**
     * Builds one query from the permission condition and every non-empty filter, sorts it by id
     * descending unless sidx names a column, and returns one page. The page records and total are
     * handed to the pagination object, and its setData result is returned.
     */
    @Override
    public List<HrmsManagerTransferEntity> getList(HrmsManagerTransferPagination hrmsManagerTransferPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;


        int oaTransferNum = 0;
        QueryWrapper<HrmsManagerTransferEntity> oaTransferQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;

        // The "jsbos-origin" header selects the PC branch only when it equals "pc"; any other
        // value takes the app branch, which does the same permission lookup.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Administrators skip this and see every row; for everyone else the current wrapper, the
        // menu id and the table name go to getCondition.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaTransferObj = authorizeService.getCondition(new AuthorizeConditionModel(oaTransferQueryWrapper, hrmsManagerTransferPagination.getMenuId(), "hrms_manager_entry_company"));
            // No condition means no permitted rows, so an empty list is returned without running a
            // query.
            if (ObjectUtil.isEmpty(oaTransferObj)) {
                return new ArrayList<>();
            }
            // The returned condition replaces the wrapper, so every filter below is added on top
            // of the permission rules.
            oaTransferQueryWrapper = (QueryWrapper<HrmsManagerTransferEntity>) oaTransferObj;
            oaTransferNum++;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaTransferObj = authorizeService.getCondition(new AuthorizeConditionModel(oaTransferQueryWrapper, hrmsManagerTransferPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaTransferObj)) {
                return new ArrayList<>();
            }
            oaTransferQueryWrapper = (QueryWrapper<HrmsManagerTransferEntity>) oaTransferObj;
            oaTransferNum++;
        }

        // Code, creator id and the two money fields match as substrings (LIKE); the department,
        // station, band and isZwy filters need an exact match.
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getCode())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getCode, hrmsManagerTransferPagination.getCode());
        }
        // Keeps only rows whose flow state is one of the listed values; an empty or null list adds
        // no state filter.
        if (!ObjectUtil.isEmpty(hrmsManagerTransferPagination.getFlowStateEnableList())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().in(HrmsManagerTransferEntity::getFlowStateEnable, hrmsManagerTransferPagination.getFlowStateEnableList());
        }
        // The list must hold two epoch-millisecond strings, or get(1) throws. The first is the
        // inclusive lower bound as given. The second is cut to its calendar day and set to
        // 23:59:59, so every record created on the end day still matches.
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getCreatorTime())) {
            oaTransferNum++;
            List<String> CreatorTimeList = hrmsManagerTransferPagination.getCreatorTime();
            // A value that is not a whole number makes Long.valueOf throw NumberFormatException,
            // and the list call fails.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaTransferQueryWrapper.lambda().ge(HrmsManagerTransferEntity::getCreatorTime, new Date(fir)).le(HrmsManagerTransferEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getCreatorUserId())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getCreatorUserId, hrmsManagerTransferPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getIsZwy())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getIsZwy, hrmsManagerTransferPagination.getIsZwy());
        }
        // Transfer date uses the same two-value range rule as creator time, so the end day is
        // covered up to 23:59:59.
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getTransferDate())) {
            oaTransferNum++;
            List<String> TransferDateList = hrmsManagerTransferPagination.getTransferDate();
            Long fir = Long.valueOf(TransferDateList.get(0));
            Long sec = Long.valueOf(TransferDateList.get(1));
            oaTransferQueryWrapper.lambda().ge(HrmsManagerTransferEntity::getTransferDate, new Date(fir)).le(HrmsManagerTransferEntity::getTransferDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getApplyDept())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getApplyDept, hrmsManagerTransferPagination.getApplyDept());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getTransferDept())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getTransferDept, hrmsManagerTransferPagination.getTransferDept());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getOldStation())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getOldStation, hrmsManagerTransferPagination.getOldStation());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getNewStation())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getNewStation, hrmsManagerTransferPagination.getNewStation());
        }

        // Money values are matched as text with LIKE, so a filter of "50" also matches "1500" or
        // "5000".
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getOldMoney())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getOldMoney, hrmsManagerTransferPagination.getOldMoney());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getNewMoney())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getNewMoney, hrmsManagerTransferPagination.getNewMoney());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getOldBand())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getOldBand, hrmsManagerTransferPagination.getOldBand());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getNewBand())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getNewBand, hrmsManagerTransferPagination.getNewBand());
        }


        if (AllIdList.size() > 0) {
            oaTransferQueryWrapper.lambda().in(HrmsManagerTransferEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(hrmsManagerTransferPagination.getSidx())) {
            //默认排序
            oaTransferQueryWrapper.lambda().orderByDesc(HrmsManagerTransferEntity::getId);
        } else {
            try {
                String sidx = hrmsManagerTransferPagination.getSidx();
                HrmsManagerTransferEntity hrmsManagerTransferEntity = new HrmsManagerTransferEntity();
                // sidx must name a declared field of the entity, whose @TableField value is the
                // sort column. An unknown name, a field without it or a null sort is logged,
                // and the query then falls back to the default id order.
                Field declaredField = hrmsManagerTransferEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any value other than "asc" (case-insensitive) sorts descending.
                oaTransferQueryWrapper = "asc".equals(hrmsManagerTransferPagination.getSort().toLowerCase()) ? oaTransferQueryWrapper.orderByAsc(value) : oaTransferQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaTransferQueryWrapper.lambda().orderByDesc(HrmsManagerTransferEntity::getId);
            }
        }

        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page numbers and size come straight from the pagination object; the page call runs
            // both the record query and the count for the total.
            Page<HrmsManagerTransferEntity> page = new Page<>(hrmsManagerTransferPagination.getCurrentPage(), hrmsManagerTransferPagination.getPageSize());
            IPage<HrmsManagerTransferEntity> userIPage = this.page(page, oaTransferQueryWrapper);
            return hrmsManagerTransferPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsManagerTransferEntity> list = new ArrayList<>();
            return hrmsManagerTransferPagination.setData(list, list.size());
        }

    }

    /**
     * Uses the same permission condition, filters and sorting as getList, except that no
     * flow-state filter is applied. dataType "0" returns one page through the pagination object;
     * any other value returns every matching row.
     */
    @Override
    public List<HrmsManagerTransferEntity> getTypeList(HrmsManagerTransferPagination hrmsManagerTransferPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;


        int oaTransferNum = 0;
        QueryWrapper<HrmsManagerTransferEntity> oaTransferQueryWrapper = new QueryWrapper<>();
        // As in getList, non-administrators get the data-permission condition.
        boolean pcPermission = true;
        boolean appPermission = true;

        // Same rule as in getList: only the header value "pc" counts as PC; every other origin
        // takes the identical app branch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaTransferObj = authorizeService.getCondition(new AuthorizeConditionModel(oaTransferQueryWrapper, hrmsManagerTransferPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaTransferObj)) {
                return new ArrayList<>();
            }
            oaTransferQueryWrapper = (QueryWrapper<HrmsManagerTransferEntity>) oaTransferObj;
            oaTransferNum++;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaTransferObj = authorizeService.getCondition(new AuthorizeConditionModel(oaTransferQueryWrapper, hrmsManagerTransferPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaTransferObj)) {
                return new ArrayList<>();
            }
            oaTransferQueryWrapper = (QueryWrapper<HrmsManagerTransferEntity>) oaTransferObj;
            oaTransferNum++;
        }

        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getCode())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getCode, hrmsManagerTransferPagination.getCode());
        }
        // Requires a two-entry list of epoch milliseconds; the upper bound is the end of the
        // second value's day, at 23:59:59.
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getCreatorTime())) {
            oaTransferNum++;
            List<String> CreatorTimeList = hrmsManagerTransferPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaTransferQueryWrapper.lambda().ge(HrmsManagerTransferEntity::getCreatorTime, new Date(fir)).le(HrmsManagerTransferEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getCreatorUserId())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getCreatorUserId, hrmsManagerTransferPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getIsZwy())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getIsZwy, hrmsManagerTransferPagination.getIsZwy());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getTransferDate())) {
            oaTransferNum++;
            List<String> TransferDateList = hrmsManagerTransferPagination.getTransferDate();
            Long fir = Long.valueOf(TransferDateList.get(0));
            Long sec = Long.valueOf(TransferDateList.get(1));
            oaTransferQueryWrapper.lambda().ge(HrmsManagerTransferEntity::getTransferDate, new Date(fir)).le(HrmsManagerTransferEntity::getTransferDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getApplyDept())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getApplyDept, hrmsManagerTransferPagination.getApplyDept());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getTransferDept())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getTransferDept, hrmsManagerTransferPagination.getTransferDept());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getOldStation())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getOldStation, hrmsManagerTransferPagination.getOldStation());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getNewStation())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getNewStation, hrmsManagerTransferPagination.getNewStation());
        }

        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getOldMoney())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getOldMoney, hrmsManagerTransferPagination.getOldMoney());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getNewMoney())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().like(HrmsManagerTransferEntity::getNewMoney, hrmsManagerTransferPagination.getNewMoney());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getOldBand())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getOldBand, hrmsManagerTransferPagination.getOldBand());
        }
        if (StringUtils.isNotEmpty(hrmsManagerTransferPagination.getNewBand())) {
            oaTransferNum++;
            oaTransferQueryWrapper.lambda().eq(HrmsManagerTransferEntity::getNewBand, hrmsManagerTransferPagination.getNewBand());
        }


        if (AllIdList.size() > 0) {
            oaTransferQueryWrapper.lambda().in(HrmsManagerTransferEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(hrmsManagerTransferPagination.getSidx())) {
            //默认排序
            oaTransferQueryWrapper.lambda().orderByDesc(HrmsManagerTransferEntity::getId);
        } else {
            try {
                String sidx = hrmsManagerTransferPagination.getSidx();
                HrmsManagerTransferEntity hrmsManagerTransferEntity = new HrmsManagerTransferEntity();
                Field declaredField = hrmsManagerTransferEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaTransferQueryWrapper = "asc".equals(hrmsManagerTransferPagination.getSort().toLowerCase()) ? oaTransferQueryWrapper.orderByAsc(value) : oaTransferQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaTransferQueryWrapper.lambda().orderByDesc(HrmsManagerTransferEntity::getId);
            }
        }

        // Only the exact string "0" pages; null or any other value falls through to the unpaged
        // list below.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsManagerTransferEntity> page = new Page<>(hrmsManagerTransferPagination.getCurrentPage(), hrmsManagerTransferPagination.getPageSize());
                IPage<HrmsManagerTransferEntity> userIPage = this.page(page, oaTransferQueryWrapper);
                return hrmsManagerTransferPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsManagerTransferEntity> list = new ArrayList<>();
                return hrmsManagerTransferPagination.setData(list, list.size());
            }
        }

        // Returns all matching rows in the chosen order, with no page limit and no total stored on
        // the pagination object.
        return this.list(oaTransferQueryWrapper);

    }

    /**
     * Looks the record up by id and returns null when no row has that id.
     */
    @Override
    public HrmsManagerTransferEntity getInfo(String id) {
        QueryWrapper<HrmsManagerTransferEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsManagerTransferEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsManagerTransferEntity entity) {
        this.save(entity);
    }

    /**
     * Writes the id into the caller's entity before updating, so the object passed in is changed.
     * Under MyBatis-Plus's default not-null field strategy only the fields set on it are written,
     * which lets callers pass a fresh entity holding just the flow state.
     */
    @Override
    public boolean update(String id, HrmsManagerTransferEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row is removed by the entity's id alone.
     */
    @Override
    public void delete(HrmsManagerTransferEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }

    }


    /**
     * 统计符合权限和流程状态条件的记录数
     */
    @Override
    public long getCount(HrmsManagerTransferPagination hrmsManagerTransferPagination) {
        // Counts only what the caller may see. The permission condition is applied as in getList,
        // an empty condition returns 0, and the flow-state list is the only filter used.
        QueryWrapper<HrmsManagerTransferEntity> queryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerTransferPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                return 0;
            }
            queryWrapper = (QueryWrapper<HrmsManagerTransferEntity>) oaEntryCompanyObj;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerTransferPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                return 0;
            }
            queryWrapper = (QueryWrapper<HrmsManagerTransferEntity>) oaEntryCompanyObj;
        }
        // Code, date, department and other filters are not counted here; only the flow-state list
        // narrows the count.
        if (!ObjectUtil.isEmpty(hrmsManagerTransferPagination.getFlowStateEnableList())) {
            queryWrapper.lambda().in(HrmsManagerTransferEntity::getFlowStateEnable, hrmsManagerTransferPagination.getFlowStateEnableList());
        }
        return this.count(queryWrapper);
    }

    /**
     * Workflow callback for the transfer application; it always returns true once both updates
     * succeed.
     */
    @Override
    @FlowCallBackMethod(fullName = "转岗申请")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception {

        // The flow's form data is bound to a transfer entity and written over the record with this
        // id, so approved edits reach the stored row.
        HrmsManagerTransferEntity transferEntityUpdate = JsonUtil.getJsonToBean(flowModel.getFormData(), HrmsManagerTransferEntity.class);
        update(id, transferEntityUpdate);

        // enableMark is unboxed for this comparison, so it must not be null. Only the value 2
        // causes the second write, which sets the flow state to the PEND_ENTRY code after the form
        // data is saved.
        if (2
            == enableMark) {
            HrmsManagerTransferEntity transferEntity = new HrmsManagerTransferEntity();
            transferEntity.setFlowStateEnable(TransferEnum.PEND_ENTRY.getCode());
            update(id, transferEntity);
        }

        return true;
    }

    /**
     * Completes a transfer. The state is set to the ENTRY code first, then the saved record's new
     * values are copied into the employee archive and the user account of the record's creator.
     */
    @Override
    public boolean transfer(String id) {
        // A fresh entity carrying only the state, so the update changes the state and leaves the
        // other stored columns as they were.
        HrmsManagerTransferEntity transferEntity = new HrmsManagerTransferEntity();
        transferEntity.setFlowStateEnable(TransferEnum.ENTRY.getCode());
        this.update(id, transferEntity);


        // The record is read again because the entity above held only the state, and the new
        // station, department and other values are needed below.
        HrmsManagerTransferEntity infoTransfer = this.getInfo(id);
        //更新员工档案
        UserEntity infoUser = userService.getInfo(infoTransfer.getCreatorUserId());
        if (!ObjectUtil.isEmpty(infoUser)) {
            // The record's creator is the employee being transferred; when the user or their
            // archive is missing, the archive step is skipped and the user update below still
            // runs.
            List<HrmsEmployeArchiveEntity> userArchives = hrmsEmployeArchiveService.getInfoById(infoUser.getId());
            if (!ObjectUtil.isEmpty(userArchives)) {
                HrmsEmployeArchiveEntity archiveEntity = userArchives.get(0);
                // Each archive field is overwritten only when the transfer holds a non-empty
                // value, so a blank new band, for example, keeps the archive's current band.
                if (!ObjectUtil.isEmpty(infoTransfer.getNewStation())) {
                    archiveEntity.setStation(infoTransfer.getNewStation());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getTransferDept())) {
                    archiveEntity.setEntryDepartment(infoTransfer.getTransferDept());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getNewBand())) {
                    archiveEntity.setBandLevel(infoTransfer.getNewBand());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getNewLeader())) {
                    archiveEntity.setManagerId(infoTransfer.getNewLeader());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getNewMoney())) {
                    archiveEntity.setFormalMoney(infoTransfer.getNewMoney());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getTransferCompany())) {
                    archiveEntity.setEntryCompany(infoTransfer.getTransferCompany());
                }
                // The first archive, with its changes, is written back under its own id.
                hrmsEmployeArchiveService.update(archiveEntity.getId(), archiveEntity);
            }
        }

        //更新用户岗位、部门、主管并合并岗位角色
        UserInfoVO creatorInfo = null;
        try {
            // The full user detail is loaded so that existing fields, including the current role
            // ids, are carried into the update.
            creatorInfo = userService.getInfoDetail(infoTransfer.getCreatorUserId());
            UserEntity userEntity = new UserEntity();
            if (!ObjectUtil.isEmpty(creatorInfo)) {
                // The detail view object is copied into a UserEntity through JSON; without a
                // detail, a blank entity is used instead.
                userEntity = JsonUtil.getJsonToBean(creatorInfo, UserEntity.class);

            }
            // Position, department and manager are set from the record even when empty, unlike the
            // archive step, which skips empty values.
            userEntity.setPositionId(infoTransfer.getNewStation());

            userEntity.setOrganizeId(infoTransfer.getTransferDept());

            userEntity.setManagerId(infoTransfer.getNewLeader());

            if (!ObjectUtil.isEmpty(userEntity.getPositionId())) {
                List<String> listByTypeAndPosId = new ArrayList<>();
                // Position ids are comma-separated; each one is looked up for linked "Role"
                // objects, and their object ids, without duplicates, become the roles the new
                // position grants.
                List<String> listByTypeAndPosIds = basePositionRelationService.getListByTypeAndPosId("Role", Arrays.asList(userEntity.getPositionId().split(","))).stream().map(v -> v.getObjectId()).distinct().collect(Collectors.toList());
                listByTypeAndPosId.addAll(listByTypeAndPosIds);
                if (!ObjectUtil.isEmpty(userEntity.getRoleId())) {
                    listByTypeAndPosId.addAll(Arrays.asList(userEntity.getRoleId().split(",")));
                }
                // Position roles come first, then the user's existing roles, with duplicates
                // dropped. For example, position roles r1,r2 plus existing "r2,r3" give
                // "r1,r2,r3". No existing role is removed.
                String collectRole = listByTypeAndPosId.stream().distinct().collect(Collectors.joining(","));
                userEntity.setRoleId(collectRole);
            }
            // The user row is updated under the creator's id, not the id carried in the copied
            // detail.
            userService.update(infoTransfer.getCreatorUserId(), userEntity);
        } catch (Exception e) {
            // Any failure while reading, converting or updating the user is rethrown unchecked.
            // The state and archive updates above were issued before this block.
            throw new RuntimeException(e);
        }

        return true;
    }

    /**
     * Same steps as transfer(id), except that the user's manager comes from info rather than from
     * the saved record. The archive's manager is still taken from the record's new leader.
     */
    @Override
    public boolean transfer(String id, HrmsManagerTransferInfoVO info) {
        HrmsManagerTransferEntity transferEntity = new HrmsManagerTransferEntity();
        transferEntity.setFlowStateEnable(TransferEnum.ENTRY.getCode());
        this.update(id, transferEntity);


        HrmsManagerTransferEntity infoTransfer = this.getInfo(id);
        //更新员工档案
        UserEntity infoUser = userService.getInfo(infoTransfer.getCreatorUserId());
        if (!ObjectUtil.isEmpty(infoUser)) {
            List<HrmsEmployeArchiveEntity> userArchives = hrmsEmployeArchiveService.getInfoById(infoUser.getId());
            if (!ObjectUtil.isEmpty(userArchives)) {
                HrmsEmployeArchiveEntity archiveEntity = userArchives.get(0);
                if (!ObjectUtil.isEmpty(infoTransfer.getNewStation())) {
                    archiveEntity.setStation(infoTransfer.getNewStation());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getTransferDept())) {
                    archiveEntity.setEntryDepartment(infoTransfer.getTransferDept());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getNewBand())) {
                    archiveEntity.setBandLevel(infoTransfer.getNewBand());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getNewLeader())) {
                    archiveEntity.setManagerId(infoTransfer.getNewLeader());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getNewMoney())) {
                    archiveEntity.setFormalMoney(infoTransfer.getNewMoney());
                }
                if (!ObjectUtil.isEmpty(infoTransfer.getTransferCompany())) {
                    archiveEntity.setEntryCompany(infoTransfer.getTransferCompany());
                }
                hrmsEmployeArchiveService.update(archiveEntity.getId(), archiveEntity);
            }
        }

        //更新用户岗位、部门、主管并合并岗位角色
        UserInfoVO creatorInfo = null;
        try {
            creatorInfo = userService.getInfoDetail(infoTransfer.getCreatorUserId());
            UserEntity userEntity = new UserEntity();
            if (!ObjectUtil.isEmpty(creatorInfo)) {
                userEntity = JsonUtil.getJsonToBean(creatorInfo, UserEntity.class);

            }
            userEntity.setPositionId(infoTransfer.getNewStation());

            userEntity.setOrganizeId(infoTransfer.getTransferDept());

            // When info is null, the manager copied from the user's current detail is kept;
            // otherwise info's new leader is set, even when it is empty.
            if (null != info) {
                userEntity.setManagerId(info.getNewLeader());
            }


            // Same merge as transfer(id): roles linked to the new positions come first, then the
            // existing role ids, with duplicates removed.
            if (!ObjectUtil.isEmpty(userEntity.getPositionId())) {
                List<String> listByTypeAndPosId = new ArrayList<>();
                List<String> listByTypeAndPosIds = basePositionRelationService.getListByTypeAndPosId("Role", Arrays.asList(userEntity.getPositionId().split(","))).stream().map(v -> v.getObjectId()).distinct().collect(Collectors.toList());
                listByTypeAndPosId.addAll(listByTypeAndPosIds);
                if (!ObjectUtil.isEmpty(userEntity.getRoleId())) {
                    listByTypeAndPosId.addAll(Arrays.asList(userEntity.getRoleId().split(",")));
                }
                String collectRole = listByTypeAndPosId.stream().distinct().collect(Collectors.joining(","));
                userEntity.setRoleId(collectRole);
            }
            userService.update(infoTransfer.getCreatorUserId(), userEntity);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return true;
    }


}
