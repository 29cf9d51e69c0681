/*
 * Serves employee departure requests: paged and full list queries, counts, plain CRUD, and the two
 * workflow steps that move a departing employee out. List and count queries start a MyBatis-Plus
 * QueryWrapper from the permission service's condition for non-administrators, add a condition for
 * each filled filter field, then sort and either page or list. updateEnableMarkById stores the
 * submitted workflow form on the request, sets PEND_CHANGE and tags the creator's archive name
 * with 离职中. confirmDepart later sets CHANGE, turns the archive tag into 已离职, flags the matching OA
 * record and hands the user to deleteByLogical. getNameByCode fills display names on forms from
 * dictionaries.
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
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsManagerDepartEntity;
import com.zenrelix.hrms.mapper.HrmsManagerDepartMapper;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartCrForm;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerDepartService;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.util.DepartStatusEnum;
import com.zenrelix.oa.annotation.FileTask;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.mapper.OaRecordMapper;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 离职审批
 */
@Service
public class HrmsManagerDepartServiceImpl extends ServiceImpl<HrmsManagerDepartMapper, HrmsManagerDepartEntity> implements HrmsManagerDepartService {

    /**
     * Gives the current user, whose administrator flag decides whether list and count queries skip
     * the permission condition.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns the row-permission condition that non-administrator list and count queries are built
     * on; an empty result makes them return nothing.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads and updates the employee archive whose state and name the two departure steps change.
     */
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;
    /**
     * Looks up the request creator as a user in confirmDepart and passes that user to
     * deleteByLogical.
     */
    @Autowired
    private UserService userService;
    /**
     * Resolves dictionary codes into display names for getNameByCode.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Used only by confirmDepart, to find the OA record matched by the leaving user's real name
     * and department and set its state.
     */
    @Autowired
    private OaRecordMapper oaRecordMapper;
    /**
     * Called by confirmDepart only after an OA record was found and updated.
     */
    @Autowired
    private FileTask fileTask;
    @Autowired
    private HrmsManagerEntryCompanyService hrmsManagerEntryCompanyService;

