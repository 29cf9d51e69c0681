/*
 * Provides list, lookup, create, update and delete operations on company seal records through
 * MyBatis-Plus. getList, getListForForm and getTypeList share one pattern: they build a single
 * QueryWrapper from the pagination filters, add an ordering, then either run a paged query whose
 * records and total go back through setData, or list every match. getList and getTypeList first
 * apply the data-permission condition for non-administrators, while getListForForm skips it.
 * create and update stamp the creator and department from the current user or the stored row.
 * getListByCompanyName matches by code or name.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaSealCompanyEntity;
import com.zenrelix.oa.mapper.OaSealCompanyMapper;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyCrForm;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyPagination;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyUpForm;
import com.zenrelix.oa.service.OaSealCompanyService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公司印章管理
 *
 */
@Service
public class OaSealCompanyServiceImpl extends ServiceImpl<OaSealCompanyMapper, OaSealCompanyEntity> implements OaSealCompanyService {

    /**
     * Source of the current user's id, administrator flag and department or organization id, read
     * on each call rather than cached.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies the data-permission condition for a menu and table, returned as a wrapper that the
     * list queries then extend.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the filtered, sorted page for the list screen. Each non-empty filter on the
     * pagination object adds one condition, and chained MyBatis-Plus conditions join with AND. A
     * query is sent only after every condition and the ordering are in place.
     */
    @Override
    public List<OaSealCompanyEntity> getList(OaSealCompanyPagination oaSealCompanyPagination) {
        //获取当前用户
        String userId = userProvider.get().getUserId();
        //用于存符合条件的piv的信息
        List<String> AllIdList = new ArrayList<>();
        //定义变量判断是否有效
        int total = 0;
        int oaSealCompanyNum = 0;
        QueryWrapper<OaSealCompanyEntity> oaSealCompanyQueryWrapper = new QueryWrapper<>();
        // Administrators, and requests that set isAll, skip the permission step and see every row
        // that matches the filters.
        if (!userProvider.get().getIsAdministrator()&& StringUtils.isEmpty(oaSealCompanyPagination.getIsAll())) {
            Object oaSealCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealCompanyQueryWrapper, oaSealCompanyPagination.getMenuId(),"oa_seal_company"));
            // An empty condition object ends the call with an empty list before any query runs,
            // and the pagination totals are left unset.
            if(ObjectUtil.isEmpty(oaSealCompanyObj)) return new ArrayList<>();
            // The filters below are added onto the wrapper that getCondition returned, so they
            // narrow the permitted rows instead of replacing the permission rules.
            oaSealCompanyQueryWrapper = (QueryWrapper) oaSealCompanyObj;
            oaSealCompanyNum++;
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCreatorUserId())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getCreatorUserId, oaSealCompanyPagination.getCreatorUserId());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCreatorTime())) {
            oaSealCompanyNum++;
            List<String> CreatorTimeList = oaSealCompanyPagination.getCreatorTime();
            // The list must hold at least two epoch-millisecond strings, or get(1) throws. The
            // start is used as the exact instant, and the end is widened to 23:59:59 of its own
            // day. For example, an end at noon of some day still includes rows created that
            // evening.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaSealCompanyQueryWrapper.lambda().ge(OaSealCompanyEntity::getCreatorTime,new Date(fir))
                    .le(OaSealCompanyEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
         if(StringUtils.isNotEmpty(oaSealCompanyPagination.getDeptId())) {
            oaSealCompanyNum++;
            // The department filter arrives as a JSON array string and only its last element is
            // compared. For example, ["a","b","c"] matches deptId "c". An empty array makes
            // get(-1) throw.
            List<String> deptIdList = JsonUtil.getJsonToList(oaSealCompanyPagination.getDeptId(), String.class);
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getDeptId, deptIdList.get(deptIdList.size()-1));
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCompanyName())) {
            oaSealCompanyNum++;
            // like wraps the value in wildcards on both sides, so any company name containing the
            // text matches.
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getCompanyName, oaSealCompanyPagination.getCompanyName());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCompanyNameAs())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getCompanyNameAs, oaSealCompanyPagination.getCompanyNameAs());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getDescription())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getDescription, oaSealCompanyPagination.getDescription());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getSortCode())) {
            oaSealCompanyNum++;
            List<String> SortCodeList = oaSealCompanyPagination.getSortCode();

            // Index 0 is the lower bound (>=) and every later non-empty index is an upper bound
            // (<=). Blank entries leave that side open: ["5","10"] gives 5 to 10, and ["","10"]
            // gives only <= 10. A non-numeric entry makes BigDecimal throw NumberFormatException.
            for (int i = 0; i < SortCodeList.size(); i++) {
                String id = SortCodeList.get(i);
                boolean idAll = StringUtils.isNotEmpty(id);
                if(idAll){
                    BigDecimal b = new BigDecimal(id);
                    if(i==0){
                        oaSealCompanyQueryWrapper.lambda().ge(OaSealCompanyEntity::getSortCode, b);
                    }else {
                        oaSealCompanyQueryWrapper.lambda().le(OaSealCompanyEntity::getSortCode, b);
                    }
                }
            }
        }
        // AllIdList.size(), if为真 说明旧查询方法中有数据，存在交集，那么就需要确定交集
        if(AllIdList.size() > 0){
            oaSealCompanyQueryWrapper.lambda().in(OaSealCompanyEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaSealCompanyPagination.getSidx())) {

            // With no sort column requested, rows come back in descending enabledMark order.
            oaSealCompanyQueryWrapper.lambda().orderByDesc(OaSealCompanyEntity::getEnabledMark);
        } else {
            try {
                // 获取排序列
                String sidx = oaSealCompanyPagination.getSidx();

                // 获取类属性
                OaSealCompanyEntity oaSealCompanyEntity = new OaSealCompanyEntity();
                // sidx must be a Java field name of the entity, not a column name. The column name
                // is read from the field's @TableField value. An unknown name, a field without
                // @TableField, or a null sidx or sort all end in the catch block. There the
                // default enabledMark ordering is used instead.
                Field declaredField = oaSealCompanyEntity.getClass().getDeclaredField(sidx);
                // 赋予访问权限
                declaredField.setAccessible(true);

                // 获取数据库字段名
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc", in any letter case, sorts ascending; any other sort value sorts
                // descending. The annotated column name is passed to the wrapper as a raw string.
                oaSealCompanyQueryWrapper = "asc".equals(oaSealCompanyPagination.getSort().toLowerCase()) ? oaSealCompanyQueryWrapper.orderByAsc(value) : oaSealCompanyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSealCompanyQueryWrapper.lambda().orderByDesc(OaSealCompanyEntity::getEnabledMark);
            }
        }
        // total > 0 && AllIdList.size() > 0 说明，旧方法有结果，旧方法和新方法有交集，前端有带条件
        // total == 0  情况1：三个方法都没结果，前端没带条件
        //             情况2：三个方法都没结果，前端有带条件
        if((total > 0 && AllIdList.size() > 0)||(total == 0)) {
            // currentPage and pageSize come straight from the request. The page call fills both
            // the records of that page and the total count of matching rows.
            Page<OaSealCompanyEntity> page = new Page<>(oaSealCompanyPagination.getCurrentPage(), oaSealCompanyPagination.getPageSize());
            IPage<OaSealCompanyEntity> userIPage = this.page(page, oaSealCompanyQueryWrapper);
            // setData stores the records and the total on the pagination object, and its result is
            // returned to the caller.
            return oaSealCompanyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<OaSealCompanyEntity> list = new ArrayList<>();
            return oaSealCompanyPagination.setData(list, list.size());
        }
    }

    /**
     * Repeats getList's filters, sort-code range and ordering, but has no permission step. Any
     * caller therefore gets every row that matches the filters, whatever the user's menu
     * permissions.
     */
    @Override
    public List<OaSealCompanyEntity> getListForForm(OaSealCompanyPagination oaSealCompanyPagination) {
        //获取当前用户
        String userId = userProvider.get().getUserId();
        //用于存符合条件的piv的信息
        List<String> AllIdList = new ArrayList<>();
        //定义变量判断是否有效
        int total = 0;
        int oaSealCompanyNum = 0;
        QueryWrapper<OaSealCompanyEntity> oaSealCompanyQueryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCreatorUserId())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getCreatorUserId, oaSealCompanyPagination.getCreatorUserId());
        }
        // The start instant is used as is and the end is stretched to 23:59:59 of its day, as in
        // getList. Fewer than two entries make get(1) throw.
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCreatorTime())) {
            oaSealCompanyNum++;
            List<String> CreatorTimeList = oaSealCompanyPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaSealCompanyQueryWrapper.lambda().ge(OaSealCompanyEntity::getCreatorTime,new Date(fir))
                    .le(OaSealCompanyEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getDeptId())) {
            oaSealCompanyNum++;
            // Only the last element of the JSON department array is compared, so ["a","b"] filters
            // on "b".
            List<String> deptIdList = JsonUtil.getJsonToList(oaSealCompanyPagination.getDeptId(), String.class);
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getDeptId, deptIdList.get(deptIdList.size()-1));
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCompanyName())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getCompanyName, oaSealCompanyPagination.getCompanyName());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCompanyNameAs())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getCompanyNameAs, oaSealCompanyPagination.getCompanyNameAs());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getDescription())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getDescription, oaSealCompanyPagination.getDescription());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getSortCode())) {
            oaSealCompanyNum++;
            List<String> SortCodeList = oaSealCompanyPagination.getSortCode();

            // Index 0 is the >= bound and later non-empty entries are <= bounds. Blank entries
            // leave that side of the range open.
            for (int i = 0; i < SortCodeList.size(); i++) {
                String id = SortCodeList.get(i);
                boolean idAll = StringUtils.isNotEmpty(id);
                if(idAll){
                    BigDecimal b = new BigDecimal(id);
                    if(i==0){
                        oaSealCompanyQueryWrapper.lambda().ge(OaSealCompanyEntity::getSortCode, b);
                    }else {
                        oaSealCompanyQueryWrapper.lambda().le(OaSealCompanyEntity::getSortCode, b);
                    }
                }
            }
        }
        // AllIdList.size(), if为真 说明旧查询方法中有数据，存在交集，那么就需要确定交集
        if(AllIdList.size() > 0){
            oaSealCompanyQueryWrapper.lambda().in(OaSealCompanyEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaSealCompanyPagination.getSidx())) {

            oaSealCompanyQueryWrapper.lambda().orderByDesc(OaSealCompanyEntity::getEnabledMark);
        } else {
            try {
                // 获取排序列
                String sidx = oaSealCompanyPagination.getSidx();

                // 获取类属性
                OaSealCompanyEntity oaSealCompanyEntity = new OaSealCompanyEntity();
                // An unknown field name, a missing @TableField, or a null sidx or sort falls back
                // to enabledMark descending through the catch block.
                Field declaredField = oaSealCompanyEntity.getClass().getDeclaredField(sidx);
                // 赋予访问权限
                declaredField.setAccessible(true);

                // 获取数据库字段名
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSealCompanyQueryWrapper = "asc".equals(oaSealCompanyPagination.getSort().toLowerCase()) ? oaSealCompanyQueryWrapper.orderByAsc(value) : oaSealCompanyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSealCompanyQueryWrapper.lambda().orderByDesc(OaSealCompanyEntity::getEnabledMark);
            }
        }
        // total > 0 && AllIdList.size() > 0 说明，旧方法有结果，旧方法和新方法有交集，前端有带条件
        // total == 0  情况1：三个方法都没结果，前端没带条件
        //             情况2：三个方法都没结果，前端有带条件
        if((total > 0 && AllIdList.size() > 0)||(total == 0)) {
            // The page number and size from the request decide which slice is fetched, and the
            // total counts every matching row.
            Page<OaSealCompanyEntity> page = new Page<>(oaSealCompanyPagination.getCurrentPage(), oaSealCompanyPagination.getPageSize());
            IPage<OaSealCompanyEntity> userIPage = this.page(page, oaSealCompanyQueryWrapper);
            return oaSealCompanyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<OaSealCompanyEntity> list = new ArrayList<>();
            return oaSealCompanyPagination.setData(list, list.size());
        }
    } 

    /**
     * Applies the same permission step, filters and ordering as getList. dataType then picks the
     * output: "0" returns one page and records its total on the pagination object. Any other
     * value, including null, returns every matching row unpaged.
     */
    @Override
    public List<OaSealCompanyEntity> getTypeList(OaSealCompanyPagination oaSealCompanyPagination, String dataType) {
        //获取当前用户
        String userId = userProvider.get().getUserId();
        //用于存符合条件的piv的信息
        List<String> AllIdList = new ArrayList<>();
        //定义变量判断是否有效
        int total = 0;
        int oaSealCompanyNum = 0;
        QueryWrapper<OaSealCompanyEntity> oaSealCompanyQueryWrapper = new QueryWrapper<>();
        // Administrators, and requests that set isAll, skip the data-permission condition.
        if (!userProvider.get().getIsAdministrator()&& StringUtils.isEmpty(oaSealCompanyPagination.getIsAll())) {
            Object oaSealCompanyObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSealCompanyQueryWrapper, oaSealCompanyPagination.getMenuId(),"oa_seal_company"));
            // When no permission condition comes back, the method returns an empty list for both
            // output modes.
            if(ObjectUtil.isEmpty(oaSealCompanyObj)) return new ArrayList<>();
            oaSealCompanyQueryWrapper = (QueryWrapper) oaSealCompanyObj;
            oaSealCompanyNum++;
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCreatorUserId())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getCreatorUserId, oaSealCompanyPagination.getCreatorUserId());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCreatorTime())) {
            oaSealCompanyNum++;
            List<String> CreatorTimeList = oaSealCompanyPagination.getCreatorTime();
            // Needs two epoch-millisecond strings. The end bound becomes 23:59:59 on the date of
            // the second value.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaSealCompanyQueryWrapper.lambda().ge(OaSealCompanyEntity::getCreatorTime,new Date(fir))
                    .le(OaSealCompanyEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
         if(StringUtils.isNotEmpty(oaSealCompanyPagination.getDeptId())) {
            oaSealCompanyNum++;
            List<String> deptIdList = JsonUtil.getJsonToList(oaSealCompanyPagination.getDeptId(), String.class);
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getDeptId, deptIdList.get(deptIdList.size()-1));
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCompanyName())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getCompanyName, oaSealCompanyPagination.getCompanyName());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getCompanyNameAs())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getCompanyNameAs, oaSealCompanyPagination.getCompanyNameAs());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getDescription())) {
            oaSealCompanyNum++;
            oaSealCompanyQueryWrapper.lambda().like(OaSealCompanyEntity::getDescription, oaSealCompanyPagination.getDescription());
        }
        if(StringUtils.isNotEmpty(oaSealCompanyPagination.getSortCode())) {
            oaSealCompanyNum++;
            List<String> SortCodeList = oaSealCompanyPagination.getSortCode();

            // The first entry sets sortCode >=, and any later non-empty entry sets sortCode <=.
            for (int i = 0; i < SortCodeList.size(); i++) {
                String id = SortCodeList.get(i);
                boolean idAll = StringUtils.isNotEmpty(id);
                if(idAll){
                    BigDecimal b = new BigDecimal(id);
                    if(i==0){
                        oaSealCompanyQueryWrapper.lambda().ge(OaSealCompanyEntity::getSortCode, b);
                    }else {
                        oaSealCompanyQueryWrapper.lambda().le(OaSealCompanyEntity::getSortCode, b);
                    }
                }
            }
        }
        // AllIdList.size(), if为真 说明旧查询方法中有数据，存在交集，那么就需要确定交集
        if(AllIdList.size() > 0){
            oaSealCompanyQueryWrapper.lambda().in(OaSealCompanyEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaSealCompanyPagination.getSidx())) {

            oaSealCompanyQueryWrapper.lambda().orderByDesc(OaSealCompanyEntity::getEnabledMark);
        } else {
            try {
                // 获取排序列
                String sidx = oaSealCompanyPagination.getSidx();

                // 获取类属性
                OaSealCompanyEntity oaSealCompanyEntity = new OaSealCompanyEntity();
                // A failed reflective lookup, a missing annotation or a null sort keeps the
                // default enabledMark descending order.
                Field declaredField = oaSealCompanyEntity.getClass().getDeclaredField(sidx);
                // 赋予访问权限
                declaredField.setAccessible(true);

                // 获取数据库字段名
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSealCompanyQueryWrapper = "asc".equals(oaSealCompanyPagination.getSort().toLowerCase()) ? oaSealCompanyQueryWrapper.orderByAsc(value) : oaSealCompanyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSealCompanyQueryWrapper.lambda().orderByDesc(OaSealCompanyEntity::getEnabledMark);
            }
        }
        // Writing the comparison as "0".equals(dataType) keeps a null dataType from throwing, and
        // null then takes the unpaged branch.
        if("0".equals(dataType)) {
            // total > 0 && AllIdList.size() > 0 说明，旧方法有结果，旧方法和新方法有交集，前端有带条件
            // total == 0  情况1：三个方法都没结果，前端没带条件
            //             情况2：三个方法都没结果，前端有带条件
            if ((total > 0 && AllIdList.size() > 0) || (total == 0)) {
                Page<OaSealCompanyEntity> page = new Page<>(oaSealCompanyPagination.getCurrentPage(), oaSealCompanyPagination.getPageSize());
                IPage<OaSealCompanyEntity> userIPage = this.page(page, oaSealCompanyQueryWrapper);
                return oaSealCompanyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaSealCompanyEntity> list = new ArrayList<>();
                return oaSealCompanyPagination.setData(list, list.size());
            }
        }else {
            // Returns every matching row with the same ordering. The pagination object's data and
            // total are not touched here.
            return this.list(oaSealCompanyQueryWrapper);
        }
    }

    /**
     * Looks up one record by primary key and returns null when no row matches.
     */
    @Override
    public OaSealCompanyEntity getInfo(String id) {
        QueryWrapper<OaSealCompanyEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSealCompanyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Creates a record with a fresh UUID as its id. The creator is the current user and the
     * creation time is now. The department is the user's department id, or the organization id
     * when the department is empty.
     */
    @Override
    public void create(OaSealCompanyCrForm oaSealCompanyCrForm) {
        String mainId=RandomUtil.uuId();
        UserInfo userInfo=userProvider.get();
        oaSealCompanyCrForm.setCreatorUserId(userInfo.getUserId());
        oaSealCompanyCrForm.setCreatorTime(DateUtil.getNow());
        oaSealCompanyCrForm.setDeptId(StringUtils.isEmpty(userInfo.getDepartmentId())?userInfo.getOrganizeId():userInfo.getDepartmentId());
        // The form becomes an entity through a JSON round trip, so only properties whose names
        // match carry over.
        OaSealCompanyEntity entity= JsonUtil.getJsonToBean(oaSealCompanyCrForm, OaSealCompanyEntity.class);
        // The id is set after conversion, so any id carried in the form is overwritten.
        entity.setId(mainId);
        this.save(entity);
    }

    /**
     * Replaces a stored record's editable fields with the form's values. If no record has this id,
     * nothing is written.
     */
    @Override
    public void update(String id, OaSealCompanyUpForm oaSealCompanyUpForm) {
        userProvider.get();
        OaSealCompanyEntity entity = this.getInfo(id);
        if(entity!=null){
            // The department, creator and creation time are copied from the stored row, so an edit
            // cannot change who owns the record or when it was made.
            oaSealCompanyUpForm.setDeptId(entity.getDeptId());
            OaSealCompanyEntity subentity = JsonUtil.getJsonToBean(oaSealCompanyUpForm,OaSealCompanyEntity.class);
            subentity.setId(id);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            this.updateById(subentity);
        }
    }
    
    /**
     * Deletes the record by the given entity's id. A null entity does nothing.
     */
    @Override
    public void delete(OaSealCompanyEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Finds companies whose code or name equals one of the given values. The input's shape decides
     * how it is split.
     */
    @Override
    public List<OaSealCompanyEntity> getListByCompanyName(String companyName) {
        QueryWrapper<OaSealCompanyEntity> oaSealCompanyQueryWrapper = new QueryWrapper<>();
        // A "[" in the input means a JSON array of values. StrUtil.contains returns false for
        // null, so a null input falls through to the empty list.
        if (StrUtil.contains(companyName, "[")) {
            List<String> companyList = JsonUtil.getJsonToList(companyName, String.class);
            // Each value may match either the code or the company name. For example, ["X","Y"]
            // selects rows with encode in (X,Y) or companyName in (X,Y).
            oaSealCompanyQueryWrapper.lambda().in(OaSealCompanyEntity::getEncode, companyList).or().in(OaSealCompanyEntity::getCompanyName, companyList);
            return this.list(oaSealCompanyQueryWrapper);
        } else if (StrUtil.contains(companyName, ",")) {
            // Comma-separated input is split without trimming, so "A, B" searches for "A" and " B"
            // with the leading space.
            List<String> companyList = Arrays.asList(companyName.split(","));
            oaSealCompanyQueryWrapper.lambda().in(OaSealCompanyEntity::getEncode, companyList).or().in(OaSealCompanyEntity::getCompanyName, companyList);
            return this.list(oaSealCompanyQueryWrapper);
        } else if (StrUtil.isNotEmpty(companyName)) {
            // A single value must equal the code or the name exactly; there is no partial match.
            oaSealCompanyQueryWrapper.lambda().eq(OaSealCompanyEntity::getEncode, companyName).or().eq(OaSealCompanyEntity::getCompanyName, companyName);
            return this.list(oaSealCompanyQueryWrapper);
        }
        // Null or empty input returns an empty list without querying the database.
        return Collections.emptyList();
    }

}
