/*
 * Reads, counts, writes and deletes employee archive records through MyBatis-Plus, and keeps each
 * archive's matching system user in step with it. The two list queries start from an empty
 * wrapper. For non-administrators they swap it for the condition returned by the authorize
 * service, then add one filter per non-empty request field and page the result into the pagination
 * object. The count methods build a pagination per application service and gather the counts into
 * one result object. The archive id doubles as the user id: syncUser writes it into the user
 * entity, and delete looks the user up by it.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.mapper.HrmsEmployeArchiveMapper;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveCrForm;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveOverviewCount;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeeArchiveApplyViewCount;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularPagination;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartPagination;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyPagination;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationPagination;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerChangeRegularService;
import com.zenrelix.hrms.service.HrmsManagerDepartService;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.service.HrmsManagerSignApplicationService;
import com.zenrelix.hrms.service.HrmsManagerTransferService;
import com.zenrelix.hrms.util.SumTreeToList;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.PositionEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.exception.PermissionException;
import com.zenrelix.system.permission.mapper.UserRelationMapper;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.model.user.vo.UserInfoVO;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.BasePositionRelationService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.PositionService;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.system.permission.util.PermissionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人员档案
 */
@Service
public class HrmsEmployeArchiveServiceImpl extends ServiceImpl<HrmsEmployeArchiveMapper, HrmsEmployeArchiveEntity> implements HrmsEmployeArchiveService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private PositionService positionService;
    @Autowired
    private UserService userService;
    @Autowired
    private UserRelationService userRelationService;
    @Autowired
    private UserRelationMapper userRelationMapper;
    @Autowired
    private BasePositionRelationService basePositionRelationService;
    @Autowired
    private HrmsManagerDepartService hrmsManagerDepartService;
    @Autowired
    private HrmsManagerChangeRegularService hrmsManagerChangeRegularService;
    @Autowired
    private HrmsManagerEntryCompanyService hrmsManagerEntryCompanyService;
    @Autowired
    private HrmsManagerTransferService hrmsManagerTransferService;
    /**
     * Used for the custom updates that repoint archive-related rows to an existing user's id in
     * syncUser.
     */
    @Autowired
    private HrmsEmployeArchiveMapper hrmsEmployeArchiveMapper;
    @Autowired
    private HrmsManagerSignApplicationService hrmsManagerSignApplicationService;


    /**
     * Builds one page of archives for the tree, keyword and field filters. Ordering comes from the
     * org-tree SQL when a tree is given.
     */
    @Override
    public List<HrmsEmployeArchiveEntity> getList(HrmsEmployeArchivePagination hrmsEmployeArchivePagination) {
        //登录信息
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveNum = 0;
        QueryWrapper<HrmsEmployeArchiveEntity> oaArchiveQueryWrapper = new QueryWrapper<>();

        //权限设置
        boolean pcPermission = true;
        boolean appPermission = true;
        // The jsbos-origin header picks the PC block when it equals "pc" and the app block
        // otherwise. Both blocks make the same authorize call for menu id and table
        // hrms_employe_archive.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //权限为空不返回数据
            Object oaArchiveObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveQueryWrapper, hrmsEmployeArchivePagination.getMenuId(), "hrms_employe_archive"));
            // An empty permission condition means the user may see nothing, so an empty list is
            // returned before any query runs.
            if (ObjectUtil.isEmpty(oaArchiveObj)) {
                return new ArrayList<>();
            }
            oaArchiveQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEntity>) oaArchiveObj;
            oaArchiveNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //权限为空不返回数据
            Object oaArchiveObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveQueryWrapper, hrmsEmployeArchivePagination.getMenuId(), "hrms_employe_archive"));
            if (ObjectUtil.isEmpty(oaArchiveObj)) {
                return new ArrayList<>();
            }
            oaArchiveQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEntity>) oaArchiveObj;
            oaArchiveNum++;
        }

        //数据权限通用设置
        if (!userProvider.get().getIsAdministrator()) {
            Object companyAuth = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveQueryWrapper, hrmsEmployeArchivePagination.getMenuId(), "hrms_employe_archive"));
            if (ObjectUtil.isEmpty(companyAuth)) {
                return new ArrayList<>();
            }
            oaArchiveQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEntity>) companyAuth;
        }

        // The selected organization tree is turned into employee ids: its nodes go into listId,
        // user relations whose object id is in that list give the user ids, and those ids then
        // limit the archives.
        if (!ObjectUtil.isEmpty(hrmsEmployeArchivePagination.getTreeOrgData())) {
            List<String> listId = new ArrayList<>();
            SumTreeToList.treeToList(hrmsEmployeArchivePagination.getTreeOrgData(), listId);
            //listId对应部门下的所有员工
            QueryWrapper<UserRelationEntity> queryWrapper = new QueryWrapper<>();
            // The ORDER BY text lists the org ids in the order treeToList produced them, so
            // relations sort by SORT_CODE first and then by that order.
            String orderSql = makeOrderByFieldSql("object_id", listId);
            queryWrapper.lambda().in(UserRelationEntity::getObjectId, listId).last(orderSql);
            // A user linked to several org nodes would appear more than once, so distinct keeps
            // only the first occurrence. That keeps the tree order for the archive ordering built
            // next.
            List<String> relationEntityList = userRelationMapper.selectList(queryWrapper).stream().map(v -> v.getUserId()).distinct().collect(Collectors.toList());
            if (ObjectUtil.isEmpty(relationEntityList)) {
                // No employee under the selected nodes means an empty page with total 0, and no
                // archive query is run.
                return hrmsEmployeArchivePagination.setData(null, 0);
            } else {
                // Archive ids equal user ids, so the relation user ids filter the archive table
                // directly. The page keeps SORT_CODE and then the same employee order.
                String orderArchiveSql = makeOrderByFieldSql("id", relationEntityList);
                oaArchiveQueryWrapper.lambda().in(HrmsEmployeArchiveEntity::getId, relationEntityList).last(orderArchiveSql);
            }
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getArchiveType())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().like(HrmsEmployeArchiveEntity::getArchiveType, hrmsEmployeArchivePagination.getArchiveType());
        }

        if(StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getName())){
            oaArchiveNum++;
            // The keyword matches name, phone or code by LIKE. Wrapping the ORs in and(...) puts
            // them in parentheses, so they cannot loosen the permission or other filters. Example:
            // keyword 138 matches a row whose phone contains 138 even if its name does not.
            oaArchiveQueryWrapper.lambda().and(wq->wq.like(HrmsEmployeArchiveEntity::getName, hrmsEmployeArchivePagination.getName()).or().like(HrmsEmployeArchiveEntity::getPhone, hrmsEmployeArchivePagination.getName()).or().like(HrmsEmployeArchiveEntity::getCode, hrmsEmployeArchivePagination.getName()));
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getPhone())) {
            oaArchiveNum++;
            // Phone here is an exact match, unlike the keyword search above, which matches phone
            // by substring.
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getPhone, hrmsEmployeArchivePagination.getPhone());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getCardNumber())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getCardNumber, hrmsEmployeArchivePagination.getCardNumber());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getEmployeeType())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getEmployeeType, hrmsEmployeArchivePagination.getEmployeeType());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getEmployeeState())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getEmployeeState, hrmsEmployeArchivePagination.getEmployeeState());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getEntryDepartment())) {
            oaArchiveNum++;
            // The value is compared with both the entry department and the entry company. Choosing
            // a company node therefore also finds archives whose department field holds that id.
            oaArchiveQueryWrapper.lambda().and(wq -> wq.eq(HrmsEmployeArchiveEntity::getEntryDepartment, hrmsEmployeArchivePagination.getEntryDepartment()).or().eq(HrmsEmployeArchiveEntity::getEntryCompany, hrmsEmployeArchivePagination.getEntryDepartment()));
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getStation())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getStation, hrmsEmployeArchivePagination.getStation());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getGander())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getGander, hrmsEmployeArchivePagination.getGander());
        }

        if (AllIdList.size() > 0) {
            oaArchiveQueryWrapper.lambda().in(HrmsEmployeArchiveEntity::getId, AllIdList);
        }

        // With total still 0 the condition holds, so the paged query runs. The current page and
        // page size come from the request, and setData receives the page records and total count.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<HrmsEmployeArchiveEntity> page = new Page<>(hrmsEmployeArchivePagination.getCurrentPage(), hrmsEmployeArchivePagination.getPageSize());
            IPage<HrmsEmployeArchiveEntity> userIPage = this.page(page, oaArchiveQueryWrapper);
            return hrmsEmployeArchivePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsEmployeArchiveEntity> list = new ArrayList<>();
            return hrmsEmployeArchivePagination.setData(list, list.size());
        }
    }

    /**
     * Same permission and field filters as getList, but no org tree or keyword filter, and an
     * explicit sort. A dataType of "0" returns one page; any other value returns every matching
     * row unpaged.
     */
    @Override
    public List<HrmsEmployeArchiveEntity> getTypeList(HrmsEmployeArchivePagination hrmsEmployeArchivePagination, String dataType) {
        //登录信息
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveNum = 0;
        QueryWrapper<HrmsEmployeArchiveEntity> oaArchiveQueryWrapper = new QueryWrapper<>();

        //权限设置
        boolean pcPermission = true;
        boolean appPermission = true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //权限为空不返回数据
            Object oaArchiveObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveQueryWrapper, hrmsEmployeArchivePagination.getMenuId(), "hrms_employe_archive"));
            if (ObjectUtil.isEmpty(oaArchiveObj)) {
                return new ArrayList<>();
            }
            oaArchiveQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEntity>) oaArchiveObj;
            oaArchiveNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //权限为空不返回数据
            Object oaArchiveObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveQueryWrapper, hrmsEmployeArchivePagination.getMenuId(), "hrms_employe_archive"));
            if (ObjectUtil.isEmpty(oaArchiveObj)) {
                return new ArrayList<>();
            }
            oaArchiveQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEntity>) oaArchiveObj;
            oaArchiveNum++;
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getEmployeeType())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getEmployeeType, hrmsEmployeArchivePagination.getEmployeeType());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getEmployeeState())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getEmployeeState, hrmsEmployeArchivePagination.getEmployeeState());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getEntryDepartment())) {
            oaArchiveNum++;
            // Unlike getList, only the entry department column is compared here, not the entry
            // company.
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getEntryDepartment, hrmsEmployeArchivePagination.getEntryDepartment());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getStation())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getStation, hrmsEmployeArchivePagination.getStation());
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchivePagination.getGander())) {
            oaArchiveNum++;
            oaArchiveQueryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getGander, hrmsEmployeArchivePagination.getGander());
        }

        if (AllIdList.size() > 0) {
            oaArchiveQueryWrapper.lambda().in(HrmsEmployeArchiveEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(hrmsEmployeArchivePagination.getSidx())) {
            oaArchiveQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveEntity::getId);
        } else {
            try {
                String sidx = hrmsEmployeArchivePagination.getSidx();
                HrmsEmployeArchiveEntity hrmsEmployeArchiveEntity = new HrmsEmployeArchiveEntity();
                // The sidx value must be the Java field name declared on the entity class itself,
                // not on a parent class. The column name comes from that field's @TableField
                // value. Example: a field annotated with column F_Name sorts by F_Name.
                Field declaredField = hrmsEmployeArchiveEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than "asc" (case ignored) sorts descending. A null sort
                // value throws NullPointerException and so falls back to id descending.
                oaArchiveQueryWrapper = "asc".equals(hrmsEmployeArchivePagination.getSort().toLowerCase()) ? oaArchiveQueryWrapper.orderByAsc(value) : oaArchiveQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaArchiveQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveEntity::getId);
            }
        }

        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsEmployeArchiveEntity> page = new Page<>(hrmsEmployeArchivePagination.getCurrentPage(), hrmsEmployeArchivePagination.getPageSize());
                IPage<HrmsEmployeArchiveEntity> userIPage = this.page(page, oaArchiveQueryWrapper);
                return hrmsEmployeArchivePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsEmployeArchiveEntity> list = new ArrayList<>();
                return hrmsEmployeArchivePagination.setData(list, list.size());
            }
        } else {
            // Every matching row is loaded in one query, with no page size limit.
            return this.list(oaArchiveQueryWrapper);
        }
    }

    /**
     * getOne expects at most one row for the id and returns null when none matches. getInfoById
     * returns the same match as a list.
     */
    @Override
    public HrmsEmployeArchiveEntity getInfo(String id) {
        QueryWrapper<HrmsEmployeArchiveEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public List<HrmsEmployeArchiveEntity> getInfoById(String id) {
        QueryWrapper<HrmsEmployeArchiveEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getId, id);
        return this.list(queryWrapper);
    }

    @Override
    public List<HrmsEmployeArchiveEntity> getInfoByCode(String code) {
        QueryWrapper<HrmsEmployeArchiveEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveEntity::getCode, code);
        // Code is matched exactly; the list is empty when no archive has the code and holds
        // several entries if the code repeats.
        return this.list(queryWrapper);
    }

    /**
     * Counts departure, regularisation, entry and transfer applications for the menu, each limited
     * to flow states 4, 5 and 6. Each service applies its own menu permission inside getCount.
     */
    @Override
    public HrmsEmployeArchiveOverviewCount getCount(String menuId) {
        List<Integer> flowStateEnableList = new ArrayList<>();
        flowStateEnableList.add(4);
        flowStateEnableList.add(5);
        flowStateEnableList.add(6);
        HrmsManagerDepartPagination hrmsManagerDepartPagination = new HrmsManagerDepartPagination();
        hrmsManagerDepartPagination.setFlowStateEnableList(flowStateEnableList);
        hrmsManagerDepartPagination.setMenuId(menuId);
        long countDepart = hrmsManagerDepartService.getCount(hrmsManagerDepartPagination);

        //转正
        HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination = new HrmsManagerChangeRegularPagination();
        hrmsManagerChangeRegularPagination.setFlowStateEnableList(flowStateEnableList);
        hrmsManagerChangeRegularPagination.setMenuId(menuId);
        long countRegular = hrmsManagerChangeRegularService.getCount(hrmsManagerChangeRegularPagination);

        //入司
        HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination = new HrmsManagerEntryCompanyPagination();
        // The entry-company pagination takes its states through setFlowStateList, while the other
        // three use setFlowStateEnableList.
        hrmsManagerEntryCompanyPagination.setFlowStateList(flowStateEnableList);
        hrmsManagerEntryCompanyPagination.setMenuId(menuId);
        long countEntry = hrmsManagerEntryCompanyService.getCount(hrmsManagerEntryCompanyPagination);

        HrmsManagerTransferPagination hrmsManagerTransferPagination = new HrmsManagerTransferPagination();
        hrmsManagerTransferPagination.setFlowStateEnableList(flowStateEnableList);
        hrmsManagerTransferPagination.setMenuId(menuId);
        long countTransfer = hrmsManagerTransferService.getCount(hrmsManagerTransferPagination);

        HrmsEmployeArchiveOverviewCount overviewCount = new HrmsEmployeArchiveOverviewCount();
        overviewCount.setDepartCount(countDepart);
        overviewCount.setRegularCount(countRegular);
        overviewCount.setEntryCount(countEntry);
        overviewCount.setTransferCount(countTransfer);
        return overviewCount;
    }

    /**
     * Same four counts as getCount, but with caller-supplied flow states. It adds a fifth count
     * for sign applications, which gets only the menu id and no state filter.
     */
    @Override
    public HrmsEmployeeArchiveApplyViewCount getApplyCount(String menuId, List<Integer> flowStateEnableList) {
        HrmsManagerDepartPagination hrmsManagerDepartPagination = new HrmsManagerDepartPagination();
        hrmsManagerDepartPagination.setFlowStateEnableList(flowStateEnableList);
        hrmsManagerDepartPagination.setMenuId(menuId);
        long countDepart = hrmsManagerDepartService.getCount(hrmsManagerDepartPagination);

        //转正
        HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination = new HrmsManagerChangeRegularPagination();
        hrmsManagerChangeRegularPagination.setFlowStateEnableList(flowStateEnableList);
        hrmsManagerChangeRegularPagination.setMenuId(menuId);
        long countRegular = hrmsManagerChangeRegularService.getCount(hrmsManagerChangeRegularPagination);

        //入司
        HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination = new HrmsManagerEntryCompanyPagination();
        hrmsManagerEntryCompanyPagination.setFlowStateList(flowStateEnableList);
        hrmsManagerEntryCompanyPagination.setMenuId(menuId);
        long countEntry = hrmsManagerEntryCompanyService.getCount(hrmsManagerEntryCompanyPagination);

        HrmsManagerTransferPagination hrmsManagerTransferPagination = new HrmsManagerTransferPagination();
        hrmsManagerTransferPagination.setFlowStateEnableList(flowStateEnableList);
        hrmsManagerTransferPagination.setMenuId(menuId);
        long countTransfer = hrmsManagerTransferService.getCount(hrmsManagerTransferPagination);

        //签字申请
        HrmsManagerSignApplicationPagination hrmsManagerSignApplicationPagination = new HrmsManagerSignApplicationPagination();
        hrmsManagerSignApplicationPagination.setMenuId(menuId);
        long countSpecial = hrmsManagerSignApplicationService.getCount(hrmsManagerSignApplicationPagination);

        HrmsEmployeeArchiveApplyViewCount overviewCount = new HrmsEmployeeArchiveApplyViewCount();
        overviewCount.setDepartCount(countDepart);
        overviewCount.setRegularCount(countRegular);
        overviewCount.setEntryCount(countEntry);
        overviewCount.setTransferCount(countTransfer);
        overviewCount.setSpecialCount(countSpecial);
        return overviewCount;
    }

    @Override
    public void create(HrmsEmployeArchiveEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsEmployeArchiveEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored. Otherwise the archive row is removed first. The user with the same
     * id, if one exists, is then converted from its detail view through JSON into a UserEntity and
     * logically deleted.
     */
    @Override
    public void delete(HrmsEmployeArchiveEntity entity) throws DataException, PermissionException {
        if (entity != null) {
            this.removeById(entity.getId());
            //逻辑删除对应的用户
            UserInfoVO archiveUser = userService.getInfoDetail(entity.getId());
            if (!ObjectUtil.isEmpty(archiveUser)){
                UserEntity userEntity = JsonUtil.getJsonToBean(archiveUser, UserEntity.class);
                userService.deleteByLogical(userEntity);
            }
        }
    }

    @Override
    public void getNameByCode(List<HrmsEmployeArchiveCrForm> archiveCrForm) {
        archiveCrForm.stream().forEach(v -> {
            v.setEmployeeStateName(baseDataUtil.getDictName(v.getEmployeeState(), "archiveEmployeeState"));
            //获取岗位
            List<UserRelationEntity> position = userRelationService.getListByUserIdAndObjType(v.getId(), "Position");
            if (!ObjectUtil.isEmpty(position)) {
                v.setStationList(position.stream().map(a -> a.getObjectId()).collect(Collectors.toList()));
                // Position ids are joined with commas, e.g. relations to P1 and P2 give station
                // "P1,P2", and all names are resolved from that string.
                v.setStation(v.getStationList().stream().collect(Collectors.joining(",")));
                v.setStationName(baseDataUtil.posSelectValues(v.getStation()));
            }
            //获取部门
            List<UserRelationEntity> organize = userRelationService.getListByUserIdAndObjType(v.getId(), "Organize");
            if (!ObjectUtil.isEmpty(organize)) {
                // This name is only a first value. The organize lookup below replaces it with the
                // department's full name whenever that department is found.
                v.setEntryDepartmentName(baseDataUtil.comSelectValues(v.getEntryDepartment()));
            }
            // The company name is resolved even when entryCompany is empty; the result for an
            // empty value depends on comSelectValues.
            v.setEntryCompanyName(baseDataUtil.comSelectValues(v.getEntryCompany()));
            //获取岗位类型
            if (!ObjectUtil.isEmpty(v.getStation())) {
                v.setStationNatureName(baseDataUtil.getDictName(v.getStationNature(), "PositionType"));
            }
            //入职部门
            OrganizeEntity infoOrg = organizeService.getInfo(v.getEntryDepartment());
            if (!ObjectUtil.isEmpty(v.getEntryDepartment())) {
                // The comma-separated department ids are expanded into id paths through the
                // organize tree and stored as the department list.
                v.setEntryDepartmentList(PermissionUtil.getOrgIdsTree(Arrays.asList(v.getEntryDepartment().split(",")), 1, organizeService));
            }
            if (!ObjectUtil.isEmpty(infoOrg)) {
                v.setEntryDepartmentName(infoOrg.getFullName());
            }
            //岗位类型
            PositionEntity infoPosi = positionService.getInfo(v.getStation());
            if (!ObjectUtil.isEmpty(infoPosi)) {
                v.setStationNatureName(baseDataUtil.getDictName(infoPosi.getType(), "PositionType"));
            }
            //证件类型
            v.setCardTypeName(baseDataUtil.getDictName(v.getCardType(), "certificateType"));
            //工资层级
            if (!ObjectUtil.isEmpty(v.getBandLevel())) {
                v.setBandLevelName(baseDataUtil.getDictName(v.getBandLevel(), "band"));
            }
            //直接上级
            if (!ObjectUtil.isEmpty(v.getManagerId())) {
                v.setManagerName(baseDataUtil.userSelectValue(v.getManagerId()));
            }
        });
    }

    @Override
    public void syncUser(HrmsEmployeArchiveCrForm hrmsEmployeArchiveCrForm) throws PermissionException, DataException {
        //从档案同步到人员
        //现有信息
        UserInfoVO archiveUser = userService.getInfoDetail(hrmsEmployeArchiveCrForm.getId());
        UserEntity userEntity =  new UserEntity();
        // With no existing user the entity starts empty, so only the fields set below are sent to
        // create or update.
        if(!ObjectUtil.isEmpty(archiveUser)){
            userEntity = JsonUtil.getJsonToBean(archiveUser, UserEntity.class);
        }
        //离职的话直接走逻辑删除
        if("leaveJob".equals(hrmsEmployeArchiveCrForm.getEmployeeState())){
            // Even with no existing user, the empty entity is passed to deleteByLogical and the
            // method returns before any other field is copied.
            userService.deleteByLogical(userEntity);
            return;
        }
        //档案原状态不是离职则启用用户
        HrmsEmployeArchiveEntity hrmsEmployeArchiveEntity = this.getInfo(hrmsEmployeArchiveCrForm.getId());
        if(!"leaveJob".equals(hrmsEmployeArchiveEntity.getEmployeeState())){
            userEntity.setEnabledMark(1);
            userEntity.setDeleteMark(0);
        }
        userEntity.setRealName(hrmsEmployeArchiveCrForm.getName());
        // Gender must be a numeric string; a null or non-numeric gander makes Integer.valueOf
        // throw NumberFormatException and nothing is saved.
        userEntity.setGender(Integer.valueOf(hrmsEmployeArchiveCrForm.getGander()));
        userEntity.setOrganizeId(hrmsEmployeArchiveCrForm.getEntryDepartment());
        userEntity.setPositionId(hrmsEmployeArchiveCrForm.getStation());
        userEntity.setManagerId(hrmsEmployeArchiveCrForm.getManagerId());
        userEntity.setEntryDate(hrmsEmployeArchiveCrForm.getEntryDate());
        userEntity.setId(hrmsEmployeArchiveCrForm.getId());
        userEntity.setEmail(hrmsEmployeArchiveCrForm.getCEmail());
        userEntity.setCode(hrmsEmployeArchiveCrForm.getCode());
        // The phone number becomes both the login account and the mobile number, so matching an
        // existing user below uses the same value twice.
        userEntity.setAccount(hrmsEmployeArchiveCrForm.getPhone());
        userEntity.setMobilePhone(hrmsEmployeArchiveCrForm.getPhone());
        // Avatar and sort code are copied only when present, so an update keeps the user's current
        // values when the form leaves them empty.
        if(!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getAvatar())){
            userEntity.setHeadIcon(hrmsEmployeArchiveCrForm.getAvatar());
        }
        if(!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getSortCode())){
            userEntity.setSortCode(hrmsEmployeArchiveCrForm.getSortCode());
        }

        //新增用户时加入默认角色，已有用户则合并岗位关联的角色与原有角色
        String role = "393332333610065861";
        // New-user branch. The roles linked to each of the comma-separated positions, plus the
        // fixed role id, are joined into the role list without duplicates. The fixed role is added
        // only when a position is set.
        if(ObjectUtil.isEmpty(archiveUser)){
            if(!ObjectUtil.isEmpty(userEntity.getPositionId())){
                //获取关联的角色
                List<String> listByTypeAndPosId = basePositionRelationService.getListByTypeAndPosId("Role", Arrays.asList(userEntity.getPositionId().split(","))).stream().map(v -> v.getObjectId()).distinct().collect(Collectors.toList());
                //需要加上原有的
                if(!ObjectUtil.isEmpty(userEntity.getRoleId())){
                    listByTypeAndPosId.addAll(Arrays.asList(userEntity.getRoleId().split(",")));
                }
                listByTypeAndPosId.add(role);
                // Duplicates are removed before joining, e.g. positions giving roles R1,R2 and R2
                // with the fixed role F yield "R1,R2,F".
                String collectRole = listByTypeAndPosId.stream().distinct().collect(Collectors.joining(","));
                userEntity.setRoleId(collectRole);
            }
            userEntity.setEnabledMark(1);
            //如果存在相同账号或者手机号的用户则直接编辑
            UserEntity userEntityisExis = userService.getUserEntity(userEntity.getAccount(), null, userEntity.getMobilePhone());
            if(!ObjectUtil.isEmpty(userEntityisExis)){
                userService.update(userEntityisExis.getId(),userEntity);
                //修改档案信息
                HrmsEmployeArchiveCrForm updateIdCr = new HrmsEmployeArchiveCrForm();
                updateIdCr.setId(hrmsEmployeArchiveCrForm.getId());
                updateIdCr.setEntryId(userEntityisExis.getId());
                // The existing user's id is given as entry id with the archive id, and five mapper
                // updates repoint the archive and its related records to it.
                hrmsEmployeArchiveMapper.updateId(updateIdCr);
                hrmsEmployeArchiveMapper.updateEduId(updateIdCr);
                hrmsEmployeArchiveMapper.updateWorkId(updateIdCr);
                hrmsEmployeArchiveMapper.updateConId(updateIdCr);
                hrmsEmployeArchiveMapper.updateCerId(updateIdCr);
            }else{
                if(ObjectUtil.isEmpty(userEntity.getSortCode())){
                    // A new user with no sort code gets 0 before create is called.
                    userEntity.setSortCode(0l);
                }
                userService.create(userEntity);
            }
        }else {
            // Existing-user branch. Position roles are merged with the roles the user already has,
            // and duplicates are removed. The fixed role is not added here, and with no position
            // the current roles stay as they are.
            if(!ObjectUtil.isEmpty(userEntity.getPositionId())){
                List<String> listByTypeAndPosId = new ArrayList<>();
                //获取关联的角色
                List<String> listByTypeAndPosIds = basePositionRelationService.getListByTypeAndPosId("Role", Arrays.asList(userEntity.getPositionId().split(","))).stream().map(v -> v.getObjectId()).distinct().collect(Collectors.toList());
                listByTypeAndPosId.addAll(listByTypeAndPosIds);
                //需要加上原有的
                if(!ObjectUtil.isEmpty(userEntity.getRoleId())){
                    listByTypeAndPosId.addAll(Arrays.asList(userEntity.getRoleId().split(",")));
                    }
                String collectRole = listByTypeAndPosId.stream().distinct().collect(Collectors.joining(","));
                userEntity.setRoleId(collectRole);
            }
            // The update targets the user whose id equals the archive id, which was copied onto
            // the entity above.
            userService.update(userEntity.getId(),userEntity);
        }
    }

    @Override
    public List<HrmsEmployeArchiveEntity> getArchiveByDate(String startDate) {
        QueryWrapper<HrmsEmployeArchiveEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().like(HrmsEmployeArchiveEntity::getTrialDate, startDate);
        return this.list(queryWrapper);
    }


    //根据传入ListId生成orderBy sql
    private String makeOrderByFieldSql(String fieldName, List<String> fields) {
        StringBuilder orderSql = new StringBuilder();
        orderSql.append("ORDER BY SORT_CODE ASC , FIELD(").append(fieldName).append(",");
        for (String field : fields) {
            //转义反斜杠与引号，防止拼接的值跳出字符串
            String escaped = field == null ? null : field.replace("\\", "\\\\").replace("\"", "\"\"");
            orderSql.append("\"").append(escaped).append("\"").append(",");
        }
        // The last character is dropped, which is the trailing comma after the final value. With
        // an empty list it is the comma after the field name, giving FIELD(id).
        orderSql.deleteCharAt(orderSql.length() - 1).append(")");
        return orderSql.toString();
    }

}
