/*
 * Serves office-supply reimbursement records: paged or full searches plus create, read, update and
 * delete on the entity, all through MyBatis-Plus ServiceImpl helpers. getList and getTypeList
 * share the same flow: an optional data-permission step that may replace the query wrapper, then
 * filters from the pagination object, then ordering, then either a page query whose records and
 * total go back through the pagination object's setData, or (getTypeList only, when dataType isn't
 * "0") an unpaged list. The current user from userProvider decides whether the permission step
 * applies, and the request header "jsbos-origin" decides whether the PC or app branch is checked.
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
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaOfficeSupplyReimbursementEntity;
import com.zenrelix.oa.mapper.OaOfficeSupplyReimbursementMapper;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementPagination;
import com.zenrelix.oa.service.OaOfficeSupplyReimbursementService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 办公用品报销
 *
 */
@Service
public class OaOfficeSupplyReimbursementServiceImpl extends ServiceImpl<OaOfficeSupplyReimbursementMapper, OaOfficeSupplyReimbursementEntity> implements OaOfficeSupplyReimbursementService {

    /**
     * Supplies the current user; getList and getTypeList read its administrator flag to skip
     * data-permission filtering for administrators.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Turns a menu id and the table key "oaOfficeSupplyReimbrusement" into a permission-restricted
     * query wrapper, or an empty result when the user may see nothing.
     */
    @Autowired
    private AuthorizeService authorizeService;


