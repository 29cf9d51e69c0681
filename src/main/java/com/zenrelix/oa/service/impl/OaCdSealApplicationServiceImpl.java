/*
 * Serves seal and certificate applications stored in table oa_cd_seal_application, building on the
 * MyBatis-Plus base service for persistence. The two list methods assemble one QueryWrapper in a
 * fixed order: a data-permission condition from the authorize service for non-administrators, then
 * each non-empty filter from the pagination object, then ordering, and finally a page query or a
 * full list. getInfo, create, update and delete hand straight off to the base class. The workflow
 * callback reads the stored row and the flow's form data. It may add a record sub-item and always
 * hands a copy to the pending-seal service. It then writes the form values, together with the flow
 * state, back to the same id.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.contract.service.OaFileService;
import com.zenrelix.oa.annotation.OaSealExecuteEnum;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;
import com.zenrelix.oa.mapper.OacdsealapplicationMapper;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationPagination;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationUpForm;
import com.zenrelix.oa.service.OaCdSealApplicationService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 印章证件申请
 *
 */
@Service
public class OaCdSealApplicationServiceImpl extends ServiceImpl<OacdsealapplicationMapper, OacdsealapplicationEntity> implements OaCdSealApplicationService {

    /**
     * Supplies the current user, whose administrator flag decides whether the list methods ask for
     * a data-permission condition.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Returns the visible-scope condition for a menu and the oa_cd_seal_application table; an
     * empty result makes the list methods return an empty list.
     */
    @Autowired
    private AuthorizeService authorizeService;

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private OaFileService oaFileService;
    /**
     * Receives the record sub-item that the flow callback builds for applications with isBackFile
     * set to 1.
     */
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    /**
     * Gets a pending-seal copy of the application on every flow callback, whatever the enable
     * mark.
     */
    @Autowired
    private OaSealNeedDoneService oaSealNeedDoneService;