    /**
     * Builds one filtered, sorted page of requests, stores rows and total in the pagination object
     * through setData and returns what setData returns. Every filled filter adds one condition,
     * and MyBatis-Plus joins chained conditions with AND, so a row must match all of them.
     */
    @Override
    public List<HrmsManagerDepartEntity> getList(HrmsManagerDepartPagination hrmsManagerDepartPagination) {
        //唯一标识
        String userId = userProvider.get().getUserId();
        //定义变量判断是否需要使用修改条件
        List<String> AllIdList  = new ArrayList<>();
        int total = 0;
        int oaDepartNum = 0;
        //获取所有记录
        QueryWrapper<HrmsManagerDepartEntity> oaDepartQueryWrapper = new QueryWrapper<>();
        //pc权限
        boolean pcPermission=true;
        //app权限
        boolean appPermission=true;
        //系统平台
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //管理员跳过权限过滤
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            // When the permission service returns a condition, it replaces the wrapper, so every
            // filter below is added on top of it. When it returns nothing, this method returns an
            // empty list.
            Object oaDepartObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaDepartQueryWrapper, hrmsManagerDepartPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaDepartObj)){
                return new ArrayList<>();
            }
            if (!ObjectUtil.isEmpty(oaDepartObj)){
                oaDepartQueryWrapper = (QueryWrapper<HrmsManagerDepartEntity>) oaDepartObj;
                ++oaDepartNum;
            }
        }
        //管理员跳过权限过滤
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            // Requests whose origin header is not pc take this branch, with the same menu id and
            // table key, so a non-administrator gets exactly one permission lookup.
            Object oaDepartObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaDepartQueryWrapper, hrmsManagerDepartPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaDepartObj)){
                return new ArrayList<>();
            }
            if (!ObjectUtil.isEmpty(oaDepartObj)){
                oaDepartQueryWrapper = (QueryWrapper<HrmsManagerDepartEntity>) oaDepartObj;
                ++oaDepartNum;
            }
        }
        //入职日期
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getEntryTime())) {
            ++oaDepartNum;
            List<String> EntryTimeList = hrmsManagerDepartPagination.getEntryTime();
            // Both bounds are epoch milliseconds held as strings; the list needs at least two
            // entries, and a non-numeric entry throws NumberFormatException.
            Long fir  = Long.valueOf(EntryTimeList.get(0));
            Long sec = Long.valueOf(EntryTimeList.get(1));
            // The lower bound is the exact instant of the first value, while the upper bound keeps
            // only the calendar day of the second value and sets it to 23:59:59, so the whole end
            // day is included. Example: if the second value is midnight of some day, a row stamped
            // 18:30 that day still matches.
            oaDepartQueryWrapper.lambda().ge(HrmsManagerDepartEntity::getEntryTime, new Date(fir)).
                    le(HrmsManagerDepartEntity::getEntryTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //酬款截止日期
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getMoneyDeadline())) {
            ++oaDepartNum;
            List<String> MoneyDeadlineList = hrmsManagerDepartPagination.getMoneyDeadline();
            Long fir  = Long.valueOf(MoneyDeadlineList.get(0));
            Long sec = Long.valueOf(MoneyDeadlineList.get(1));
            // Same inclusive-day range as the entry time filter, applied to the money deadline
            // column.
            oaDepartQueryWrapper.lambda().ge(HrmsManagerDepartEntity::getMoneyDeadline, new Date(fir)).
                    le(HrmsManagerDepartEntity::getMoneyDeadline, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //多选
        if (!ObjectUtil.isEmpty(hrmsManagerDepartPagination.getFlowStateEnableList())){
            ++oaDepartNum;
            // Keeps rows whose flow state is any of the listed codes; hutool's isEmpty skips this
            // for a null or empty list.
            oaDepartQueryWrapper.lambda().in(HrmsManagerDepartEntity::getFlowStateEnable,hrmsManagerDepartPagination.getFlowStateEnableList());
        }
        //编写时间
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getCreatorTime())) {
            ++oaDepartNum;
            // MyBatis-Plus like wraps the value in % on both sides, so any part of the creator
            // time text matches.
            oaDepartQueryWrapper.lambda().like(HrmsManagerDepartEntity::getCreatorTime,hrmsManagerDepartPagination.getCreatorTime());
        }
        //离职类型
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getLeaveType())) {
            ++oaDepartNum;
            // Exact match on the leave type code, unlike the reason and description filters, which
            // match any part of the text.
            oaDepartQueryWrapper.lambda().eq(HrmsManagerDepartEntity::getLeaveType,hrmsManagerDepartPagination.getLeaveType());
        }
        //离职原因
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getLeaveWhich())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().like(HrmsManagerDepartEntity::getLeaveWhich,hrmsManagerDepartPagination.getLeaveWhich());
        }
        //经办人
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getHandleUser())) {
            ++oaDepartNum;
            // Exact match on the handler value as sent by the client.
            oaDepartQueryWrapper.lambda().eq(HrmsManagerDepartEntity::getHandleUser,hrmsManagerDepartPagination.getHandleUser());
        }
        //经办日期
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getHandleDate())) {
            ++oaDepartNum;
            List<String> HandleDateList = hrmsManagerDepartPagination.getHandleDate();
            Long fir  = Long.valueOf(HandleDateList.get(0));
            Long sec = Long.valueOf(HandleDateList.get(1));
            // Same inclusive-day range rule, applied to the handling date.
            oaDepartQueryWrapper.lambda().ge(HrmsManagerDepartEntity::getHandleDate, new Date(fir)).
                    le(HrmsManagerDepartEntity::getHandleDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //离职说明
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getDescription())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().like(HrmsManagerDepartEntity::getDescription,hrmsManagerDepartPagination.getDescription());
        }
        //是否有人员id指定
        if(AllIdList.size()>0){
            oaDepartQueryWrapper.lambda().in(HrmsManagerDepartEntity::getId,AllIdList);
        }
        if(StringUtils.isEmpty(hrmsManagerDepartPagination.getSidx())){
            oaDepartQueryWrapper.lambda().orderByDesc(HrmsManagerDepartEntity::getId);
        }
        else {
            String sidx = "";
            try {
                //获取排序字段
                sidx =(hrmsManagerDepartPagination.getSidx());
                // 获取所有列名-通过反射机制
                HrmsManagerDepartEntity hrmsManagerDepartEntity = new HrmsManagerDepartEntity();
                // The sort key must be the entity's Java field name, not the column name. An
                // unknown name throws NoSuchFieldException, which is printed, and the query then
                // falls back to the default id order.
                Field declaredField = hrmsManagerDepartEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column used for sorting is the value of the field's @TableField annotation;
                // a field without it falls back to the id order too.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // Example: a sidx naming a field annotated @TableField("x") sorts on column x,
                // with the raw string used as the column name.
                String value = annotation.value();
                // A null sort falls back too. Only "asc", in any letter case, sorts ascending; any
                // other value sorts descending.
                oaDepartQueryWrapper =  "asc".equals(hrmsManagerDepartPagination.getSort().toLowerCase()) ?
                        oaDepartQueryWrapper.orderByAsc(value) :
                        oaDepartQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaDepartQueryWrapper.lambda().orderByDesc(HrmsManagerDepartEntity::getId);
            }
        }
        //当有字段查询或值查询时执行
        if (total > 0 && AllIdList.size()  > 0 || total == 0){
            // Page number and size come from the pagination object; this.page fills the records of
            // that page and the total of matching rows, which setData stores together.
            Page<HrmsManagerDepartEntity> page = new Page<>(hrmsManagerDepartPagination.getCurrentPage(), hrmsManagerDepartPagination.getPageSize());
            IPage<HrmsManagerDepartEntity> userIPage = this.page(page, oaDepartQueryWrapper);
            return hrmsManagerDepartPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        else {
            List<HrmsManagerDepartEntity> list = new ArrayList<>();
            return hrmsManagerDepartPagination.setData(list, list.size());
        }
    }

    /**
     * Uses the same permission, filter and sort steps as getList, but applies no flow-state
     * filter. A dataType of "0" returns one page through setData; any other value returns every
     * matching row.
     */
    @Override
    public List<HrmsManagerDepartEntity> getTypeList(HrmsManagerDepartPagination hrmsManagerDepartPagination, String dataType) {
        //唯一标识
        String userId = userProvider.get().getUserId();
        //定义变量判断是否需要使用修改条件
        List<String> AllIdList  = new ArrayList<>();
        int total = 0;
        int oaDepartNum = 0;
        //获取所有记录
        QueryWrapper<HrmsManagerDepartEntity> oaDepartQueryWrapper = new QueryWrapper<>();
        //pc权限
        boolean pcPermission=true;
        //app权限
        boolean appPermission=true;
        //系统平台
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //管理员跳过权限过滤
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            Object oaDepartObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaDepartQueryWrapper, hrmsManagerDepartPagination.getMenuId(), "hrms_manager_entry_company"));
            // As in getList, an empty permission condition here returns an empty list instead of
            // querying unfiltered.
            if (ObjectUtil.isEmpty(oaDepartObj)){
                return new ArrayList<>();
            }
            else {
                oaDepartQueryWrapper = (QueryWrapper<HrmsManagerDepartEntity>) oaDepartObj;
                ++oaDepartNum;
            }
        }
        //管理员跳过权限过滤
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            // Mobile branch of the permission lookup, chosen by the same origin header test as in
            // getList.
            Object oaDepartObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaDepartQueryWrapper, hrmsManagerDepartPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaDepartObj)){
                return new ArrayList<>();
            }
            else {
                oaDepartQueryWrapper = (QueryWrapper<HrmsManagerDepartEntity>) oaDepartObj;
                ++oaDepartNum;
            }
        }
        //入职日期
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getEntryTime())) {
            ++oaDepartNum;
            List<String> EntryTimeList = hrmsManagerDepartPagination.getEntryTime();
            Long fir  = Long.valueOf(EntryTimeList.get(0));
            Long sec = Long.valueOf(EntryTimeList.get(1));
            // Inclusive range: the exact first instant up to 23:59:59 on the day of the second
            // value.
            oaDepartQueryWrapper.lambda().ge(HrmsManagerDepartEntity::getEntryTime, new Date(fir)).
                    le(HrmsManagerDepartEntity::getEntryTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //酬款截止日期
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getMoneyDeadline())) {
            ++oaDepartNum;
            List<String> MoneyDeadlineList = hrmsManagerDepartPagination.getMoneyDeadline();
            Long fir  = Long.valueOf(MoneyDeadlineList.get(0));
            Long sec = Long.valueOf(MoneyDeadlineList.get(1));
            // Inclusive-day range on the money deadline, built as for entry time.
            oaDepartQueryWrapper.lambda().ge(HrmsManagerDepartEntity::getMoneyDeadline, new Date(fir)).
                    le(HrmsManagerDepartEntity::getMoneyDeadline, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //编写时间
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getCreatorTime())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().like(HrmsManagerDepartEntity::getCreatorTime,hrmsManagerDepartPagination.getCreatorTime());
        }
        //离职类型
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getLeaveType())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().eq(HrmsManagerDepartEntity::getLeaveType,hrmsManagerDepartPagination.getLeaveType());
        }
        //离职原因
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getLeaveWhich())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().like(HrmsManagerDepartEntity::getLeaveWhich,hrmsManagerDepartPagination.getLeaveWhich());
        }
        //经办人
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getHandleUser())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().eq(HrmsManagerDepartEntity::getHandleUser,hrmsManagerDepartPagination.getHandleUser());
        }
        //经办日期
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getHandleDate())) {
            ++oaDepartNum;
            List<String> HandleDateList = hrmsManagerDepartPagination.getHandleDate();
            Long fir  = Long.valueOf(HandleDateList.get(0));
            Long sec = Long.valueOf(HandleDateList.get(1));
            // Inclusive-day range on the handling date, built as for entry time.
            oaDepartQueryWrapper.lambda().ge(HrmsManagerDepartEntity::getHandleDate, new Date(fir)).
                    le(HrmsManagerDepartEntity::getHandleDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //离职说明
        if (StringUtils.isNotEmpty(hrmsManagerDepartPagination.getDescription())) {
            ++oaDepartNum;
            oaDepartQueryWrapper.lambda().like(HrmsManagerDepartEntity::getDescription,hrmsManagerDepartPagination.getDescription());
        }
        //是否有人员id指定
        if(AllIdList.size()>0){
            oaDepartQueryWrapper.lambda().in(HrmsManagerDepartEntity::getId,AllIdList);
        }
        if(StringUtils.isEmpty(hrmsManagerDepartPagination.getSidx())){
            oaDepartQueryWrapper.lambda().orderByDesc(HrmsManagerDepartEntity::getId);
        }
        else {
            String sidx = "";
            try {
                //获取排序字段
                sidx =(hrmsManagerDepartPagination.getSidx());
                // 获取所有列名-通过反射机制
                HrmsManagerDepartEntity hrmsManagerDepartEntity = new HrmsManagerDepartEntity();
                // Same rule as in getList: sidx is a field name of the entity, the column comes
                // from its @TableField value, and an unknown name falls back to the id order.
                Field declaredField = hrmsManagerDepartEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Only "asc", in any letter case, sorts ascending; a null sort throws and falls
                // back to the id order in the catch below.
                oaDepartQueryWrapper =  "asc".equals(hrmsManagerDepartPagination.getSort().toLowerCase()) ?
                        oaDepartQueryWrapper.orderByAsc(value) :
                        oaDepartQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaDepartQueryWrapper.lambda().orderByDesc(HrmsManagerDepartEntity::getId);
            }
        }
        //判断是否需要分页
        if ("0".equals(dataType)) {
            //当有字段查询或值查询时执行
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsManagerDepartEntity> page = new Page<>(hrmsManagerDepartPagination.getCurrentPage(), hrmsManagerDepartPagination.getPageSize());
                IPage<HrmsManagerDepartEntity> userIPage = this.page(page, oaDepartQueryWrapper);
                return hrmsManagerDepartPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsManagerDepartEntity> list = new ArrayList<>();
                return hrmsManagerDepartPagination.setData(list, list.size());
            }
        }else {
            // Any dataType other than "0", null included because the constant is the receiver of
            // equals, returns all matching rows in the chosen order with no page or total set.
            return this.list(oaDepartQueryWrapper);
        }
    }

    /**
     * Returns the request with this id, or null when no row has it.
     */
    @Override
    public HrmsManagerDepartEntity getInfo(String id) {
        QueryWrapper<HrmsManagerDepartEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsManagerDepartEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsManagerDepartEntity entity) {

        // Inserts the entity as given; no field is defaulted or checked here.
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsManagerDepartEntity entity) {
        // The id argument replaces any id inside the entity, so it alone chooses the row; the
        // result is updateById's, true when the update succeeded.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Final departure step, run after the request is approved. The request's state is set to
     * CHANGE first; if the creator still exists as a user, the archive is marked as left, the OA
     * record is flagged and the user is passed to deleteByLogical. If no user is found for the
     * creator id, only the state change happens.
     */
    @Override
    public void confirmDepart(HrmsManagerDepartEntity entity) throws Exception {
        HrmsManagerDepartEntity updateEntity = new HrmsManagerDepartEntity();
        updateEntity.setFlowStateEnable(DepartStatusEnum.CHANGE.getCode());
        // A fresh entity carrying just the new state is passed to this class's update, which
        // supplies the request id.
        this.update(entity.getId(),updateEntity);
        //查询离职档案中的用户
        HrmsEmployeArchiveEntity archiveEntity = new HrmsEmployeArchiveEntity();
        String uuId = RandomUtil.uuId();
        UserEntity infoUser = userService.getInfo(entity.getCreatorUserId());
        if (!ObjectUtil.isEmpty(infoUser)){
            // Only the first archive returned for the user is changed; with none, the archive step
            // is skipped but the OA record and user steps still run.
            List<HrmsEmployeArchiveEntity> userArchives = hrmsEmployeArchiveService.getInfoById(infoUser.getId());
            if (!ObjectUtil.isEmpty(userArchives)){
                HrmsEmployeArchiveEntity existingArchive = userArchives.get(0);
                archiveEntity.setEmployeeState("leaveJob");
                String name = existingArchive.getName();
                // Example: "A(离职中)", set by updateEnableMarkById, becomes "A(已离职)"; a name without
                // that tag, such as "A", becomes "A(已离职)".
                if (name.contains("离职中")){
                    name = name.replace("离职中","已离职");
                }else{
                    name+="(已离职)";
                }
                archiveEntity.setName(name);
                // archiveEntity holds just the new state and name, and the existing archive's id
                // picks the row.
                hrmsEmployeArchiveService.update(existingArchive.getId(),archiveEntity);
            }
            // 将对应的记录标记为离职
            QueryWrapper<OaRecordEntity> queryWrapper = new QueryWrapper<>();
            // The match uses infoUser, read before the user's name is changed below, so the record
            // is found under the user's current real name and organize id; moving this after the
            // rename would change what is matched.
            queryWrapper.lambda().eq(OaRecordEntity::getFileName,infoUser.getRealName());
            queryWrapper.lambda().eq(OaRecordEntity::getDepartmentId,infoUser.getOrganizeId());
            // MyBatis selectOne expects at most one row; several records with the same name and
            // department make it throw instead of returning.
            OaRecordEntity oaRecordEntity = oaRecordMapper.selectOne(queryWrapper);
            if (ObjectUtil.isNotEmpty(oaRecordEntity)){
                oaRecordEntity.setPerState("leaveJob");
                oaRecordMapper.updateById(oaRecordEntity);
                // Runs only when a record was found and its state set, with the user's real name
                // and the reminder title as arguments.
                fileTask.getEntrant(infoUser.getRealName(),"离职提醒");
            }
            // The user is read again by id and given the archive's new name as real name before
            // being handed to deleteByLogical.
            UserEntity userEntity = userService.getInfo(infoUser.getId());
            userEntity.setRealName(archiveEntity.getName());
            userService.deleteByLogical(userEntity);
        }
    }

    @Override
    public void delete(HrmsManagerDepartEntity entity) {
        // A null entity is ignored; otherwise only its id is used for the removal.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Counts requests the caller may see: a non-administrator with no permission condition gets 0,
     * and after that only the flow-state list narrows the count. The date and text filters of
     * getList are not applied here.
     */
    @Override
    public long getCount(HrmsManagerDepartPagination hrmsManagerDepartPagination) {
        QueryWrapper<HrmsManagerDepartEntity> queryWrapper = new QueryWrapper<>();
        //pc权限
        boolean pcPermission=true;
        //app权限
        boolean appPermission=true;
        //系统平台
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //管理员跳过权限过滤
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            Object oaEntryCompanyObj =  authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerDepartPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)){
                return 0;
            }
            queryWrapper = (QueryWrapper<HrmsManagerDepartEntity>) oaEntryCompanyObj;
        }
        //管理员跳过权限过滤
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object oaEntryCompanyObj =  authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerDepartPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)){
                return 0;
            }
            queryWrapper = (QueryWrapper<HrmsManagerDepartEntity>) oaEntryCompanyObj;
        }
        //多选
        if (!ObjectUtil.isEmpty(hrmsManagerDepartPagination.getFlowStateEnableList())){
            // Keeps rows whose flow state is any of the listed codes; a null or empty list counts
            // all permitted rows.
            queryWrapper.lambda().in(HrmsManagerDepartEntity::getFlowStateEnable,hrmsManagerDepartPagination.getFlowStateEnableList());
        }

        return this.count(queryWrapper);
    }

    /**
     * Stores a submitted workflow form on the request, sets it to PEND_CHANGE and marks the
     * creator's archive as leaving. It returns true whenever it finishes without throwing.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception {
        // The stored row is read for its creator user id, which selects the archive updated below.
        HrmsManagerDepartEntity entity = getInfo(id);
        HrmsManagerDepartEntity subEntity = JsonUtil.getJsonToBean(flowModel.getFormData(), HrmsManagerDepartEntity.class);
        // The form is copied onto a new entity, and the id argument replaces any id it carries so
        // the update hits this request.
        subEntity.setId(id);
        if (ObjectUtil.isNotEmpty(flowModel.getFormData().get("personnelList"))){
            // Each list arrives as JSON in the form map and is stored as one comma-joined string:
            // ["a","b"] becomes "a,b", and a missing or empty list sets an empty string.
            List<String> tempList = JsonUtil.getJsonToList(flowModel.getFormData().get("personnelList"),String.class);
            subEntity.setPersonnel(tempList.stream().collect(Collectors.joining(",")));
        }else{
            subEntity.setPersonnel("");
        }
        if (ObjectUtil.isNotEmpty(flowModel.getFormData().get("financeList"))){
            List<String> tempList = JsonUtil.getJsonToList(flowModel.getFormData().get("financeList"),String.class);
            subEntity.setFinance(tempList.stream().collect(Collectors.joining(",")));
        }else{
            subEntity.setFinance("");
        }
        if (ObjectUtil.isNotEmpty(flowModel.getFormData().get("propertyList"))){
            List<String> tempList = JsonUtil.getJsonToList(flowModel.getFormData().get("propertyList"),String.class);
            subEntity.setProperty(tempList.stream().collect(Collectors.joining(",")));
        }else{
            subEntity.setProperty("");
        }
        // confirmDepart later moves the request from this state to CHANGE.
        subEntity.setFlowStateEnable(DepartStatusEnum.PEND_CHANGE.getCode());
        this.updateById(subEntity);

        // 将该用户档案修改为离职中
        HrmsEmployeArchiveEntity hrmsArchiveInfo = hrmsEmployeArchiveService.getInfo(entity.getCreatorUserId());
        if (ObjectUtil.isNotEmpty(hrmsArchiveInfo)){
            // The state value is the same one confirmDepart writes, so only the name tag tells
            // leaving from left.
            hrmsArchiveInfo.setEmployeeState("leaveJob");
            String name = hrmsArchiveInfo.getName();
            // The tag is added once: "A" becomes "A(离职中)", and a name that already contains 离职中 is
            // kept, so a repeated submission does not stack it; confirmDepart later replaces the
            // tag with 已离职.
            if (!name.contains("离职中")){
                name+="(离职中)";
                hrmsArchiveInfo.setName(name);
            }
            hrmsEmployeArchiveService.updateById(hrmsArchiveInfo);
        }
        return true;
    }

    /**
     * Fills display names in place on each form by looking up its codes in named dictionaries;
     * nothing is returned. Property, finance, personnel and handover are looked up only when set.
     */
    @Override
    public void getNameByCode(List<HrmsManagerDepartCrForm> archiveCrForm) {
        archiveCrForm.stream().forEach(v->{
            if (!ObjectUtil.isEmpty(v.getProperty())){
                v.setPropertyName(baseDataUtil.getDictName(v.getProperty(),"property"));
            }
            if (!ObjectUtil.isEmpty(v.getFinance())){
                v.setFinanceName(baseDataUtil.getDictName(v.getFinance(),"finance"));
            }
            if (!ObjectUtil.isEmpty(v.getPersonnel())){
                v.setPersonnelName(baseDataUtil.getDictName(v.getPersonnel(),"personnelMatter"));
            }
            if (!ObjectUtil.isEmpty(v.getHandover())){
                v.setHandoverName(baseDataUtil.getDictName(v.getHandover(),"whether"));
            }
            // Handover content is looked up with no emptiness check, so an unset code is still
            // passed to the dictionary lookup.
            v.setHandoverContentName(baseDataUtil.getDictName(v.getHandoverContent(),"workHangover"));
        });

    }

}