    /**
     * Builds one filtered, ordered wrapper and always runs it as a page query sized by currentPage
     * and pageSize, so callers always get at most one page plus the total count stored in the
     * pagination object.
     */
    @Override
    public List<OaOfficeSupplyReimbursementEntity> getList(OaOfficeSupplyReimbursementPagination oaOfficeSupplyReimbursementPagination) {
        userProvider.get().getUserId();
        // AllIdList starts empty and total starts at 0; with these values the id filter below is
        // skipped and the paged branch is taken.
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaOfficeSupplyReimbrusementNum = 0;
        QueryWrapper<OaOfficeSupplyReimbursementEntity> oaOfficeSupplyReimbrusementQueryWrapper = new QueryWrapper<>();

        // Both flags start false and are not changed in this method, so the permission branches
        // below run only if one of them is set to true.
        boolean pcPermission = false;
        boolean appPermission = false;
        // A header value of exactly "pc" picks the PC branch; any other value picks the app
        // branch, and the two branches never both run for one request.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //pc端数据权限
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The condition is built on the fresh wrapper, so it is the base that every later
            // filter is added to; an empty result ends the search with an empty list instead of
            // querying unfiltered.
            Object oaOfficeSupplyReimbrusementObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSupplyReimbrusementQueryWrapper, oaOfficeSupplyReimbursementPagination.getMenuId(), "oaOfficeSupplyReimbrusement"));
            if (ObjectUtil.isEmpty(oaOfficeSupplyReimbrusementObj)) return new ArrayList<>();
            else oaOfficeSupplyReimbrusementQueryWrapper = (QueryWrapper<OaOfficeSupplyReimbursementEntity>) oaOfficeSupplyReimbrusementObj;
            oaOfficeSupplyReimbrusementNum++;
        }
        //app端数据权限
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaOfficeSupplyReimbrusementObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSupplyReimbrusementQueryWrapper, oaOfficeSupplyReimbursementPagination.getMenuId(), "oaOfficeSupplyReimbrusement"));
            if (ObjectUtil.isEmpty(oaOfficeSupplyReimbrusementObj)) return new ArrayList<>();
            else oaOfficeSupplyReimbrusementQueryWrapper = (QueryWrapper<OaOfficeSupplyReimbursementEntity>) oaOfficeSupplyReimbrusementObj;
            oaOfficeSupplyReimbrusementNum++;
        }
        // The date filter needs a list of at least two strings, each a millisecond timestamp; a
        // non-numeric entry makes Long.valueOf throw.
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicationDate())){
            oaOfficeSupplyReimbrusementNum++;
            List<String> ApplicationDateList = oaOfficeSupplyReimbursementPagination.getApplicationDate();
            Long fir = Long.valueOf(ApplicationDateList.get(0));
            Long sec = Long.valueOf(ApplicationDateList.get(1));
            // The lower bound is the exact instant fir, while the upper bound is moved to 23:59:59
            // on the day DateUtil.daFormatYmd renders for sec, so records later on the end day
            // still match.
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().ge(OaOfficeSupplyReimbursementEntity::getApplicationDate, new Date(fir)).le(OaOfficeSupplyReimbursementEntity::getApplicationDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) +" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicantName())){
            oaOfficeSupplyReimbrusementNum++;
            // Applicant name must match exactly, unlike the id, amount, reason and sum-apply
            // filters below, which match any value containing the given text.
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().eq(OaOfficeSupplyReimbursementEntity::getApplicantName, oaOfficeSupplyReimbursementPagination.getApplicantName());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicationDept())){
            oaOfficeSupplyReimbrusementNum++;
            // The department arrives as a JSON array and only its last element is compared, e.g.
            // ["a","b","c"] filters on "c"; an empty array gives index -1 and throws.
            List<String> applicationDeptList = JsonUtil.getJsonToList(oaOfficeSupplyReimbursementPagination.getApplicationDept(), String.class);
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().eq(OaOfficeSupplyReimbursementEntity::getApplicationDept, applicationDeptList.get(applicationDeptList.size() - 1));
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicationId())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getApplicationId, oaOfficeSupplyReimbursementPagination.getApplicationId());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getReimbursementAmount())){
            oaOfficeSupplyReimbrusementNum++;
            // Amount is matched as text with LIKE, so "12" matches 12, 112 and 120.5.
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getReimbursementAmount, oaOfficeSupplyReimbursementPagination.getReimbursementAmount());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getReimbursementReason())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getReimbursementReason, oaOfficeSupplyReimbursementPagination.getReimbursementReason());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getSumApplyId())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getSumApplyId, oaOfficeSupplyReimbursementPagination.getSumApplyId());
        }
        // Restricts results to the collected ids when there are any; an empty list adds no
        // condition rather than matching nothing.
        if(AllIdList.size() > 0) {
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().in(OaOfficeSupplyReimbursementEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaOfficeSupplyReimbursementPagination.getSidx())){
            // Without a sort field, newest application date comes first.
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().orderByDesc(OaOfficeSupplyReimbursementEntity::getApplicationDate);
        } else {
            try {
                //获取下划线Column
                String sidx = oaOfficeSupplyReimbursementPagination.getSidx();
                OaOfficeSupplyReimbursementEntity oaOfficeSupplyReimbursementEntity = new OaOfficeSupplyReimbursementEntity();
                // sidx must be the exact name of a field declared on the entity, and the sort
                // column is that field's @TableField value. An unknown name raises
                // NoSuchFieldException, which is caught and printed. The query then falls back to
                // the default date order, as it does for a field without @TableField.
                java.lang.reflect.Field declaredField = oaOfficeSupplyReimbursementEntity.getClass().getDeclaredField(sidx);
                // Reading the annotation does not need setAccessible; the field value itself is
                // never read.
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                //排序
                oaOfficeSupplyReimbrusementQueryWrapper = "asc".equals(oaOfficeSupplyReimbursementPagination.getSort().toLowerCase()) ? oaOfficeSupplyReimbrusementQueryWrapper.orderByAsc(value) : oaOfficeSupplyReimbrusementQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // A missing or null sort direction also lands here, because
                // getSort().toLowerCase() throws before any ordering is added; any value other
                // than "asc", such as "desc" or "ASC ", gives descending order.
                e.printStackTrace();
                oaOfficeSupplyReimbrusementQueryWrapper.lambda().orderByDesc(OaOfficeSupplyReimbursementEntity::getApplicationDate);
            }
        }
        // With total still 0 the condition holds, so the page query runs.
        if ((total > 0 && AllIdList.size() > 0) || total == 0 ) {
            Page<OaOfficeSupplyReimbursementEntity> page = new Page<>(oaOfficeSupplyReimbursementPagination.getCurrentPage(), oaOfficeSupplyReimbursementPagination.getPageSize());
            // ServiceImpl.page runs a count query and a limited select on the same wrapper; the
            // total it reports is what setData stores for the caller.
            IPage<OaOfficeSupplyReimbursementEntity> userIPage = this.page(page, oaOfficeSupplyReimbrusementQueryWrapper);
            return oaOfficeSupplyReimbursementPagination.setData(userIPage.getRecords(), userIPage.getTotal());

        }else {
            List<OaOfficeSupplyReimbursementEntity> list = new ArrayList<>();
            // Stores an empty record list with a total of 0 in the pagination object and returns
            // its result.
            return oaOfficeSupplyReimbursementPagination.setData(list,list.size());
        }
    }


    /**
     * Repeats getList's permission, filter and ordering steps, then dataType selects the output:
     * "0" gives one page, while any other value, including null, returns every match without
     * paging.
     */
    @Override
    public List<OaOfficeSupplyReimbursementEntity> getTypeList(OaOfficeSupplyReimbursementPagination oaOfficeSupplyReimbursementPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaOfficeSupplyReimbrusementNum = 0;
        QueryWrapper<OaOfficeSupplyReimbursementEntity> oaOfficeSupplyReimbrusementQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //pc端数据权限
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaOfficeSupplyReimbrusementObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSupplyReimbrusementQueryWrapper, oaOfficeSupplyReimbursementPagination.getMenuId(), "oaOfficeSupplyReimbrusement"));
            if (ObjectUtil.isEmpty(oaOfficeSupplyReimbrusementObj)) return new ArrayList<>();
            else oaOfficeSupplyReimbrusementQueryWrapper = (QueryWrapper<OaOfficeSupplyReimbursementEntity>) oaOfficeSupplyReimbrusementObj;
            oaOfficeSupplyReimbrusementNum++;
        }
        //app端数据权限
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaOfficeSupplyReimbrusementObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSupplyReimbrusementQueryWrapper, oaOfficeSupplyReimbursementPagination.getMenuId(), "oaOfficeSupplyReimbrusement"));
            if (ObjectUtil.isEmpty(oaOfficeSupplyReimbrusementObj)) return new ArrayList<>();
            else oaOfficeSupplyReimbrusementQueryWrapper = (QueryWrapper<OaOfficeSupplyReimbursementEntity>) oaOfficeSupplyReimbrusementObj;
            oaOfficeSupplyReimbrusementNum++;
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicationDate())){
            oaOfficeSupplyReimbrusementNum++;
            List<String> ApplicationDateList = oaOfficeSupplyReimbursementPagination.getApplicationDate();
            Long fir = Long.valueOf(ApplicationDateList.get(0));
            Long sec = Long.valueOf(ApplicationDateList.get(1));
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().ge(OaOfficeSupplyReimbursementEntity::getApplicationDate, new Date(fir)).le(OaOfficeSupplyReimbursementEntity::getApplicationDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) +" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicantName())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().eq(OaOfficeSupplyReimbursementEntity::getApplicantName, oaOfficeSupplyReimbursementPagination.getApplicantName());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicationDept())){
            oaOfficeSupplyReimbrusementNum++;
            List<String> applicationDeptList = JsonUtil.getJsonToList(oaOfficeSupplyReimbursementPagination.getApplicationDept(), String.class);
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().eq(OaOfficeSupplyReimbursementEntity::getApplicationDept, applicationDeptList.get(applicationDeptList.size() - 1));
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getApplicationId())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getApplicationId, oaOfficeSupplyReimbursementPagination.getApplicationId());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getReimbursementAmount())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getReimbursementAmount, oaOfficeSupplyReimbursementPagination.getReimbursementAmount());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getReimbursementReason())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getReimbursementReason, oaOfficeSupplyReimbursementPagination.getReimbursementReason());
        }
        if (StringUtils.isNotEmpty(oaOfficeSupplyReimbursementPagination.getSumApplyId())){
            oaOfficeSupplyReimbrusementNum++;
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().like(OaOfficeSupplyReimbursementEntity::getSumApplyId, oaOfficeSupplyReimbursementPagination.getSumApplyId());
        }
        if(AllIdList.size() > 0) {
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().in(OaOfficeSupplyReimbursementEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaOfficeSupplyReimbursementPagination.getSidx())){
            oaOfficeSupplyReimbrusementQueryWrapper.lambda().orderByDesc(OaOfficeSupplyReimbursementEntity::getApplicationDate);
        } else {
            try {
                //获取下划线Column
                String sidx = oaOfficeSupplyReimbursementPagination.getSidx();
                OaOfficeSupplyReimbursementEntity oaOfficeSupplyReimbursementEntity = new OaOfficeSupplyReimbursementEntity();
                java.lang.reflect.Field declaredField = oaOfficeSupplyReimbursementEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                //排序
                oaOfficeSupplyReimbrusementQueryWrapper = "asc".equals(oaOfficeSupplyReimbursementPagination.getSort().toLowerCase()) ? oaOfficeSupplyReimbrusementQueryWrapper.orderByAsc(value) : oaOfficeSupplyReimbrusementQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeSupplyReimbrusementQueryWrapper.lambda().orderByDesc(OaOfficeSupplyReimbursementEntity::getApplicationDate);
            }
        }
        // Only the string "0" selects paging; the comparison is written so a null dataType falls
        // through to the unpaged list.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0 ) {
                Page<OaOfficeSupplyReimbursementEntity> page = new Page<>(oaOfficeSupplyReimbursementPagination.getCurrentPage(), oaOfficeSupplyReimbursementPagination.getPageSize());
                IPage<OaOfficeSupplyReimbursementEntity> userIPage = this.page(page, oaOfficeSupplyReimbrusementQueryWrapper);
                return oaOfficeSupplyReimbursementPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<OaOfficeSupplyReimbursementEntity> list = new ArrayList<>();
                return oaOfficeSupplyReimbursementPagination.setData(list,list.size());
            }
        }else {
            // Runs the same wrapper without a limit, so pageSize and currentPage are ignored and
            // setData is not called.
            return this.list(oaOfficeSupplyReimbrusementQueryWrapper);
        }
    }


    /**
     * Looks up a record by primary key, so at most one row matches; an unknown id returns null
     * from getOne.
     */
    @Override
    public OaOfficeSupplyReimbursementEntity getInfo(String id) {
        QueryWrapper<OaOfficeSupplyReimbursementEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaOfficeSupplyReimbursementEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity through ServiceImpl.save; its boolean outcome is discarded.
     */
    @Override
    public void create(OaOfficeSupplyReimbursementEntity entity) {
        this.save(entity);

    }

    @Override
    public boolean update(String id, OaOfficeSupplyReimbursementEntity entity) {
        // The path id overwrites any id already in the entity, so the body cannot redirect the
        // update to another row.
        entity.setId(id);
        // Returns whether updateById reported a changed row, so false means no record has that id.
        return this.updateById(entity);
    }

    @Override
    public void delete(OaOfficeSupplyReimbursementEntity entity) {
        // A null entity is ignored instead of throwing; otherwise only its id is used for the
        // delete.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
