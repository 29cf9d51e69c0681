/*
 * Lists, reads, saves, updates and deletes bank application rows through the MyBatis-Plus base
 * service, and turns workflow form data into both an updated application row and a seal to-do
 * record. getList and getTypeList follow the same path: build a QueryWrapper from the pagination
 * filters, let the permission service replace it when the permission checks apply, add the sort
 * order, then either run it one page at a time or return every match. The current user and the
 * request header are read again on each list call. updateEnableMarkById fills in display names
 * first, then creates the seal to-do record, and only then writes the application row.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.annotation.OaSealExecuteEnum;
import com.zenrelix.oa.entity.OaFmsBankApplyEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.mapper.OaFmsBankApplyMapper;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyPagination;
import com.zenrelix.oa.service.OaFmsBankApplyService;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 对公银行开户申请
 *
 */
@Service
public class OaFmsBankApplyServiceImpl extends ServiceImpl<OaFmsBankApplyMapper, OaFmsBankApplyEntity> implements OaFmsBankApplyService {

    /**
     * Gives the current user; the list methods read its administrator flag to decide whether
     * permission filtering applies.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns a permission-scoped query condition for a menu and table, which the list methods use
     * in place of their plain wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Turns department ids, user ids and dictionary codes into display names inside
     * updateEnableMarkById.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Receives the seal to-do record built from each workflow form submission.
     */
    @Autowired
    private OaSealNeedDoneService oaSealNeedDoneService;