    /**
     * Returns one page of matching applications, built as permission scope, then filters joined
     * with AND, then ordering, then a page query. The query uses currentPage and pageSize from the
     * pagination object, and setData receives the page's records and total.
     */
    @Override
    public List<OacdsealapplicationEntity> getList(OacdsealapplicationPagination oacdsealapplicationPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oacdsealapplicationNum = 0;
        QueryWrapper<OacdsealapplicationEntity> oacdsealapplicationQueryWrapper = new QueryWrapper<>();
        // 可见范围（数据权限）
        boolean pcPermission = true;
        boolean appPermission = true;
        // Only the exact header value "pc" selects the PC branch; any other value takes the app
        // branch, so at most one of the two permission blocks runs.
        boolean isPc = (ServletUtils.getHeader("jsbos-origin").equals("pc")) ? true : false;
        // Data permission applies to requests from non-administrators, PC or other origins alike.
        // An empty condition means no visible scope, so an empty list is returned without querying.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The current wrapper goes into the authorize service and what comes back replaces it,
            // so every filter added below is appended to the permission condition rather than to a
            // fresh wrapper.
            Object oacdsealapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oacdsealapplicationQueryWrapper, oacdsealapplicationPagination.getMenuId(), "oa_cd_seal_application"));
            if (ObjectUtil.isEmpty(oacdsealapplicationObj)) return new ArrayList<>();
            oacdsealapplicationQueryWrapper = (QueryWrapper<OacdsealapplicationEntity>) oacdsealapplicationObj;
            oacdsealapplicationNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oacdsealapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oacdsealapplicationQueryWrapper, oacdsealapplicationPagination.getMenuId(), "oa_cd_seal_application"));
            if (ObjectUtil.isEmpty(oacdsealapplicationObj)) return new ArrayList<>();
            oacdsealapplicationQueryWrapper = (QueryWrapper<OacdsealapplicationEntity>) oacdsealapplicationObj;
            oacdsealapplicationNum++;
        }
        //关键字（名称）
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getApplyTitle())) {
            oacdsealapplicationNum++;
            // like matches the title anywhere in the column, so a fragment of a title is enough;
            // company name and service department below need exact equality.
            oacdsealapplicationQueryWrapper.lambda().like(OacdsealapplicationEntity::getApplyTitle, oacdsealapplicationPagination.getApplyTitle());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getCompanyName())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getCompanyNameName, oacdsealapplicationPagination.getCompanyName());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getServiceDept())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getServiceDept, oacdsealapplicationPagination.getServiceDept());
        }
        //流程状态
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getEnabledFlow())) {
            oacdsealapplicationNum++;
            // Flow state is compared as a string, the same text form that the flow callback writes
            // into enabledFlow.
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getEnabledFlow, oacdsealapplicationPagination.getEnabledFlow());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getApplyType())) {
            oacdsealapplicationNum++;
            // Apply type and form id use like, so a partial value also matches.
            oacdsealapplicationQueryWrapper.lambda().like(OacdsealapplicationEntity::getApplyType, oacdsealapplicationPagination.getApplyType());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getFormId())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().like(OacdsealapplicationEntity::getFormid, oacdsealapplicationPagination.getFormId());
        }
        //创建人员
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getCreatorUserId())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getCreatorUserId, oacdsealapplicationPagination.getCreatorUserId());
        }
        //创建时间
        if (ObjectUtil.isNotEmpty(oacdsealapplicationPagination.getQueryDate())) {
            oacdsealapplicationNum++;
            // queryDate must hold two epoch-millisecond strings, start then end; a one-element
            // list fails on get(1), and a non-numeric element fails in Long.valueOf.
            List<String> CreatorTimeList = oacdsealapplicationPagination.getQueryDate();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact start instant, but the upper bound is widened to
            // 23:59:59 on the calendar day of sec. An end value of 09:00 on some day therefore
            // still includes rows created at 18:00 that day.
            oacdsealapplicationQueryWrapper.lambda().ge(OacdsealapplicationEntity::getCreatorTime, new java.util.Date(fir))
                    .le(OacdsealapplicationEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StrUtil.isNotEmpty(oacdsealapplicationPagination.getCompanyId())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getCompanyId, oacdsealapplicationPagination.getCompanyId());
        }
        if(StrUtil.isNotEmpty(oacdsealapplicationPagination.getEncryptionLevel() )){
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getEncryptionLevel, oacdsealapplicationPagination.getEncryptionLevel());
        }
        if(CollectionUtil.isNotEmpty(oacdsealapplicationPagination.getCompanyIdList())){
            // Adds one bracketed AND term: (find_in_set(id0, company_id) OR find_in_set(id1,
            // company_id) ...) OR company_id IN (ids). With ids [A, B], a row whose company_id is
            // "B,C" matches through find_in_set, and a row holding just "A" matches through either
            // branch.
            oacdsealapplicationQueryWrapper.lambda().and(oacdsealapplicationPaginationSubQuery ->
                    oacdsealapplicationPaginationSubQuery.and(wrapper -> {
                        // The first id is applied without or() so the OR chain starts cleanly
                        // inside the bracket; the {0} placeholder binds the id as a parameter
                        // instead of splicing it into the SQL.
                        wrapper.apply("find_in_set({0},company_id)", oacdsealapplicationPagination.getCompanyIdList().get(0));
                        for (int i=1;i< oacdsealapplicationPagination.getCompanyIdList().size();i++){
                            wrapper.or().apply("find_in_set({0},company_id)", oacdsealapplicationPagination.getCompanyIdList().get(i));
                        }
                    }).or(
                            wrapper -> wrapper.in(OacdsealapplicationEntity::getCompanyId,oacdsealapplicationPagination.getCompanyIdList())
                    ));
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getContractName())) {
            oacdsealapplicationNum++;
            // Wrapping in and(...) keeps the OR between contract code and project name inside a
            // bracket, so it cannot loosen the other filters; one term searches both columns.
            oacdsealapplicationQueryWrapper.lambda().and(wq -> wq.like(OacdsealapplicationEntity::getContractCode, oacdsealapplicationPagination.getContractName())
                    .or()
                    .like(OacdsealapplicationEntity::getProjectName, oacdsealapplicationPagination.getContractName()));
        }
        if (AllIdList.size() > 0) oacdsealapplicationQueryWrapper.lambda().in(OacdsealapplicationEntity::getId, AllIdList);
        //排序
        if (StringUtils.isEmpty(oacdsealapplicationPagination.getSidx())) {
            oacdsealapplicationQueryWrapper.lambda().orderByDesc(OacdsealapplicationEntity::getCreatorTime);
        } else {
            try {
                String sidx = oacdsealapplicationPagination.getSidx();
                OacdsealapplicationEntity oacdsealapplicationEntity = new OacdsealapplicationEntity();
                // sidx names a Java field of the entity, not a column; the ORDER BY uses the column
                // from that field's @TableField value. An unknown name prints the stack trace and
                // falls back to the default creator-time order.
                Field declaredField = oacdsealapplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();

                // Sort is compared case-insensitively: "ASC" or "asc" gives ascending order and
                // any other value descending. A null sort, or a field without @TableField, throws
                // NullPointerException before any ordering is added and lands in the creator-time
                // fallback below.
                oacdsealapplicationQueryWrapper = "asc".equals(oacdsealapplicationPagination.getSort().toLowerCase())?oacdsealapplicationQueryWrapper.orderByAsc(value): oacdsealapplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oacdsealapplicationQueryWrapper.lambda().orderByDesc(OacdsealapplicationEntity::getCreatorTime);
            }
        }
        if ((total <= 0) || (total > 0 && AllIdList.size() > 0)) {
            // Page number and size are taken unchanged from the pagination object; the count that
            // MyBatis-Plus returns for the page goes to setData with the records.
            Page<OacdsealapplicationEntity> page = new Page<>(oacdsealapplicationPagination.getCurrentPage(), oacdsealapplicationPagination.getPageSize());
            IPage<OacdsealapplicationEntity> userIPage = this.page(page, oacdsealapplicationQueryWrapper);
            return oacdsealapplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OacdsealapplicationEntity> list = new ArrayList<>();
            return oacdsealapplicationPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same wrapper as getList, plus a bracketed company filter. A dataType of "0"
     * returns one page; any other value, null included, returns every matching row without paging.
     */
    @Override
    public List<OacdsealapplicationEntity> getTypeList(OacdsealapplicationPagination oacdsealapplicationPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oacdsealapplicationNum = 0;
        QueryWrapper<OacdsealapplicationEntity> oacdsealapplicationQueryWrapper = new QueryWrapper<>();
        // 可见范围（数据权限）
        boolean pcPermission = true;
        boolean appPermission = true;
        boolean isPc = (ServletUtils.getHeader("jsbos-origin").equals("pc")) ? true : false;
        // Administrators skip both permission blocks, so their query starts from an empty wrapper
        // and sees every row that passes the filters.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oacdsealapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oacdsealapplicationQueryWrapper, oacdsealapplicationPagination.getMenuId(), "oa_cd_seal_application"));
            if (ObjectUtil.isEmpty(oacdsealapplicationObj)) return new ArrayList<>();
            oacdsealapplicationQueryWrapper = (QueryWrapper<OacdsealapplicationEntity>) oacdsealapplicationObj;
            oacdsealapplicationNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oacdsealapplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oacdsealapplicationQueryWrapper, oacdsealapplicationPagination.getMenuId(), "oa_cd_seal_application"));
            if (ObjectUtil.isEmpty(oacdsealapplicationObj)) return new ArrayList<>();
            oacdsealapplicationQueryWrapper = (QueryWrapper<OacdsealapplicationEntity>) oacdsealapplicationObj;
            oacdsealapplicationNum++;
        }
        //关键字（名称）
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getApplyTitle())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().like(OacdsealapplicationEntity::getApplyTitle, oacdsealapplicationPagination.getApplyTitle());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getCompanyName())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getCompanyNameName, oacdsealapplicationPagination.getCompanyName());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getServiceDept())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getServiceDept, oacdsealapplicationPagination.getServiceDept());
        }
        //流程状态
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getEnabledFlow())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getEnabledFlow, oacdsealapplicationPagination.getEnabledFlow());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getApplyType())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().like(OacdsealapplicationEntity::getApplyType, oacdsealapplicationPagination.getApplyType());
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getFormId())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().like(OacdsealapplicationEntity::getFormid, oacdsealapplicationPagination.getFormId());
        }
        //所属公司
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getCompanyId())) {
            oacdsealapplicationNum++;
            // Places the company id inside its own AND bracket; the plain equality added again
            // below tests the same value, so the matched rows stay the same.
            oacdsealapplicationQueryWrapper.lambda().and(wq -> wq.eq(OacdsealapplicationEntity::getCompanyId, oacdsealapplicationPagination.getCompanyId()));
        }
        //创建人员
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getCreatorUserId())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getCreatorUserId, oacdsealapplicationPagination.getCreatorUserId());
        }
        //创建时间
        if (ObjectUtil.isNotEmpty(oacdsealapplicationPagination.getQueryDate())) {
            oacdsealapplicationNum++;
            List<String> CreatorTimeList = oacdsealapplicationPagination.getQueryDate();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oacdsealapplicationQueryWrapper.lambda().ge(OacdsealapplicationEntity::getCreatorTime, new java.util.Date(fir))
                    .le(OacdsealapplicationEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        // Repeats the company equality from the bracket above, with the same value, so the result
        // set does not change.
        if (StrUtil.isNotEmpty(oacdsealapplicationPagination.getCompanyId())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getCompanyId, oacdsealapplicationPagination.getCompanyId());
        }
        if(StrUtil.isNotEmpty(oacdsealapplicationPagination.getEncryptionLevel() )){
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().eq(OacdsealapplicationEntity::getEncryptionLevel, oacdsealapplicationPagination.getEncryptionLevel());
        }
        if(CollectionUtil.isNotEmpty(oacdsealapplicationPagination.getCompanyIdList())){
            oacdsealapplicationQueryWrapper.lambda().and(oacdsealapplicationPaginationSubQuery ->
                    oacdsealapplicationPaginationSubQuery.and(wrapper -> {
                        wrapper.apply("find_in_set({0},company_id)", oacdsealapplicationPagination.getCompanyIdList().get(0));
                        for (int i=1;i< oacdsealapplicationPagination.getCompanyIdList().size();i++){
                            wrapper.or().apply("find_in_set({0},company_id)", oacdsealapplicationPagination.getCompanyIdList().get(i));
                        }
                    }).or(
                            wrapper -> wrapper.in(OacdsealapplicationEntity::getCompanyId,oacdsealapplicationPagination.getCompanyIdList())
                    ));
        }
        if (!StringUtils.isEmpty(oacdsealapplicationPagination.getContractName())) {
            oacdsealapplicationNum++;
            oacdsealapplicationQueryWrapper.lambda().and(wq -> wq.like(OacdsealapplicationEntity::getContractCode, oacdsealapplicationPagination.getContractName())
                    .or()
                    .like(OacdsealapplicationEntity::getProjectName, oacdsealapplicationPagination.getContractName()));
        }
        if (AllIdList.size() > 0) oacdsealapplicationQueryWrapper.lambda().in(OacdsealapplicationEntity::getId, AllIdList);
        //排序
        if (StringUtils.isEmpty(oacdsealapplicationPagination.getSidx())) {
            oacdsealapplicationQueryWrapper.lambda().orderByDesc(OacdsealapplicationEntity::getCreatorTime);
        } else {
            try {
                String sidx = oacdsealapplicationPagination.getSidx();
                OacdsealapplicationEntity oacdsealapplicationEntity = new OacdsealapplicationEntity();
                Field declaredField = oacdsealapplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();

                // Same ordering rule as getList: "asc" in any case ascends, and a null sort or an
                // unannotated field falls back to creator time, newest first.
                oacdsealapplicationQueryWrapper = "asc".equals(oacdsealapplicationPagination.getSort().toLowerCase())?oacdsealapplicationQueryWrapper.orderByAsc(value): oacdsealapplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oacdsealapplicationQueryWrapper.lambda().orderByDesc(OacdsealapplicationEntity::getCreatorTime);
            }
        }
        // The constant comes first in equals, so a null dataType is safe here and simply takes the
        // unpaged branch.
        if ("0".equals(dataType)) {
            if ((total <= 0) || (total > 0 && AllIdList.size() > 0)) {
                Page<OacdsealapplicationEntity> page = new Page<>(oacdsealapplicationPagination.getCurrentPage(), oacdsealapplicationPagination.getPageSize());
                IPage<OacdsealapplicationEntity> userIPage = this.page(page, oacdsealapplicationQueryWrapper);
                return oacdsealapplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OacdsealapplicationEntity> list = new ArrayList<>();
                return oacdsealapplicationPagination.setData(list, list.size());
            }
        } else {
            // The full list keeps the same filters and ordering but ignores currentPage and
            // pageSize.
            return this.list(oacdsealapplicationQueryWrapper);
        }

    }

    /**
     * Looks up a single row by primary key through getOne; when no row matches, MyBatis-Plus
     * returns null.
     */
    @Override
    public OacdsealapplicationEntity getInfo(String id) {
        QueryWrapper<OacdsealapplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OacdsealapplicationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OacdsealapplicationEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id carried in the entity, so the row updated is always the
     * one named by id.
     */
    @Override
    public boolean update(String id, OacdsealapplicationEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only its id is used to remove the row.
     */
    @Override
    public void delete(OacdsealapplicationEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Workflow callback that runs when an application's flow state changes. It reads the stored
     * row and may create a record sub-item. It then passes a pending-seal copy to its service and
     * finally persists the flow form data with the new enable mark.
     */
    @Override
    @FlowCallBackMethod(fullName = "印章证件")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OacdsealapplicationEntity entity = this.getInfo(id);
        userProvider.get();
        // The flow's form data is parsed as the update form; at the end its fields, not the stored
        // row, become the values that are written.
        OacdsealapplicationUpForm jsonToBean = JsonUtil.getJsonToBean(model.getFormData(), OacdsealapplicationUpForm.class);
        // An empty isBackFile from the form counts as 0; a non-numeric value throws
        // NumberFormatException from parseInt before anything is written.
        entity.setIsBackFile(ObjectUtil.isEmpty(jsonToBean.getIsBackFile()) ? 0 : Integer.parseInt(jsonToBean.getIsBackFile()));
        // A sub-item is created only when the enable mark is 2 and isBackFile is 1; the Integer
        // enable mark is unboxed for the comparison.
        if (enableMark == 2 && ObjectUtil.isNotEmpty(entity.getIsBackFile()) && entity.getIsBackFile() == 1) {
            // 同步接收子记录
            OaRecordSubitemCrForm oaRecordSubitemCrForm = new OaRecordSubitemCrForm();
            if (StringUtils.isNotEmpty(entity.getContractCode())) {
                // When a contract code exists, it is appended directly after the title with no
                // separator, so the remark names both.
                oaRecordSubitemCrForm.setRemark("关联类型：印章证件：" + entity.getApplyTitle() + entity.getContractCode());
            } else {
                oaRecordSubitemCrForm.setRemark("关联类型：印章证件：" + entity.getApplyTitle());
            }
            oaRecordSubitemCrForm.setBusinessId(entity.getId());
            oaRecordSubitemCrForm.setBusinessType("seal");
            oaRecordSubitemCrForm.setRecordSubitemName(entity.getApplyTitle());
            // applyForm "1" maps to paper, "2" to copy, and any other value to "Electronic
            // version".
            oaRecordSubitemCrForm.setSubitemType(entity.getApplyForm().equals("1") ? "paper" : entity.getApplyForm().equals("2") ? "copy" : "Electronic version");
            // Each sub-item counts as one item of one page, whatever the attachments hold.
            oaRecordSubitemCrForm.setNumber(1);
            oaRecordSubitemCrForm.setPages(1);
            oaRecordSubitemCrForm.setAccessory(entity.getApplyUploads());
            oaRecordSubitemCrForm.setCreatorUserId(entity.getCreatorUserId());
            oaRecordSubitemCrForm.setCompanyId(entity.getCompanyId());
            oaRecordSubitemService.businessRecordSonAdd(oaRecordSubitemCrForm);
        }
        // Runs for every enable mark, not just 2. The stored row is copied field by field through
        // JSON into a pending-seal entity, and formId carries the contract code.
        OaSealNeedDoneEntity oaSealNeedDoneEntity=JsonUtil.getJsonToBean(entity, OaSealNeedDoneEntity.class);
        oaSealNeedDoneEntity.setFormId(entity.getContractCode());
        oaSealNeedDoneService.createAboutData(oaSealNeedDoneEntity, OaSealExecuteEnum.SEAL_APPLICATION.getCode(),enableMark,id);
        // The row written back starts from the form data, so every field the form carries replaces
        // the stored value under this id.
        OacdsealapplicationEntity subEntity = JsonUtil.getJsonToBean(jsonToBean, OacdsealapplicationEntity.class);
        // The enable mark is stored as text in enabledFlow; for example, mark 2 becomes "2", which
        // is the form getList matches.
        subEntity.setEnabledFlow(enableMark.toString());
        subEntity.setId(id);
        // Both approver fields are copied from the stored row, so whatever the form holds for them
        // never reaches the database.
        subEntity.setApprover(entity.getApprover());
        subEntity.setAfterApprover(entity.getAfterApprover());
        return this.updateById(subEntity);
    }
}
