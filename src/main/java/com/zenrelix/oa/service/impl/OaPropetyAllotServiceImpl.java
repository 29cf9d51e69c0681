/*
 * Queries and writes OaPropetyAllotEntity rows on top of MyBatis-Plus ServiceImpl, which supplies
 * page, list, getOne, save, updateById and removeById. getList and getTypeList build one
 * QueryWrapper in a fixed order: first an optional permission condition from AuthorizeService,
 * then filters read from the pagination object, then ordering. getList then runs a paged query
 * whose records and total go back through the pagination's setData, while getTypeList can instead
 * return a plain unpaged list. updateEnableMarkById loads an existing row by id and writes a
 * status plus fields taken from a workflow form's JSON.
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
import com.zenrelix.oa.entity.OaPropetyAllotEntity;
import com.zenrelix.oa.mapper.OaPropetyAllotMapper;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotPagination;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotUpForm;
import com.zenrelix.oa.service.OaPropetyAllotService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资产领用
 *
 */
@Service
public class OaPropetyAllotServiceImpl extends ServiceImpl<OaPropetyAllotMapper, OaPropetyAllotEntity> implements OaPropetyAllotService {
    /**
     * Gives the current request's user, whose administrator flag gates the permission branches in
     * both list methods.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns a query condition for a menu id and module key; the list methods use it in place of
     * their own wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of rows matching the filters in the pagination, and stores that page's
     * records and total back on the pagination through setData.
     */
    @Override
    public List<OaPropetyAllotEntity> getList(OaPropetyAllotPagination oaPropetyAllotPagination) {
        String userId = userProvider.get().getUserId();
        // AllIdList and total feed the id filter and the final branch below; an empty list adds no
        // id filter.
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int OaPropetyAllotNum = 0;
        QueryWrapper<OaPropetyAllotEntity> oaPropetyAllotQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // isPc is true only when the jsbos-origin header equals "pc" exactly, case included; any
        // other value goes down the app path instead.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // The pc branch needs isPc, pcPermission and a non-administrator user; then the wrapper is
        // replaced by AuthorizeService's condition for this menu id and the "oaPropetyAllot" key,
        // and an empty condition returns an empty list before any query runs.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaPropetyAllotObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyAllotQueryWrapper,oaPropetyAllotPagination.getMenuId(),"oaPropetyAllot"));
            if (ObjectUtil.isEmpty(oaPropetyAllotObj)) return new ArrayList<>();
            oaPropetyAllotQueryWrapper = (QueryWrapper<OaPropetyAllotEntity>) oaPropetyAllotObj;
            OaPropetyAllotNum++;
        }
        // Mirror of the pc branch for non-pc requests, gated on appPermission; at most one of the
        // two branches can run, since they test isPc oppositely.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaPropetyAllotObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyAllotQueryWrapper,oaPropetyAllotPagination.getMenuId(),"oaPropetyAllot"));
            if (ObjectUtil.isEmpty(oaPropetyAllotObj)) return new ArrayList<>();
            oaPropetyAllotQueryWrapper = (QueryWrapper<OaPropetyAllotEntity>) oaPropetyAllotObj;
            OaPropetyAllotNum++;
        }
        //自定义查询
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getPropetyCode())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().like(OaPropetyAllotEntity::getPropetyCode, oaPropetyAllotPagination.getPropetyCode());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getPropetyName())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().like(OaPropetyAllotEntity::getPropetyName, oaPropetyAllotPagination.getPropetyName());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getPropetyDate())) {
            OaPropetyAllotNum++;
            // propetyDate holds two epoch-millisecond strings, start then end; fewer than two
            // entries, or one that is not a number, throws here.
            List<String> PropetyDateList = oaPropetyAllotPagination.getPropetyDate();
            Long fir =Long.valueOf(PropetyDateList.get(0));
            Long sec =Long.valueOf(PropetyDateList.get(1));
            // The start is used as the exact instant, but the end is widened to 23:59:59 of its
            // calendar day, so an end value at noon still admits a row stamped 18:00 on that same
            // day.
            oaPropetyAllotQueryWrapper.lambda().ge(OaPropetyAllotEntity::getPropetyDate ,new Date(fir)).le(OaPropetyAllotEntity::getPropetyDate ,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        // isInventory, isSpecialAllot and applyType are matched exactly with eq rather than like.
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getIsInventory())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().eq(OaPropetyAllotEntity::getIsInventory ,oaPropetyAllotPagination.getIsInventory());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getIsSpecialAllot())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().eq(OaPropetyAllotEntity::getIsSpecialAllot ,oaPropetyAllotPagination.getIsSpecialAllot());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getApplyType())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().eq(OaPropetyAllotEntity::getApplyType ,oaPropetyAllotPagination.getApplyType());
        }
        // The id restriction is added only when ids were collected; with an empty list the query
        // is left unrestricted by id.
        if (AllIdList.size() > 0) {
            oaPropetyAllotQueryWrapper.lambda().in(OaPropetyAllotEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaPropetyAllotPagination.getSidx())) {
            oaPropetyAllotQueryWrapper.lambda().orderByDesc(OaPropetyAllotEntity::getId);
        } else {
            try {
                String sidx = oaPropetyAllotPagination.getSidx();
                OaPropetyAllotEntity OaPropetyAllotEntity = new OaPropetyAllotEntity();
                // The sort key must name a field declared directly on the entity; the column used
                // is that field's TableField value. An unknown name is caught below, and then the
                // query falls back to the id default.
                Field field = OaPropetyAllotEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                // A declared field without a TableField annotation yields null here, so
                // annotation.value() throws NullPointerException and the same descending-id
                // fallback applies.
                TableField annotation = field.getAnnotation(TableField.class);
                String value = annotation.value();
                // Sort is compared to "asc" ignoring case, and any other value sorts descending.
                // A null sort falls back to the id default too.
                oaPropetyAllotQueryWrapper = "asc".equals(oaPropetyAllotPagination.getSort().toLowerCase()) ? oaPropetyAllotQueryWrapper.orderByAsc(value) : oaPropetyAllotQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException ex) {
                ex.printStackTrace();
                // The fallback order matches the no-sort-key case, so a bad sort request still
                // returns rows in a stable order.
                oaPropetyAllotQueryWrapper.lambda().orderByDesc(OaPropetyAllotEntity::getId);
            }
        }
        // total is still 0 at this point, so the paged query runs; the empty-result branch is
        // reached only when total is positive and no ids were collected.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page is built from currentPage and pageSize; the returned IPage carries that
            // page's records plus the total count of matching rows, and both go into setData.
            Page<OaPropetyAllotEntity> page = new Page<>(oaPropetyAllotPagination.getCurrentPage(), oaPropetyAllotPagination.getPageSize());
            IPage<OaPropetyAllotEntity> userIPage = this.page(page, oaPropetyAllotQueryWrapper);
            return oaPropetyAllotPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaPropetyAllotEntity> list = new ArrayList<>();
            return oaPropetyAllotPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same wrapper as getList, step for step, including permission, filters and
     * ordering; it differs only at the end, where dataType decides whether to page.
     */
    @Override
    public List<OaPropetyAllotEntity> getTypeList(OaPropetyAllotPagination oaPropetyAllotPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int OaPropetyAllotNum = 0;
        QueryWrapper<OaPropetyAllotEntity> oaPropetyAllotQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaPropetyAllotObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyAllotQueryWrapper,oaPropetyAllotPagination.getMenuId(),"oaPropetyAllot"));
            if (ObjectUtil.isEmpty(oaPropetyAllotObj)) return new ArrayList<>();
            oaPropetyAllotQueryWrapper = (QueryWrapper<OaPropetyAllotEntity>) oaPropetyAllotObj;
            OaPropetyAllotNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaPropetyAllotObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyAllotQueryWrapper,oaPropetyAllotPagination.getMenuId(),"oaPropetyAllot"));
            if (ObjectUtil.isEmpty(oaPropetyAllotObj)) return new ArrayList<>();
            oaPropetyAllotQueryWrapper = (QueryWrapper<OaPropetyAllotEntity>) oaPropetyAllotObj;
            OaPropetyAllotNum++;
        }
        //自定义查询
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getPropetyCode())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().like(OaPropetyAllotEntity::getPropetyCode, oaPropetyAllotPagination.getPropetyCode());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getPropetyName())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().like(OaPropetyAllotEntity::getPropetyName, oaPropetyAllotPagination.getPropetyName());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getPropetyDate())) {
            OaPropetyAllotNum++;
            List<String> PropetyDateList = oaPropetyAllotPagination.getPropetyDate();
            Long fir =Long.valueOf(PropetyDateList.get(0));
            Long sec =Long.valueOf(PropetyDateList.get(1));
            oaPropetyAllotQueryWrapper.lambda().ge(OaPropetyAllotEntity::getPropetyDate ,new Date(fir)).le(OaPropetyAllotEntity::getPropetyDate ,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getIsInventory())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().eq(OaPropetyAllotEntity::getIsInventory ,oaPropetyAllotPagination.getIsInventory());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getIsSpecialAllot())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().eq(OaPropetyAllotEntity::getIsSpecialAllot ,oaPropetyAllotPagination.getIsSpecialAllot());
        }
        if (StringUtils.isNotEmpty(oaPropetyAllotPagination.getApplyType())) {
            OaPropetyAllotNum++;
            oaPropetyAllotQueryWrapper.lambda().eq(OaPropetyAllotEntity::getApplyType ,oaPropetyAllotPagination.getApplyType());
        }
        if (AllIdList.size() > 0) {
            oaPropetyAllotQueryWrapper.lambda().in(OaPropetyAllotEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaPropetyAllotPagination.getSidx())) {
            oaPropetyAllotQueryWrapper.lambda().orderByDesc(OaPropetyAllotEntity::getId);
        } else {
            try {
                String sidx = oaPropetyAllotPagination.getSidx();
                OaPropetyAllotEntity OaPropetyAllotEntity = new OaPropetyAllotEntity();
                Field field = OaPropetyAllotEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String value = annotation.value();
                oaPropetyAllotQueryWrapper = "asc".equals(oaPropetyAllotPagination.getSort().toLowerCase()) ? oaPropetyAllotQueryWrapper.orderByAsc(value) : oaPropetyAllotQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException ex) {
                ex.printStackTrace();
                oaPropetyAllotQueryWrapper.lambda().orderByDesc(OaPropetyAllotEntity::getId);
            }
        }
        // A dataType of "0" returns a page exactly as getList does; any other value, null
        // included, falls to the unpaged branch.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaPropetyAllotEntity> page = new Page<>(oaPropetyAllotPagination.getCurrentPage(), oaPropetyAllotPagination.getPageSize());
                IPage<OaPropetyAllotEntity> userIPage = this.page(page, oaPropetyAllotQueryWrapper);
                return oaPropetyAllotPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaPropetyAllotEntity> list = new ArrayList<>();
                return oaPropetyAllotPagination.setData(list, list.size());
            }
        } else {
            // Returns every matching row in the chosen order without paging, and the pagination's
            // setData is not called on this path.
            return this.list(oaPropetyAllotQueryWrapper);
        }
    }

    /**
     * Looks up one row by its id; getOne returns null when nothing matches.
     */
    @Override
    public OaPropetyAllotEntity getInfo(String id) {
        QueryWrapper<OaPropetyAllotEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropetyAllotEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through save; no fields are filled in here.
     */
    @Override
    public void create(OaPropetyAllotEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the body, so the row updated is the one named
     * by id; the result is updateById's, false when no row was changed.
     */
    @Override
    public boolean update(String id, OaPropetyAllotEntity oaPropetyAllotEntity) {
        oaPropetyAllotEntity.setId(id);
        return this.updateById(oaPropetyAllotEntity);
    }

    /**
     * A null entity is ignored; otherwise the row is removed by its id.
     */
    @Override
    public void delete(OaPropetyAllotEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }


    /**
     * Applies a workflow result to an existing row: loading it first keeps the columns not copied
     * below at their stored values, then the status and five form fields are set and the whole row
     * is written back. The row for id must exist, since entity is used without a null check.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer EnableMark, FlowModel flowModel) {
        OaPropetyAllotEntity entity = getInfo(id);
        // The flow's form data JSON is mapped onto OaPropetyAllotUpForm; only propetyCode,
        // propetyName, propetyStatus, specificConfiguration and isOutStandard are then copied from
        // it onto the row.
        OaPropetyAllotUpForm OaPropetyAllotUpForm = JsonUtil.getJsonToBean(flowModel.getFormData(), OaPropetyAllotUpForm.class);
        // enableMark is stored as a string, so an EnableMark of 1 becomes "1".
        entity.setEnableMark(EnableMark.toString());
        entity.setPropetyCode(OaPropetyAllotUpForm.getPropetyCode());
        entity.setPropetyName(OaPropetyAllotUpForm.getPropetyName());
        entity.setPropetyStatus(OaPropetyAllotUpForm.getPropetyStatus());
        entity.setSpecificConfiguration(OaPropetyAllotUpForm.getSpecificConfiguration());
        entity.setIsOutStandard(OaPropetyAllotUpForm.getIsOutStandard());
        return this.updateById(entity);
    }

}
