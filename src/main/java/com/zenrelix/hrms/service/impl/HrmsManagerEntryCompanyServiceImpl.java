/*
 * Manages onboarding application records on top of MyBatis-Plus's ServiceImpl: it lists, counts,
 * reads and writes them, and turns a confirmed entry into an employee archive, education rows and
 * a system user. getList, getTypeList and getCount build one QueryWrapper in the same order. First
 * comes a data-scope condition from the authorize service for non-administrators, with the branch
 * chosen by a request header that marks PC or app requests; then optional filters from the
 * pagination object; then ordering. A record's flow state is set to PEND_ENTRY by the workflow
 * callback on approval, to ENTRY by confirmEntry and to NOT_ENTRY by cancelEntry. getNameByCode
 * fills display names into forms in place, using organization, position, user and base-data
 * lookups.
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
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEducationEntity;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsManagerEntryCompanyEntity;
import com.zenrelix.hrms.mapper.HrmsManagerEntryCompanyMapper;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyCrForm;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveEducationService;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.util.EmployeeStatusEnum;
import com.zenrelix.oa.annotation.FileTask;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.PositionEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.BasePositionRelationService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.PositionService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service; ServiceImpl supplies save, updateById, removeById, page, list,
 * count and getOne over the entry mapper, and the methods here build on those.
 */