    /**
     * Builds one filtered, sorted query from the pagination object and runs it one page at a time;
     * the page records and total row count go to the pagination object through setData, and
     * setData's result is returned. Each non-empty filter adds one condition, and the conditions
     * are joined with AND, so every extra filter narrows the result.
     */
    @Override
    public List<OaFmsBankApplyEntity> getList(OaFmsBankApplyPagination oaFmsBankApplyPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaFmsBankApplyNum = 0;
        //创建实体变量,构造分页实体
        QueryWrapper<OaFmsBankApplyEntity> oaFmsBankApplyQueryWrapper = new QueryWrapper<>();
        //判断是否为pc端页面
        boolean pcPermission = false;
        //判断是否为手机端页面
        boolean appPermission = false;
        //判断是否为pc端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ;
        // Runs only for non-administrators on a pc request with the pc flag set. The permission
        // service builds a replacement wrapper from the current one; an empty result means no rows
        // are visible, so an empty list is returned before any query runs.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsBankApplyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsBankApplyQueryWrapper, oaFmsBankApplyPagination.getMenuId(), "oa_fms_bank_apply"));
            if (ObjectUtil.isEmpty(oaFmsBankApplyObj)) {
                return new ArrayList<>();
            }
            // The cast requires the service to return a QueryWrapper, or a ClassCastException is
            // thrown; every later condition is then added to this permission-scoped wrapper.
            oaFmsBankApplyQueryWrapper = (QueryWrapper<OaFmsBankApplyEntity> )oaFmsBankApplyObj;
            oaFmsBankApplyNum++;
        }
        // Mirrors the pc block for requests whose header is not pc, gated by the app flag instead.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsBankApplyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsBankApplyQueryWrapper, oaFmsBankApplyPagination.getMenuId(), "oa_fms_bank_apply"));
            if (ObjectUtil.isEmpty(oaFmsBankApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsBankApplyQueryWrapper = (QueryWrapper<OaFmsBankApplyEntity> )oaFmsBankApplyObj;
            oaFmsBankApplyNum++;
        }
        //下拉条件
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCreatorTime())) {
            oaFmsBankApplyNum++;
            List<String> CreatorTimeList = oaFmsBankApplyPagination.getCreatorTime();
            // The range filter reads the first two entries as the lower and upper bounds; a list
            // with fewer than two entries throws IndexOutOfBoundsException.
            String fir = CreatorTimeList.get(0);
            String sec = CreatorTimeList.get(1);
            // ge and le are both inclusive, so a list ["a", "b"] matches rows where a <=
            // creatorTime <= b. The strings go to the database as they are.
            oaFmsBankApplyQueryWrapper.lambda().ge(OaFmsBankApplyEntity::getCreatorTime, fir);
            oaFmsBankApplyQueryWrapper.lambda().le(OaFmsBankApplyEntity::getCreatorTime, sec);
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCreatorUserId())) {
            oaFmsBankApplyNum++;
            // Id filters (creator, company, department) use exact equality, while the text filters
            // below use like, which MyBatis-Plus wraps as %value%, so a partial value matches
            // anywhere in the column.
            oaFmsBankApplyQueryWrapper.lambda().eq(OaFmsBankApplyEntity::getCreatorUserId, oaFmsBankApplyPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCompanyId())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().eq(OaFmsBankApplyEntity::getCompanyId, oaFmsBankApplyPagination.getCompanyId());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getApplyDeptId())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().eq(OaFmsBankApplyEntity::getApplyDeptId, oaFmsBankApplyPagination.getApplyDeptId());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getDescription())) {
            oaFmsBankApplyNum++;
            // For example, a description filter "loan" matches a stored "bank loan account".
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getDescription, oaFmsBankApplyPagination.getDescription());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountDetails())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountDetails, oaFmsBankApplyPagination.getAccountDetails());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getSealType())) {
            oaFmsBankApplyNum++;
            // Code fields such as seal type are also matched by substring, so a short code matches
            // every stored code that contains it.
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getSealType, oaFmsBankApplyPagination.getSealType());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountNature())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountNature, oaFmsBankApplyPagination.getAccountNature());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountHolder())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountHolder, oaFmsBankApplyPagination.getAccountHolder());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getBankName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getBankName, oaFmsBankApplyPagination.getBankName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getBankAccount())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getBankAccount, oaFmsBankApplyPagination.getBankAccount());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getHandlingDate())) {
            oaFmsBankApplyNum++;
            List<String> HandlingDateList = oaFmsBankApplyPagination.getHandlingDate();
            String fir = HandlingDateList.get(0);
            String sec = HandlingDateList.get(1);
            // Same inclusive two-entry range as the creation time filter, applied to handlingDate.
            oaFmsBankApplyQueryWrapper.lambda().ge(OaFmsBankApplyEntity::getHandlingDate, fir);
            oaFmsBankApplyQueryWrapper.lambda().le(OaFmsBankApplyEntity::getHandlingDate, sec);
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCreatorUserName())) {
            oaFmsBankApplyNum++;
            // The name columns hold the display text written by updateEnableMarkById, so these
            // filters search by shown names rather than by codes or ids.
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getCreatorUserName, oaFmsBankApplyPagination.getCreatorUserName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getApplyDeptName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getApplyDeptName, oaFmsBankApplyPagination.getApplyDeptName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getSealTypeName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getSealTypeName, oaFmsBankApplyPagination.getSealTypeName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountDetailsName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountDetailsName, oaFmsBankApplyPagination.getAccountDetailsName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountNatureName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountNatureName, oaFmsBankApplyPagination.getAccountNatureName());
        }
        if (AllIdList.size() > 0) {
            oaFmsBankApplyQueryWrapper.lambda().in(OaFmsBankApplyEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(oaFmsBankApplyPagination.getSidx())) {
            // With no sort field given, rows come newest first by creation time.
            oaFmsBankApplyQueryWrapper.lambda().orderByDesc(OaFmsBankApplyEntity::getCreatorTime);
        }else{
            // 获取前端传过来的参数
            try {
                String sidx = oaFmsBankApplyPagination.getSidx();
                OaFmsBankApplyEntity oaFmsBankApplyEntity = new OaFmsBankApplyEntity();
                // sidx must be the Java field name on the entity, not the column name. Reflection
                // finds the field, and its @TableField value becomes the column passed to orderBy;
                // for example, sidx "bankName" sorts by whatever column that field's annotation
                // names.
                Field declaredField = oaFmsBankApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField gives a null annotation, so annotation.value()
                // throws NullPointerException, which the catch below handles.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // The direction ignores case: "ASC" or "asc" sorts ascending and any other value
                // sorts descending. A null sort value throws NullPointerException before any order
                // is added.
                oaFmsBankApplyQueryWrapper = "asc".equals(oaFmsBankApplyPagination.getSort().toLowerCase()) ?
                        oaFmsBankApplyQueryWrapper.orderByAsc(value) : oaFmsBankApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // An unknown field, a missing annotation or a missing direction all fall back to
                // newest first by creation time.
                oaFmsBankApplyQueryWrapper.lambda().orderByDesc(OaFmsBankApplyEntity::getCreatorTime);
            }
        }

        //分页条件
        if (total > 0&& AllIdList.size() > 0||total==0){
            // MyBatis-Plus page numbers start at 1; this.page runs a count and a limited select
            // with the same wrapper, which fills both the records and the total.
            Page<OaFmsBankApplyEntity> page = new Page<>(oaFmsBankApplyPagination.getCurrentPage(), oaFmsBankApplyPagination.getPageSize());
            IPage<OaFmsBankApplyEntity> userIPage = this.page(page, oaFmsBankApplyQueryWrapper);
            return oaFmsBankApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<OaFmsBankApplyEntity> list=new ArrayList<>();
            return oaFmsBankApplyPagination.setData(list, list.size());
        }
    }

    /**
     * Runs the same filter, permission and sort steps as getList. dataType then chooses the
     * output: "0" returns one page plus the total through setData, and any other value, including
     * null, returns every matching row without paging.
     */
    @Override
    public List<OaFmsBankApplyEntity> getTypeList(OaFmsBankApplyPagination oaFmsBankApplyPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaFmsBankApplyNum = 0;
        //创建实体变量,构造分页实体
        QueryWrapper<OaFmsBankApplyEntity> oaFmsBankApplyQueryWrapper = new QueryWrapper<>();
        //判断是否为pc端页面
        boolean pcPermission = false;
        //判断是否为手机端页面
        boolean appPermission = false;
        //判断是否为pc端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsBankApplyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsBankApplyQueryWrapper, oaFmsBankApplyPagination.getMenuId(), "oa_fms_bank_apply"));
            if (ObjectUtil.isEmpty(oaFmsBankApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsBankApplyQueryWrapper = (QueryWrapper<OaFmsBankApplyEntity> )oaFmsBankApplyObj;
            oaFmsBankApplyNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsBankApplyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsBankApplyQueryWrapper, oaFmsBankApplyPagination.getMenuId(), "oa_fms_bank_apply"));
            if (ObjectUtil.isEmpty(oaFmsBankApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsBankApplyQueryWrapper = (QueryWrapper<OaFmsBankApplyEntity> )oaFmsBankApplyObj;
            oaFmsBankApplyNum++;
        }
        //下拉条件
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCreatorTime())) {
            oaFmsBankApplyNum++;
            List<String> CreatorTimeList = oaFmsBankApplyPagination.getCreatorTime();
            String fir = CreatorTimeList.get(0);
            String sec = CreatorTimeList.get(1);
            oaFmsBankApplyQueryWrapper.lambda().ge(OaFmsBankApplyEntity::getCreatorTime, fir);
            oaFmsBankApplyQueryWrapper.lambda().le(OaFmsBankApplyEntity::getCreatorTime, sec);
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCreatorUserId())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().eq(OaFmsBankApplyEntity::getCreatorUserId, oaFmsBankApplyPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCompanyId())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().eq(OaFmsBankApplyEntity::getCompanyId, oaFmsBankApplyPagination.getCompanyId());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getApplyDeptId())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().eq(OaFmsBankApplyEntity::getApplyDeptId, oaFmsBankApplyPagination.getApplyDeptId());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getDescription())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getDescription, oaFmsBankApplyPagination.getDescription());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountDetails())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountDetails, oaFmsBankApplyPagination.getAccountDetails());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getSealType())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getSealType, oaFmsBankApplyPagination.getSealType());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountNature())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountNature, oaFmsBankApplyPagination.getAccountNature());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountHolder())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountHolder, oaFmsBankApplyPagination.getAccountHolder());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getBankName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getBankName, oaFmsBankApplyPagination.getBankName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getBankAccount())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getBankAccount, oaFmsBankApplyPagination.getBankAccount());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getHandlingDate())) {
            oaFmsBankApplyNum++;
            List<String> HandlingDateList = oaFmsBankApplyPagination.getHandlingDate();
            String fir = HandlingDateList.get(0);
            String sec = HandlingDateList.get(1);
            oaFmsBankApplyQueryWrapper.lambda().ge(OaFmsBankApplyEntity::getHandlingDate, fir);
            oaFmsBankApplyQueryWrapper.lambda().le(OaFmsBankApplyEntity::getHandlingDate, sec);
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getCreatorUserName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getCreatorUserName, oaFmsBankApplyPagination.getCreatorUserName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getApplyDeptName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getApplyDeptName, oaFmsBankApplyPagination.getApplyDeptName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getSealTypeName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getSealTypeName, oaFmsBankApplyPagination.getSealTypeName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountDetailsName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountDetailsName, oaFmsBankApplyPagination.getAccountDetailsName());
        }
        if (StringUtils.isNotEmpty(oaFmsBankApplyPagination.getAccountNatureName())) {
            oaFmsBankApplyNum++;
            oaFmsBankApplyQueryWrapper.lambda().like(OaFmsBankApplyEntity::getAccountNatureName, oaFmsBankApplyPagination.getAccountNatureName());
        }
        if (AllIdList.size() > 0) {
            oaFmsBankApplyQueryWrapper.lambda().in(OaFmsBankApplyEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(oaFmsBankApplyPagination.getSidx())) {
            oaFmsBankApplyQueryWrapper.lambda().orderByDesc(OaFmsBankApplyEntity::getCreatorTime);
        }else{
            // 获取前端传过来的参数
            try {
                String sidx = oaFmsBankApplyPagination.getSidx();
                OaFmsBankApplyEntity oaFmsBankApplyEntity = new OaFmsBankApplyEntity();
                Field declaredField = oaFmsBankApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaFmsBankApplyQueryWrapper = "asc".equals(oaFmsBankApplyPagination.getSort().toLowerCase()) ?
                        oaFmsBankApplyQueryWrapper.orderByAsc(value) : oaFmsBankApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaFmsBankApplyQueryWrapper.lambda().orderByDesc(OaFmsBankApplyEntity::getCreatorTime);
            }
        }

        // Calling equals on the literal means a null dataType raises no NullPointerException and
        // takes the full-list branch.
        if ("0".equals(dataType)){
            //分页条件
            if (total > 0&& AllIdList.size() > 0||total==0){
                Page<OaFmsBankApplyEntity> page = new Page<>(oaFmsBankApplyPagination.getCurrentPage(), oaFmsBankApplyPagination.getPageSize());
                IPage<OaFmsBankApplyEntity> userIPage = this.page(page, oaFmsBankApplyQueryWrapper);
                return oaFmsBankApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<OaFmsBankApplyEntity> list=new ArrayList<>();
                return oaFmsBankApplyPagination.setData(list, list.size());
            }
        }else {
            // The page number and size are not used here, so only the filters limit how many rows
            // come back.
            return this.list(oaFmsBankApplyQueryWrapper);
        }
    }

    /**
     * Looks up one row by primary key; MyBatis-Plus getOne returns null when nothing matches.
     */
    @Override
    public OaFmsBankApplyEntity getInfo(String id) {
        QueryWrapper<OaFmsBankApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFmsBankApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through the base service's save.
     */
    @Override
    public void create(OaFmsBankApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id in the entity, so the update always targets the requested
     * row. Returns the updateById result, which is false when no row changed.
     */
    @Override
    public boolean update(String id, OaFmsBankApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored. Otherwise the row is removed by the entity's id, and no other
     * field of the entity is read.
     */
    @Override
    public void delete(OaFmsBankApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Called with a workflow's form data. Parses it into an application entity and fills in
     * display names, then records a seal to-do item tagged with the FMS_BANK execute code, the
     * given enableMark and the application id. Finally updates the application row under id and
     * returns whether that update changed a row.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // The form data is converted by JSON mapping, so only properties whose names match entity
        // fields are carried over.
        OaFmsBankApplyEntity subEntity =  JsonUtil.getJsonToBean(model.getFormData(), OaFmsBankApplyEntity.class);

        // The name columns are filled here so the name filters in the list methods can search
        // them. Each dictionary lookup uses the options key that belongs to its code field.
        subEntity.setApplyDeptName(baseDataUtil.comSelectValues(subEntity.getApplyDeptId()));
        subEntity.setCreatorUserName(baseDataUtil.userSelectValue(subEntity.getCreatorUserId()));
        subEntity.setAccountNatureName(baseDataUtil.getDictName(subEntity.getAccountNature(),"accountNatureOptions"));
        subEntity.setSealTypeName(baseDataUtil.getDictName(subEntity.getSealType(),"sealTypeOptions"));
        subEntity.setAccountDetailsName(baseDataUtil.getDictName(subEntity.getAccountDetails(),"accountDetailsOptions"));

        // The JSON round trip copies every property with a matching name onto the to-do entity.
        // The setters that follow fill fields whose names differ, such as company name from
        // businessCompany and apply type from sealType.
        OaSealNeedDoneEntity oaSealNeedDoneEntity = JsonUtil.getJsonToBean(subEntity, OaSealNeedDoneEntity.class);
        oaSealNeedDoneEntity.setCompanyName(subEntity.getBusinessCompany());
        oaSealNeedDoneEntity.setApplyTitle(subEntity.getApplyTitle());
        oaSealNeedDoneEntity.setApplyType(subEntity.getSealType());
        oaSealNeedDoneEntity.setDeptId(subEntity.getApplyDeptId());
        oaSealNeedDoneEntity.setApplyDetail(subEntity.getDescription());
        oaSealNeedDoneEntity.setApplyDetail(subEntity.getDescription());

        // The to-do record is created first, from the entity after its names are filled, and the
        // application row is updated afterwards; the id ties the to-do record to this application.
        oaSealNeedDoneService.createAboutData(oaSealNeedDoneEntity, OaSealExecuteEnum.FMS_BANK.getCode(),enableMark,id);
        // update sets the entity's id from the argument, so any id carried in the form data is
        // replaced before the row is written.
        return update(id,subEntity);
    }
}