@Service
public class HrmsManagerEntryCompanyServiceImpl extends ServiceImpl<HrmsManagerEntryCompanyMapper, HrmsManagerEntryCompanyEntity> implements HrmsManagerEntryCompanyService {
    /**
     * Supplies the current user; its administrator flag decides whether the query methods add the
     * data-scope condition.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private UserService userService;
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;
    @Autowired
    private HrmsEmployeArchiveEducationService hrmsEmployeArchiveEducationService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private PositionService positionService;
    @Autowired
    private BasePositionRelationService basePositionRelationService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    @Autowired
    private OaRecordService oaRecordService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    @Autowired
    private FileTask fileTask;

    /**
     * 获取列表
     */
    @Override
    public List<HrmsManagerEntryCompanyEntity> getList(HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaEntryCompanyNum = 0;
        QueryWrapper<HrmsManagerEntryCompanyEntity> oaEntryCompanyQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        // A request counts as PC only when the jsbos-origin header equals exactly pc, and any
        // other value takes the app branch below. Because isPc is either true or false, a
        // non-administrator passes through exactly one of the two permission blocks and an
        // administrator through neither.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The authorize service receives the current wrapper and may return a wrapper carrying
            // the data-scope condition. When nothing comes back, nothing is visible, so an empty
            // page is returned, as getCount returns 0 in the same case.
            Object oaEntryCompanyObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaEntryCompanyQueryWrapper, hrmsManagerEntryCompanyPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                List<HrmsManagerEntryCompanyEntity> list = new ArrayList<>();
                return hrmsManagerEntryCompanyPagination.setData(list, list.size());
            }
            if (!ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                // From here the filters below are added to the wrapper the authorize service
                // returned, so they narrow the data-scope condition rather than replace it.
                oaEntryCompanyQueryWrapper = (QueryWrapper<HrmsManagerEntryCompanyEntity>) oaEntryCompanyObj;
                oaEntryCompanyNum++;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaEntryCompanyQueryWrapper, hrmsManagerEntryCompanyPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                List<HrmsManagerEntryCompanyEntity> list = new ArrayList<>();
                return hrmsManagerEntryCompanyPagination.setData(list, list.size());
            }
            if (!ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                oaEntryCompanyQueryWrapper = (QueryWrapper<HrmsManagerEntryCompanyEntity>) oaEntryCompanyObj;
                oaEntryCompanyNum++;
            }
        }
        // flowState is matched with LIKE, so a partial value matches any state containing it,
        // while flowStateList below uses IN for exact values; when both are set, both conditions
        // apply together.
        if (!ObjectUtil.isEmpty(hrmsManagerEntryCompanyPagination.getFlowState())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().like(HrmsManagerEntryCompanyEntity::getFlowStateEnable, hrmsManagerEntryCompanyPagination.getFlowState());
        }
        if (!ObjectUtil.isEmpty(hrmsManagerEntryCompanyPagination.getFlowStateList())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().in(HrmsManagerEntryCompanyEntity::getFlowStateEnable, hrmsManagerEntryCompanyPagination.getFlowStateList());
        }
        // Name is a contains (LIKE) match; gender, position, organization, employee type and
        // approving leader below are equality matches.
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getName())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().like(HrmsManagerEntryCompanyEntity::getName, hrmsManagerEntryCompanyPagination.getName());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getGender())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getGender, hrmsManagerEntryCompanyPagination.getGender());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getEntryDate())) {
            oaEntryCompanyNum++;
            List<String> EntryDateList = hrmsManagerEntryCompanyPagination.getEntryDate();
            // EntryDate must hold two epoch-millisecond strings, start then end. Fewer than two
            // entries throws IndexOutOfBoundsException, and non-numeric text throws
            // NumberFormatException.
            Long fir =Long.valueOf(EntryDateList.get(0));
            Long sec =Long.valueOf(EntryDateList.get(1));
            // The lower bound is the exact start instant, but the upper bound is the end value
            // formatted as a day plus 23:59:59, so the whole end day is included. For example, an
            // end value at midnight of a given day still admits a record entered at 18:30 that
            // same day.
            oaEntryCompanyQueryWrapper.lambda().ge(HrmsManagerEntryCompanyEntity::getEntryDate, new Date(fir)).le(HrmsManagerEntryCompanyEntity::getEntryDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) +" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getPositionId())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getPositionId, hrmsManagerEntryCompanyPagination.getPositionId());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getOrganizeId())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getOrganizeId, hrmsManagerEntryCompanyPagination.getOrganizeId());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getEmployeeType())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getEmployeeType, hrmsManagerEntryCompanyPagination.getEmployeeType());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getApproveLeader())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getApproveLeader, hrmsManagerEntryCompanyPagination.getApproveLeader());
        }
        if (AllIdList.size() > 0){
            oaEntryCompanyQueryWrapper.lambda().in(HrmsManagerEntryCompanyEntity::getId, AllIdList);
        }
        // With no sort field given, rows come in descending id order.
        if(StringUtils.isEmpty(hrmsManagerEntryCompanyPagination.getSidx())) {
            oaEntryCompanyQueryWrapper.lambda().orderByDesc(HrmsManagerEntryCompanyEntity::getId);
        }else {
            try {
                String sidx = hrmsManagerEntryCompanyPagination.getSidx();
                HrmsManagerEntryCompanyEntity hrmsManagerEntryCompanyEntity = new HrmsManagerEntryCompanyEntity();
                // The sidx value must match a field declared directly on the entity class, because
                // getDeclaredField does not search superclasses. An unknown name lands in the
                // catch below, which adds the default id order.
                Field declaredField = hrmsManagerEntryCompanyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The field's @TableField value is used as the column name in the ORDER BY; a
                // field without it, or a null sort, takes the default id order too.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only a sort of asc, in any letter case, sorts ascending; desc or any other text
                // sorts descending.
                oaEntryCompanyQueryWrapper = "asc".equals(hrmsManagerEntryCompanyPagination.getSort().toLowerCase()) ? oaEntryCompanyQueryWrapper.orderByAsc(value) : oaEntryCompanyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaEntryCompanyQueryWrapper.lambda().orderByDesc(HrmsManagerEntryCompanyEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Current page and page size come straight from the pagination object. setData
            // receives the page's rows together with the total that the returned IPage reports for
            // all matching rows.
            Page<HrmsManagerEntryCompanyEntity> page = new Page<>(hrmsManagerEntryCompanyPagination.getCurrentPage(), hrmsManagerEntryCompanyPagination.getPageSize());
            IPage<HrmsManagerEntryCompanyEntity> userIPage = this.page(page, oaEntryCompanyQueryWrapper);
            return hrmsManagerEntryCompanyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsManagerEntryCompanyEntity> list = new ArrayList<>();
            return hrmsManagerEntryCompanyPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same data-scope, filter and sort conditions as getList, except that flowState and
     * flowStateList are not applied. dataType then chooses the result shape: a paged list for 0,
     * or every matching row for anything else.
     */
    @Override
    public List<HrmsManagerEntryCompanyEntity> getTypeList(HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaEntryCompanyNum = 0;
        QueryWrapper<HrmsManagerEntryCompanyEntity> oaEntryCompanyQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaEntryCompanyQueryWrapper, hrmsManagerEntryCompanyPagination.getMenuId(), "hrms_manager_entry_company"));
            // When the data-scope result is empty, an empty list is returned directly; unlike
            // getList, the pagination object is given no data or total here.
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                return new ArrayList<>();
            }else {
                oaEntryCompanyQueryWrapper =(QueryWrapper<HrmsManagerEntryCompanyEntity>)  oaEntryCompanyObj;
                oaEntryCompanyNum++;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaEntryCompanyQueryWrapper, hrmsManagerEntryCompanyPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                 return new ArrayList<>();
            }else {
                oaEntryCompanyQueryWrapper =(QueryWrapper<HrmsManagerEntryCompanyEntity>)  oaEntryCompanyObj;
                oaEntryCompanyNum++;
            }
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getName())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().like(HrmsManagerEntryCompanyEntity::getName, hrmsManagerEntryCompanyPagination.getName());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getGender())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getGender, hrmsManagerEntryCompanyPagination.getGender());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getEntryDate())) {
            oaEntryCompanyNum++;
            List<String> EntryDateList = hrmsManagerEntryCompanyPagination.getEntryDate();
            Long fir =Long.valueOf(EntryDateList.get(0));
            Long sec =Long.valueOf(EntryDateList.get(1));
            oaEntryCompanyQueryWrapper.lambda().ge(HrmsManagerEntryCompanyEntity::getEntryDate, new Date(fir)).le(HrmsManagerEntryCompanyEntity::getEntryDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) +" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getPositionId())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getPositionId, hrmsManagerEntryCompanyPagination.getPositionId());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getOrganizeId())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getOrganizeId, hrmsManagerEntryCompanyPagination.getOrganizeId());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getEmployeeType())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getEmployeeType, hrmsManagerEntryCompanyPagination.getEmployeeType());
        }
        if (StringUtils.isNotEmpty(hrmsManagerEntryCompanyPagination.getApproveLeader())) {
            oaEntryCompanyNum++;
            oaEntryCompanyQueryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getApproveLeader, hrmsManagerEntryCompanyPagination.getApproveLeader());
        }
        if (AllIdList.size() > 0){
            oaEntryCompanyQueryWrapper.lambda().in(HrmsManagerEntryCompanyEntity::getId, AllIdList);
        }
        if(StringUtils.isEmpty(hrmsManagerEntryCompanyPagination.getSidx())) {
            oaEntryCompanyQueryWrapper.lambda().orderByDesc(HrmsManagerEntryCompanyEntity::getId);
        }else {
            try {
                String sidx = hrmsManagerEntryCompanyPagination.getSidx();
                HrmsManagerEntryCompanyEntity hrmsManagerEntryCompanyEntity = new HrmsManagerEntryCompanyEntity();
                // Sorting works as in getList: sidx names a field declared on the entity, and its
                // @TableField value becomes the column. An unknown field, a missing annotation or
                // a null sort falls back to descending id.
                Field declaredField = hrmsManagerEntryCompanyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaEntryCompanyQueryWrapper = "asc".equals(hrmsManagerEntryCompanyPagination.getSort().toLowerCase()) ? oaEntryCompanyQueryWrapper.orderByAsc(value) : oaEntryCompanyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaEntryCompanyQueryWrapper.lambda().orderByDesc(HrmsManagerEntryCompanyEntity::getId);
            }
        }

        // Only the exact string 0 pages the result; any other dataType, including null, skips
        // paging.
        if (("0".equals(dataType))){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsManagerEntryCompanyEntity> page = new Page<>(hrmsManagerEntryCompanyPagination.getCurrentPage(), hrmsManagerEntryCompanyPagination.getPageSize());
                IPage<HrmsManagerEntryCompanyEntity> userIPage = this.page(page, oaEntryCompanyQueryWrapper);
                return hrmsManagerEntryCompanyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsManagerEntryCompanyEntity> list = new ArrayList<>();
                return hrmsManagerEntryCompanyPagination.setData(list, list.size());
            }
        } else {
            // this.list applies the same conditions and ordering but no page limit, so every
            // matching row is loaded.
            return this.list(oaEntryCompanyQueryWrapper);
        }
    }

    /**
     * 获取信息
     * @param id
     */
    @Override
    public HrmsManagerEntryCompanyEntity getInfo(String id) {
        // Looks the record up by id equality; getOne yields null when no row matches, and callers
        // such as the flow callback receive that null.
        QueryWrapper<HrmsManagerEntryCompanyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsManagerEntryCompanyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * 获取数量
     * @param hrmsManagerEntryCompanyPagination
     */
    @Override
    public long getCount(HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination) {
        // Counts with the same data-scope rule as getList, but only flowStateList is added on top;
        // name, gender, date and the other list filters do not narrow the count.
        QueryWrapper<HrmsManagerEntryCompanyEntity> queryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerEntryCompanyPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                // A non-administrator with no data scope sees nothing, so 0 is returned without
                // running a query.
                return 0;
            }else {
                queryWrapper = (QueryWrapper<HrmsManagerEntryCompanyEntity>) oaEntryCompanyObj;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaEntryCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, hrmsManagerEntryCompanyPagination.getMenuId(), "hrms_manager_entry_company"));
            if (ObjectUtil.isEmpty(oaEntryCompanyObj)) {
                return 0;
            }else {
                queryWrapper = (QueryWrapper<HrmsManagerEntryCompanyEntity>) oaEntryCompanyObj;
            }
        }
        if (!ObjectUtil.isEmpty(hrmsManagerEntryCompanyPagination.getFlowStateList())){
            queryWrapper.lambda().in(HrmsManagerEntryCompanyEntity::getFlowStateEnable, hrmsManagerEntryCompanyPagination.getFlowStateList());
        }
        return this.count(queryWrapper);
    }

    /**
     * 新增入职申请信息表
     * @param entity
     */
    @Override
    public void create(HrmsManagerEntryCompanyEntity entity) {
        this.save(entity);
    }

    /**
     * 更新入职申请信息表
     * @param id
     * @param entity
     */
    @Override
    public boolean update(String id, HrmsManagerEntryCompanyEntity entity) {
        // The path id overrides any id already in the entity, so updateById targets the given
        // record. Under MyBatis-Plus's default not-null update strategy, fields left null in
        // entity keep their stored values, which is how cancelEntry and the flow callback change
        // only the state.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * 删除入职申请信息表
     * @param entity
     */
    @Override
    public void delete(HrmsManagerEntryCompanyEntity entity) {
        // A null entity is ignored; otherwise the row is removed by its id.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * 流程结束执行，重写当前updateEnableMarkById方法
     * @param id
     * @param enableMark
     * @param model
     */
    @Override
    @FlowCallBackMethod(fullName = "入职申请")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws Exception {
        // Called by the workflow engine with the application's outcome; the record is loaded first
        // and enableMark 2 is treated as approval. enableMark must not be null, because the
        // comparison below unboxes it.
        HrmsManagerEntryCompanyEntity infoEntry = this.getInfo(id);
        // Any enableMark other than 2 leaves the record unchanged and still returns true.
        if (2 == enableMark) {
            //审批通过,组装用户信息
            UserEntity userEntity = new UserEntity();
            userEntity = JsonUtil.getJsonToBean(infoEntry, UserEntity.class);
            userEntity.setId(id);
            //待录入员工
            userEntity.setRealName(infoEntry.getName());
            // Gender must be a numeric string here, since Integer.valueOf throws
            // NumberFormatException otherwise.
            userEntity.setGender(Integer.valueOf(infoEntry.getGender()));
            userEntity.setOrganizeId(infoEntry.getOrganizeId());
            userEntity.setPositionId(infoEntry.getPositionId());
            userEntity.setManagerId(infoEntry.getApproveLeader());
            userEntity.setEntryDate(infoEntry.getEntryDate());
            //员工状态
            HrmsManagerEntryCompanyEntity companyEntity = new HrmsManagerEntryCompanyEntity();
            // A fresh entity holding only the id and the new state is written, so approval moves
            // the record to PEND_ENTRY without touching its other columns.
            companyEntity.setId(id);
            companyEntity.setFlowStateEnable(EmployeeStatusEnum.PEND_ENTRY.getCode());
            this.update(id, companyEntity);
        }
        return true;
    }

    /**
     * 确认入职
     * @param entity
     */
    @Override
    public void confirmEntry(HrmsManagerEntryCompanyCrForm entity) {
        // The form is converted with JsonUtil.getJsonToBean and written over the entry record
        // keyed by the form's id, with its state set to ENTRY in the same update. The form's id
        // must therefore name an existing entry record.
        HrmsManagerEntryCompanyEntity updateEntity = JsonUtil.getJsonToBean(entity, HrmsManagerEntryCompanyEntity.class);
        updateEntity.setFlowStateEnable(EmployeeStatusEnum.ENTRY.getCode());
        this.update(entity.getId(), updateEntity);

        /*保存入职申请的教育经历*/
        if (!ObjectUtil.isEmpty(entity.getEducateList())){
            // The first pass links each education row to the entry record's id and gives it a
            // fresh id, so saveOrUpdateBatch stores these rows as new rows.
            List<HrmsEmployeArchiveEducationCrForm> educateList = entity.getEducateList();
            educateList.stream().forEach(v -> {
                v.setArchiveId(entity.getId());
                v.setId(RandomUtil.uuId());
                // fileList must not be null; the file column stores its toString text.
                v.setFile(v.getFileList().toString());
            });
            List<HrmsEmployeArchiveEducationEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveEducationEntity.class);
            hrmsEmployeArchiveEducationService.saveOrUpdateBatch(jsonToList);
        }

        /*新增员工档案*/
        HrmsEmployeArchiveEntity archiveEntity = new HrmsEmployeArchiveEntity();
        // The archive id is generated before create, so the second education pass below can point
        // its rows at this archive.
        String mainId = RandomUtil.uuId();
        archiveEntity.setId(mainId);
        archiveEntity.setCode(entity.getCode());
        archiveEntity.setName(entity.getName());

        archiveEntity.setGander(entity.getGender());
        archiveEntity.setPhone(entity.getMPhone());
        try {
            // entryDate on the form is a long that DateUtil.longToDate converts. A ParseException
            // is rethrown unchecked, after the entry record and the first education batch have
            // already been written.
            archiveEntity.setEntryDate(DateUtil.longToDate(entity.getEntryDate()));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        archiveEntity.setEntryDepartment(entity.getOrganizeId());
        //一级岗位职务
        archiveEntity.setStation(entity.getPositionId());
        //员工类型
        archiveEntity.setEmployeeType(entity.getEmployeeType());
        //所属公司
        archiveEntity.setEntryCompany(entity.getEntryCompany());
        //入职性质
        archiveEntity.setEntryNature(entity.getEntryType());
        //职等
        archiveEntity.setBandLevel(entity.getBandLevel());
        //试用金额
        archiveEntity.setTrialMoney(entity.getTrialMoney());
        //转正金额
        archiveEntity.setFormalMoney(entity.getFormalMoney());
        //状态
        archiveEntity.setEmployeeState("trial");
        //组织制管理层数
        archiveEntity.setOrganizeMadeNumber(entity.getOrganizeMadeNumber());
        //组织管控层数
        archiveEntity.setOrganizeNumber(entity.getOrganizeNumber());
        //工作城市
        archiveEntity.setWorkCity(entity.getWorkCity());
        //入职后在职状态
        archiveEntity.setArchiveType("0");
        // Every confirmed entry creates a new archive with employee state trial and archive type
        // 0, whatever the form holds, and the remaining archive fields are copied from the form.
        hrmsEmployeArchiveService.create(archiveEntity);
        /*新增教育经历*/
        if (!ObjectUtil.isEmpty(entity.getEducateList())){
            // The same form objects are reused: each gets a second new id and the new archive id.
            // saveBatch therefore inserts a second copy of every education row, this time linked
            // to the archive instead of the entry record.
            List<HrmsEmployeArchiveEducationCrForm> educateList = entity.getEducateList();
            educateList.stream().forEach(v -> {
                v.setArchiveId(mainId);
                v.setId(RandomUtil.uuId());
                v.setFile(v.getFileList().toString());
            });
            List<HrmsEmployeArchiveEducationEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveEducationEntity.class);
            hrmsEmployeArchiveEducationService.saveBatch(jsonToList);
        }

        // 新增用户 待录入员工
        UserEntity userEntity = new UserEntity();
        // The system user is built from the form, not from the archive. Gender must again be
        // numeric, and the entry date is formatted from the form's long value.
        userEntity.setRealName(entity.getName());
        userEntity.setGender(Integer.valueOf(entity.getGender()));
        userEntity.setOrganizeId(entity.getOrganizeId());
        userEntity.setPositionId(entity.getPositionId());
        userEntity.setManagerId(entity.getApproveLeader());
        userEntity.setEntryDate(DateUtil.daFormatDate(entity.getEntryDate()));
        if (!ObjectUtil.isEmpty(entity.getPositionId())) {
            // Role ids come from the position's relations of type Role, joined with commas: two
            // relations with object ids r1 and r2 give r1,r2, and no relations give an empty
            // string. Without a position, roleId stays unset.
            List<String> listByTypeAndPosId = basePositionRelationService.getListByTypeAndPosId("Role", entity.getPositionId()).stream().map(v -> v.getObjectId()).collect(Collectors.toList());
            String join = String.join(",", listByTypeAndPosId);
            userEntity.setRoleId(join);
        }
        // userService.create can throw a checked exception, which is wrapped unchecked. A failure
        // here surfaces only after the entry update, both education batches and the archive have
        // been saved.
        try {
            // sortCode 添加默认值
            userEntity.setSortCode(1000L);
            userService.create(userEntity);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 取消入职
     * @param id
     */
    @Override
    public void cancelEntry(String id) {
        // Only the state is set and update supplies the id, so the record moves to NOT_ENTRY and
        // its other columns stay as they were.
        HrmsManagerEntryCompanyEntity companyEntity = new HrmsManagerEntryCompanyEntity();
        companyEntity.setFlowStateEnable(EmployeeStatusEnum.NOT_ENTRY.getCode());
        this.update(id, companyEntity);
    }

    /**
     * Fills display names into each form of the given list in place and returns nothing, so
     * callers read the names back from the same objects.
     */
    @Override
    public void getNameByCode(List<HrmsManagerEntryCompanyCrForm> archiveCrForm) {
        // The company name is looked up for every form without checking whether entryCompany is
        // present.
        archiveCrForm.stream().forEach(v -> {
            //所属公司
            v.setEntryCompanyName(baseDataUtil.comSelectValues(v.getEntryCompany()));
            //入职部门
            OrganizeEntity infoOrg = this.organizeService.getInfo(v.getOrganizeId());
            // The organization and position lookups also run for every form, even without an id. A
            // name is set only when the lookup returns a non-empty entity; otherwise the form's
            // name field keeps whatever it held.
            if (!ObjectUtil.isEmpty(infoOrg)) {
                v.setOrganizeName(infoOrg.getFullName());
            }
            /*职位*/
            PositionEntity infoPosi = positionService.getInfo(v.getPositionId());
            if (!ObjectUtil.isEmpty(infoPosi)) {
                v.setPositionName(infoPosi.getFullName());
            }
            /*直属领导*/
            if (!ObjectUtil.isEmpty(v.getApproveLeader())) {
                v.setApproveLeaderName(baseDataUtil.userSelectValue(v.getApproveLeader()));
            }
            // approveLeader above, and firstTryUser, secondTryUser and work city here, are
            // resolved only when their codes are present; users go through userSelectValue and the
            // work city through provinceData.
            if (!ObjectUtil.isEmpty(v.getFirstTryUser())) {
                v.setFirstTryUserName(baseDataUtil.userSelectValue(v.getFirstTryUser()));
            }
            if (!ObjectUtil.isEmpty(v.getSecondTryUser())) {
                v.setSecondTryUserName(baseDataUtil.userSelectValue(v.getSecondTryUser()));
            }
            if (!ObjectUtil.isEmpty(v.getWorkCity())) {
                v.setWorkCityName(baseDataUtil.provinceData(v.getWorkCity()));
            }
        });
    }
}
