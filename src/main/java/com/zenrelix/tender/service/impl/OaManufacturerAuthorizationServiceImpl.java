/*
 * Service for manufacturer-authorization records, covering filtered listing, lookup, create,
 * update, soft delete, spreadsheet import with preview, and an enabled-mark update from a workflow
 * form. Both list methods start from a QueryWrapper that, for non-administrators, may first be
 * replaced by a data-permission condition from AuthorizeService. Request filters, the not-deleted
 * rule and a sort order are then added to that wrapper, and it is run as a page query or a plain
 * list. The import resolves names in each row to ids using lookup data loaded once per call. It
 * saves rows only when every row passes validation.
 */
package com.zenrelix.tender.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ReflectionUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.supplier.entity.SupplierEntity;
import com.zenrelix.supplier.service.SupplierService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.tender.entity.OaManufacturerAuthorizationEntity;
import com.zenrelix.tender.mapper.OaManufacturerAuthorizationMapper;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationImportReturnVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationImportVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationPagination;
import com.zenrelix.tender.service.OaManufacturerAuthorizationService;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 厂商授权
 *
 */
@Service
public class OaManufacturerAuthorizationServiceImpl extends ServiceImpl<OaManufacturerAuthorizationMapper, OaManufacturerAuthorizationEntity> implements OaManufacturerAuthorizationService {

    /**
     * Source of the current user's id, administrator flag and organization id, read by the list,
     * delete and import paths.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies the data-permission condition that may replace the list query wrapper for
     * non-administrators.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    /**
     * Used by the import to load the "ManufacturerAuthorizationOptions" dictionary, which maps
     * status display names to codes.
     */
    @Autowired
    private DictionaryDataService dictionaryDataService;
    /**
     * Used by the import to resolve a supplier name to a supplier id.
     */
    @Autowired
    private SupplierService supplierService;
    /**
     * Used by the import to load the project reportings whose names are matched against each row's
     * opportunity name.
     */
    @Autowired
    private RkProjectReportingService rkProjectReportingService;

    /**
     * Used by the import to turn creator and producer real names into user ids.
     */
    @Autowired
    private UserService userService;
    /**
     * Issues the form code for imported rows that arrive without one.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Used by the import to load every product category so product names can be matched in memory.
     */
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;

    /**
     * Builds the query in a fixed order: permission condition first, then request filters, the
     * enabledMark = 0 rule and one sort clause. It then runs a page query with the pagination's
     * current page and page size.
     */
    @Override
    public List<OaManufacturerAuthorizationEntity> getList(OaManufacturerAuthorizationPagination oaManufacturerAuthorizationPagination) {
        String userId = userProvider.get().getUserId();
        //数据范围
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaManufacturerAuthorizationNum = 0;
        QueryWrapper<OaManufacturerAuthorizationEntity> oaManufacturerAuthorizationQueryWrapper = new QueryWrapper<>();
        //系统权限数据处理
        boolean pcPermission = true;
        boolean appPermission = true;
        // isPc is true only when the "jsbos-origin" request header equals "pc". Any other value
        // takes the app branch below.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        // Administrators skip the permission condition and see every not-deleted row. Because both
        // permission flags are true, a non-administrator always enters exactly one of these two
        // blocks. A non-empty condition object replaces the wrapper, so every filter added later
        // is appended to it.
        if(isPc&&pcPermission&& !userProvider.get().getIsAdministrator()) {
            Object oaManufacturerAuthorizationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaManufacturerAuthorizationQueryWrapper,oaManufacturerAuthorizationPagination.getMenuId(),"oa_manufacturer_authorization"));
            if(!ObjectUtil.isEmpty(oaManufacturerAuthorizationObj)){
                oaManufacturerAuthorizationQueryWrapper = (QueryWrapper<OaManufacturerAuthorizationEntity>) oaManufacturerAuthorizationObj;
                oaManufacturerAuthorizationNum++;
            }
        }
        // App-side counterpart of the block above; it asks for the same condition with the same
        // menu id and table name.
        if(!isPc&&appPermission&& !userProvider.get().getIsAdministrator()) {
            Object oaManufacturerAuthorizationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaManufacturerAuthorizationQueryWrapper,oaManufacturerAuthorizationPagination.getMenuId(),"oa_manufacturer_authorization"));
            if(!ObjectUtil.isEmpty(oaManufacturerAuthorizationObj)){
                oaManufacturerAuthorizationQueryWrapper = (QueryWrapper<OaManufacturerAuthorizationEntity>) oaManufacturerAuthorizationObj;
                oaManufacturerAuthorizationNum++;
            }
        }
        //条件筛选字段处理
                //授权开始日期
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getAuthorizationStartDate())){
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationStartDateList = oaManufacturerAuthorizationPagination.getAuthorizationStartDate();
                    // The range arrives as two epoch-millisecond strings, and fewer than two
                    // entries or a non-numeric entry throws. The lower bound is the exact instant
                    // of the first value. The upper bound is stretched to 23:59:59 of the second
                    // value's day, so a second value at noon still admits rows later that same
                    // day.
                    Long fir = Long.valueOf(AuthorizationStartDateList.get(0));
                    Long sec = Long.valueOf(AuthorizationStartDateList.get(1));
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getAuthorizationStartDate, new Date(fir)).le(OaManufacturerAuthorizationEntity::getAuthorizationStartDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
                }
                //授权结束日期
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getAuthorizationEndDate())){
                    // Same two-value range rule as the start date, applied to the authorization
                    // end date.
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationEndDateList = oaManufacturerAuthorizationPagination.getAuthorizationEndDate();
                    Long fir = Long.valueOf(AuthorizationEndDateList.get(0));
                    Long sec = Long.valueOf(AuthorizationEndDateList.get(1));
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getAuthorizationEndDate, new Date(fir)).le(OaManufacturerAuthorizationEntity::getAuthorizationEndDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
                }
                //创建时间
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getCreatorTime())){
                    oaManufacturerAuthorizationNum++;
                    List<String> CreatorTimeList = oaManufacturerAuthorizationPagination.getCreatorTime();
                    Long fir = Long.valueOf(CreatorTimeList.get(0));
                    Long sec = Long.valueOf(CreatorTimeList.get(1));
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getCreatorTime, new Date(fir)).le(OaManufacturerAuthorizationEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
                }
                //IsOver
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getIsOver()) && oaManufacturerAuthorizationPagination.getIsOver().equals("1")){
                    // IsOver "1" keeps authorizations whose end date is at or before 23:59:59
                    // today, meaning they end by the end of today. Values other than "1" and "0"
                    // add no end-date filter.
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationEndDateList2 = oaManufacturerAuthorizationPagination.getAuthorizationEndDate();
                    Long fir = new Date().getTime();
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .le(OaManufacturerAuthorizationEntity::getAuthorizationEndDate,DateUtil.stringToDate(DateUtil.daFormatYmd(fir)+" 23:59:59"));
                }
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getIsOver()) && oaManufacturerAuthorizationPagination.getIsOver().equals("0")){
                    // IsOver "0" keeps end dates at or after 23:59:59 today. A row ending exactly
                    // at that instant matches both the "1" and the "0" filter.
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationEndDateList2 = oaManufacturerAuthorizationPagination.getAuthorizationEndDate();
                    Long fir = new Date().getTime();
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getAuthorizationEndDate,DateUtil.stringToDate(DateUtil.daFormatYmd(fir)+" 23:59:59"));
                }
                //供应商名称
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getSupplierName())){
                    oaManufacturerAuthorizationNum ++;
                    // A MyBatis-Plus like wraps the value in wildcards on both sides, so any
                    // partial supplier name matches. The opportunity-name filter below works the
                    // same way.
                    oaManufacturerAuthorizationQueryWrapper.lambda().like(OaManufacturerAuthorizationEntity::getSupplierName,oaManufacturerAuthorizationPagination.getSupplierName());
                }
                //商机名称
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getOpportunityName())){
                    oaManufacturerAuthorizationNum ++;
                    oaManufacturerAuthorizationQueryWrapper.lambda().like(OaManufacturerAuthorizationEntity::getOpportunityName,oaManufacturerAuthorizationPagination.getOpportunityName());
                }


        //仅查询未删除数据
        oaManufacturerAuthorizationQueryWrapper.lambda().eq(OaManufacturerAuthorizationEntity::getEnabledMark,0);

        if(AllIdList.size()>0) {
            oaManufacturerAuthorizationQueryWrapper.lambda().in(OaManufacturerAuthorizationEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaManufacturerAuthorizationPagination.getSidx())) {
            oaManufacturerAuthorizationQueryWrapper.lambda().orderByDesc(OaManufacturerAuthorizationEntity::getId);
        } else {
            try {
                String sidx = oaManufacturerAuthorizationPagination.getSidx();

                OaManufacturerAuthorizationEntity entity = new OaManufacturerAuthorizationEntity();
                // sidx must be the Java field name of the entity, not a column name. An unknown
                // name is caught below, and then the default id order is applied.
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // The column name comes from the field's @TableField value; a field without that
                // annotation falls back to the default id order too.
                String value = annotation.value();
                // A null sort also takes the default id order. Any value other than "asc", in
                // any case, sorts descending.
                oaManufacturerAuthorizationQueryWrapper = "asc".equals(oaManufacturerAuthorizationPagination.getSort().toLowerCase()) ? oaManufacturerAuthorizationQueryWrapper.orderByAsc(value) : oaManufacturerAuthorizationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The stack trace is printed and the list falls back to id descending. An unknown
                // field name, a missing @TableField or a null sort never fails the request.
                e.printStackTrace();
                oaManufacturerAuthorizationQueryWrapper.lambda().orderByDesc(OaManufacturerAuthorizationEntity::getId);
            }
        }
        //筛选条件查询数据
        //解决当total为0时要显示数据为空的情况
        if ((total > 0 && AllIdList.size()>0) || total == 0) {
            // total stays 0 in this method, so this branch is always taken and the paged query
            // runs.
            Page<OaManufacturerAuthorizationEntity> page = new Page<>(oaManufacturerAuthorizationPagination.getCurrentPage(), oaManufacturerAuthorizationPagination.getPageSize());
            IPage<OaManufacturerAuthorizationEntity> userIPage = this.page(page, oaManufacturerAuthorizationQueryWrapper);
            // The page's records and its total row count are handed to the pagination object's
            // setData, and whatever setData returns is the method's result.
            return oaManufacturerAuthorizationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaManufacturerAuthorizationEntity> list = new ArrayList<>();
            return oaManufacturerAuthorizationPagination.setData(list, list.size());
        }
    }

    /**
     * Filters and sorts exactly as getList, so a change to the filter or sort logic must be made
     * in both methods to keep them in step. Only the final step depends on dataType.
     */
    @Override
    public List<OaManufacturerAuthorizationEntity> getTypeList(OaManufacturerAuthorizationPagination oaManufacturerAuthorizationPagination,String dataType) {
        String userId = userProvider.get().getUserId();
        //数据范围
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaManufacturerAuthorizationNum = 0;
        QueryWrapper<OaManufacturerAuthorizationEntity> oaManufacturerAuthorizationQueryWrapper = new QueryWrapper<>();
        //系统权限数据处理
        boolean pcPermission = true;
        boolean appPermission = true;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        if(isPc&&pcPermission&& !userProvider.get().getIsAdministrator()) {
            Object oaManufacturerAuthorizationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaManufacturerAuthorizationQueryWrapper,oaManufacturerAuthorizationPagination.getMenuId(),"oa_manufacturer_authorization"));
            if(!ObjectUtil.isEmpty(oaManufacturerAuthorizationObj)){
                oaManufacturerAuthorizationQueryWrapper = (QueryWrapper<OaManufacturerAuthorizationEntity>) oaManufacturerAuthorizationObj;
                oaManufacturerAuthorizationNum++;
            }
        }
        if(!isPc&&appPermission&& !userProvider.get().getIsAdministrator()) {
            Object oaManufacturerAuthorizationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaManufacturerAuthorizationQueryWrapper,oaManufacturerAuthorizationPagination.getMenuId(),"oa_manufacturer_authorization"));
            if(!ObjectUtil.isEmpty(oaManufacturerAuthorizationObj)){
                oaManufacturerAuthorizationQueryWrapper = (QueryWrapper<OaManufacturerAuthorizationEntity>) oaManufacturerAuthorizationObj;
                oaManufacturerAuthorizationNum++;
            }
        }
        //条件筛选字段处理
                //授权开始日期
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getAuthorizationStartDate())){
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationStartDateList = oaManufacturerAuthorizationPagination.getAuthorizationStartDate();
                    Long fir = Long.valueOf(AuthorizationStartDateList.get(0));
                    Long sec = Long.valueOf(AuthorizationStartDateList.get(1));
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getAuthorizationStartDate, new Date(fir)).le(OaManufacturerAuthorizationEntity::getAuthorizationStartDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
                }
                //授权结束日期
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getAuthorizationEndDate())){
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationEndDateList = oaManufacturerAuthorizationPagination.getAuthorizationEndDate();
                    Long fir = Long.valueOf(AuthorizationEndDateList.get(0));
                    Long sec = Long.valueOf(AuthorizationEndDateList.get(1));
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getAuthorizationEndDate, new Date(fir)).le(OaManufacturerAuthorizationEntity::getAuthorizationEndDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
                }
                //创建时间
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getCreatorTime())){
                    oaManufacturerAuthorizationNum++;
                    List<String> CreatorTimeList = oaManufacturerAuthorizationPagination.getCreatorTime();
                    Long fir = Long.valueOf(CreatorTimeList.get(0));
                    Long sec = Long.valueOf(CreatorTimeList.get(1));
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getCreatorTime, new Date(fir)).le(OaManufacturerAuthorizationEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
                }
                //IsOver
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getIsOver()) && oaManufacturerAuthorizationPagination.getIsOver().equals("1")){
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationEndDateList2 = oaManufacturerAuthorizationPagination.getAuthorizationEndDate();
                    Long fir = new Date().getTime();
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .le(OaManufacturerAuthorizationEntity::getAuthorizationEndDate,DateUtil.stringToDate(DateUtil.daFormatYmd(fir)+" 23:59:59"));
                }
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getIsOver()) && oaManufacturerAuthorizationPagination.getIsOver().equals("0")){
                    oaManufacturerAuthorizationNum++;
                    List<String> AuthorizationEndDateList2 = oaManufacturerAuthorizationPagination.getAuthorizationEndDate();
                    Long fir = new Date().getTime();
                    oaManufacturerAuthorizationQueryWrapper.lambda()
                            .ge(OaManufacturerAuthorizationEntity::getAuthorizationEndDate,DateUtil.stringToDate(DateUtil.daFormatYmd(fir)+" 23:59:59"));
                }
                //供应商名称
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getSupplierName())){
                    oaManufacturerAuthorizationNum ++;
                    oaManufacturerAuthorizationQueryWrapper.lambda().like(OaManufacturerAuthorizationEntity::getSupplierName,oaManufacturerAuthorizationPagination.getSupplierName());
                }
                //商机名称
                if(StringUtils.isNotEmpty(oaManufacturerAuthorizationPagination.getOpportunityName())){
                    oaManufacturerAuthorizationNum ++;
                    oaManufacturerAuthorizationQueryWrapper.lambda().like(OaManufacturerAuthorizationEntity::getOpportunityName,oaManufacturerAuthorizationPagination.getOpportunityName());
                }


        //仅查询未删除数据
        oaManufacturerAuthorizationQueryWrapper.lambda().eq(OaManufacturerAuthorizationEntity::getEnabledMark,0);

        if(AllIdList.size()>0) {
            oaManufacturerAuthorizationQueryWrapper.lambda().in(OaManufacturerAuthorizationEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaManufacturerAuthorizationPagination.getSidx())) {
            oaManufacturerAuthorizationQueryWrapper.lambda().orderByDesc(OaManufacturerAuthorizationEntity::getId);
        } else {
            try {
                String sidx = oaManufacturerAuthorizationPagination.getSidx();

                OaManufacturerAuthorizationEntity entity = new OaManufacturerAuthorizationEntity();
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaManufacturerAuthorizationQueryWrapper = "asc".equals(oaManufacturerAuthorizationPagination.getSort().toLowerCase()) ? oaManufacturerAuthorizationQueryWrapper.orderByAsc(value) : oaManufacturerAuthorizationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaManufacturerAuthorizationQueryWrapper.lambda().orderByDesc(OaManufacturerAuthorizationEntity::getId);
            }
        }
        //筛选条件查询数据
        //table列表查询：类别为'0'代表table列表查询
        if("0".equals(dataType)) {
            //解决当total为0时要显示数据为空的情况
            if ((total > 0 && AllIdList.size()>0) || total == 0) {
                Page<OaManufacturerAuthorizationEntity> page = new Page<>(oaManufacturerAuthorizationPagination.getCurrentPage(), oaManufacturerAuthorizationPagination.getPageSize());
                IPage<OaManufacturerAuthorizationEntity> userIPage = this.page(page, oaManufacturerAuthorizationQueryWrapper);
                return oaManufacturerAuthorizationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaManufacturerAuthorizationEntity> list = new ArrayList<>();
                return oaManufacturerAuthorizationPagination.setData(list, list.size());
            }
        } else {//其它类别查询
            // Any dataType other than "0", null included, returns every matching row unpaged, with
            // the same filters and sort order.
            return this.list(oaManufacturerAuthorizationQueryWrapper);
        }
    }

    /**
     * Looks up the row by id only, with no enabledMark filter, so soft-deleted rows are returned
     * too. If no row matches, MyBatis-Plus getOne returns null.
     */
    @Override
    public OaManufacturerAuthorizationEntity getInfo(String id) {
        QueryWrapper<OaManufacturerAuthorizationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaManufacturerAuthorizationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given, so callers must set enabledMark and any other defaults first.
     */
    @Override
    @Transactional
    public void create(OaManufacturerAuthorizationEntity entity) {
        this.save(entity);
    }

    /**
     * The path id overwrites any id already in the entity, and updateById then targets that row.
     * The result is whether the update reported success.
     */
    @Override
    @Transactional
    public boolean update(String id, OaManufacturerAuthorizationEntity entity) {
        entity.setId(id);
        return  this.updateById(entity);
    }

    /**
     * Soft delete: the row stays in the table but is marked with enabledMark 1, the delete time
     * and the current user id. The list queries only return enabledMark 0, so the row drops out of
     * them. A null entity does nothing.
     */
    @Override
    @Transactional
    public void delete(OaManufacturerAuthorizationEntity entity) {
        if (entity != null) {
            entity.setDeleteTime(new Date());
            entity.setDeleteUserId(userProvider.get().getUserId());
            entity.setEnabledMark(1);
            // This is a direct call on this object, so it runs inside delete's own transaction
            // rather than starting a separate one.
            this.update(entity.getId(), entity);
        }
    }

    /**
     * Validates every row, resolving names to ids in place on each VO. It inserts rows only when
     * no row has an error. With three rows and one missing a supplier, nothing is saved and the
     * result shows snum 0, fnum 1, resultType 1.
     */
    @Override
    public OaManufacturerAuthorizationImportReturnVO importData(List<OaManufacturerAuthorizationImportVO> dataList) throws DataException {
        UserInfo userInfo = userProvider.get();
        String organizeId = userInfo.getOrganizeId();
        // Lookup data is loaded once per call and reused for every row, so each row does no
        // repeated list queries.
        List<DictionaryDataEntity> dataEntityList = dictionaryDataService.getDicList("ManufacturerAuthorizationOptions");
        List<CrmProductCategoryEntity> categoryEntities = crmProductCategoryService.list();

        int sum =0;
        int errNum =0;
        // Only reportings with isCancel "0" and a non-null reportingProject are candidates. The
        // null check also keeps the equals call in the per-row filter from failing on a null name.
        QueryWrapper<RkProjectReportingEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkProjectReportingEntity::getIsCancel,"0");
        queryWrapper.lambda().isNotNull(RkProjectReportingEntity::getReportingProject);
        List<RkProjectReportingEntity> opportunityList = rkProjectReportingService.list(queryWrapper);
        List<OaManufacturerAuthorizationImportVO> errorList = CollectionUtil.list(false);
        List<OaManufacturerAuthorizationEntity> successList = CollectionUtil.list(false);
        // Each failed check overwrites errMsg, so errMsg holds only the last error, while
        // errorMsgList collects all of them in check order. The checks are independent, so one row
        // can gather several messages.
        for(OaManufacturerAuthorizationImportVO vo : dataList){
            List<String> errorMsgList = CollectionUtil.list(false);

            if(StringUtils.isEmpty(vo.getOpportunityName())){
                errNum++;
                vo.setErrMsg("商机不能为空");
                errorMsgList.add(vo.getErrMsg());
            }else{
                // Matching is an exact, case-sensitive name comparison. When several reportings
                // share the name, the first one loaded is used.
                List<RkProjectReportingEntity> tempOpportunityList = opportunityList.stream().filter(a->a.getReportingProject().equals(vo.getOpportunityName())).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(tempOpportunityList)){
                    vo.setOpportunityId(tempOpportunityList.get(0).getId());
                }else{
                    errNum++;
                    vo.setErrMsg("商机名称未匹配成功，请确认名称");
                    errorMsgList.add(vo.getErrMsg());
                }
            }
            if(StringUtils.isEmpty(vo.getSupplierName())){
                errNum++;
                vo.setErrMsg("供应商不能为空");
                errorMsgList.add(vo.getErrMsg());
            }else{
                // When several suppliers come back, the first one's id is used.
                List<SupplierEntity> supplierList =supplierService.getInfoByName(vo.getSupplierName());
                if(CollectionUtil.isNotEmpty(supplierList)){
                    vo.setSupplierId(supplierList.get(0).getId());
                }else{
                    errNum++;
                    vo.setErrMsg("供应商库中未查询到，请确认名称");
                    errorMsgList.add(vo.getErrMsg());
                }
            }
            if(ObjectUtil.isEmpty(vo.getAuthorizationStartDate())){
                errNum++;
                vo.setErrMsg("授权开始日期不能为空");
                errorMsgList.add(vo.getErrMsg());
            }else{
                // The end date is always derived from the start date via DateUtil.dateAddDays with
                // 180, replacing any end date supplied in the row.
                vo.setAuthorizationEndDate(DateUtil.dateAddDays(vo.getAuthorizationStartDate(),180));
            }

            if(StringUtils.isEmpty(vo.getProjectName())){
                errNum++;
                vo.setErrMsg("项目名称不能为空");
                errorMsgList.add(vo.getErrMsg());
            }
            // A blank creator name defaults to the importing user. A name that getByRealName
            // cannot resolve is an error.
            if(StringUtils.isEmpty(vo.getCreatorUserName())){
                vo.setCreatorUserId(userInfo.getUserId());
            }else{
                UserEntity u = userService.getByRealName(vo.getCreatorUserName());
                if(ObjectUtil.isNotEmpty(u)){
                    vo.setCreatorUserId(u.getId());
                }else{
                    errNum++;
                    vo.setErrMsg("创建人未匹配");
                    errorMsgList.add(vo.getErrMsg());
                }
            }
            // Producer is optional. It is only an error when a name is given and cannot be
            // resolved.
            if(StringUtils.isNotEmpty(vo.getProducerName())){
                UserEntity u = userService.getByRealName(vo.getProducerName());
                if(ObjectUtil.isNotEmpty(u)){
                    vo.setProducer(u.getId());
                }else{
                    errNum++;
                    vo.setErrMsg("制作人未匹配");
                    errorMsgList.add(vo.getErrMsg());
                }
            }
            if(ObjectUtil.isEmpty(vo.getCreatorTime())){
                vo.setCreatorTime(new Date());
            }
            // Rows without a form code get one from the bill-number generator even when the row,
            // or another row, later fails validation.
            if(ObjectUtil.isEmpty(vo.getFormCode())){
                vo.setFormCode(baseDataUtil.getBillNumber("OaManufacturerAuthorization",false));
            }
            if(StringUtils.isNotEmpty(vo.getIsSendName())){
                // Only the exact text "是" gives "1"; any other non-empty value gives "0". A blank
                // name leaves isSend as imported.
                vo.setIsSend(StrUtil.equals(vo.getIsSendName(),"是") ? "1" : "0");
            }
            // The status name is matched against the dictionary's fullName and stored as its
            // enCode. An unmatched name is not an error; the status just stays unset.
            if(StringUtils.isNotEmpty(vo.getAuthorizationStatueName())){
                List<DictionaryDataEntity> tempData =dataEntityList.stream().filter(a->a.getFullName().equals(vo.getAuthorizationStatueName())).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(tempData)){
                    vo.setAuthorizationStatue(tempData.get(0).getEnCode());
                }
            }
            if(StringUtils.isNotEmpty(vo.getProductName())){
                // Product names are separated by ";". String.split drops trailing empty pieces, so
                // "A;B;" yields A and B, but "A;;B" yields an empty name that must match a
                // category or be reported.
                List<String> nameList = Arrays.asList(vo.getProductName().split(";"));
                List<String> idsList = new ArrayList<>();
                List<String> unmatchedNameList = new ArrayList<>();
                for(String name : nameList){
                    List<CrmProductCategoryEntity> temp =categoryEntities.stream().filter(a->a.getName().equals(name)).collect(Collectors.toList());
                    if(CollectionUtil.isNotEmpty(temp)){
                        // A name shared by several categories is narrowed to those whose parentId
                        // is the user's organization. That can add several ids or none, and adding
                        // none is not reported as an error.
                        if(temp.size()>1){
                            List<CrmProductCategoryEntity> temp_c = temp.stream().filter(a->a.getParentId().equals(organizeId)).collect(Collectors.toList());
                            idsList.addAll(temp_c.stream().map(CrmProductCategoryEntity::getId).collect(Collectors.toList()));
                        }else{
                            idsList.addAll(temp.stream().map(CrmProductCategoryEntity::getId).collect(Collectors.toList()));
                        }
                    }else{
                        unmatchedNameList.add(name);
                    }
                }
                // For "A;B" where only A matches, the row fails with the message listing B. All
                // unmatched names are listed, joined by commas.
                if(CollectionUtil.isNotEmpty(unmatchedNameList)){
                    errNum++;
                    vo.setErrMsg("以下产品未匹配成功："+unmatchedNameList.stream().collect(Collectors.joining(",")));
                    errorMsgList.add(vo.getErrMsg());
                }else{
                    // productId is stored as a JSON array of category ids, and only when every
                    // name matched.
                    vo.setProductId(JsonUtil.getListToJsonArray(idsList).toJSONString());
                }
            }
            vo.setErrMsgList(errorMsgList);
            // A row counts as failed whenever errMsg is non-empty after the checks.
            if (StrUtil.isNotEmpty(vo.getErrMsg())) {
                errorList.add(vo);
            }
        }
        // All-or-nothing: one failed row means nothing is saved and successList stays empty.
        if (CollectionUtil.isEmpty(errorList)) {
            // Entities are produced by a JSON round-trip of the VOs, so the ids and derived values
            // set on them during validation carry over by matching property names.
            successList = JsonUtil.getJsonToList(dataList, OaManufacturerAuthorizationEntity.class);
            for (OaManufacturerAuthorizationEntity e : successList) {
                e.setEnabledMark(0);
                e.setCompanyId(organizeId);
                e.setImportFlag("import");
            }
            this.saveBatch(successList);
        }
        OaManufacturerAuthorizationImportReturnVO vo = new OaManufacturerAuthorizationImportReturnVO();
        // snum is the number of rows saved, which is 0 whenever fnum is above 0. resultType 1
        // signals failures, and a JSON copy of the failed rows is returned with their messages.
        vo.setSnum(successList.size());
        vo.setFnum(errorList.size());
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, OaManufacturerAuthorizationImportVO.class));
        } else {
            vo.setResultType(0);
        }
        return vo;
    }

    /**
     * Returns a map with "dataRow", holding each import row as a property map, and "columns",
     * holding five column descriptors. A null input gives two empty lists.
     */
    @Override
    public Map<String, Object> importPreview(List<OaManufacturerAuthorizationImportVO> fileImportList) {
        List<Map<String, Object>> dataRow = new ArrayList();
        List<Map<String, Object>> columns = new ArrayList();
        if (fileImportList != null) {
            String msg = "";
            for (int i = 0; i < fileImportList.size(); i++) {
                // 数据
                Map<String, Object> dataRowMap = new HashMap<>();
                OaManufacturerAuthorizationImportVO model = fileImportList.get(i);
                // The VO is converted to a map through JSON, so the map keys are the VO's
                // serialized property names.
                dataRowMap = JsonUtil.getJsonToBean(model, Map.class);
                dataRow.add(dataRowMap);
            }
            // 字段
            for (int i = 1; i < 6; i++) {
                // Five descriptors are built, numbered 1 to 5 to match getColumns' 1-based
                // numbering. Only Caption and ColumnName vary per column; every other property is
                // a constant.
                Map<String, Object> columnsMap = new HashMap<>();
                columnsMap.put("AllowDBNull", true);
                columnsMap.put("AutoIncrement", false);
                columnsMap.put("AutoIncrementSeed", 0);
                columnsMap.put("AutoIncrementStep", 1);
                // getColumns reads the fields of the import VO, so Caption and ColumnName both
                // name the i-th VO field.
                columnsMap.put("Caption", getColumns(new OaManufacturerAuthorizationImportVO(), i));
                columnsMap.put("ColumnMapping", 1);
                columnsMap.put("ColumnName", getColumns(new OaManufacturerAuthorizationImportVO(), i));
                columnsMap.put("Container", null);
                columnsMap.put("DataType", "System.String, mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
                columnsMap.put("DateTimeMode", 3);
                columnsMap.put("DefaultValue", null);
                columnsMap.put("DesignMode", false);
                columnsMap.put("Expression", "");
                columnsMap.put("ExtendedProperties", "");
                columnsMap.put("MaxLength", -1);
                columnsMap.put("Namespace", "");
                columnsMap.put("Ordinal", 0);
                columnsMap.put("Prefix", "");
                columnsMap.put("ReadOnly", false);
                columnsMap.put("Site", null);
                // Each descriptor's "Table" entry references the whole input list.
                columnsMap.put("Table", fileImportList);
                columnsMap.put("Unique", false);
                columns.add(columnsMap);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);
        return map;
    }

    /**
     * 获取字段名称
     *
     * @param o   对象
     * @param key 下标
     * @return 字段名称
     */
    private String getColumns(Object o, Integer key) {
        // Field names come from ReflectionUtil.getDeclaredFieldsInfo2. If it throws
        // NoSuchFieldException, the trace is printed and the empty map makes the method return
        // null.
        Map<String, String> declaredFieldsInfo = MapUtil.newHashMap();
        try {
            declaredFieldsInfo = ReflectionUtil.getDeclaredFieldsInfo2(o, MapUtil.newHashMap());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        Map<Integer, String> map = new HashMap<>();
        int i = 1;
        // Names are numbered from 1 in the iteration order of the returned map, so column
        // numbering is only as stable as that map's key order.
        for (String s : declaredFieldsInfo.keySet()) {
            map.put(i, s);
            i++;
        }
        // A key beyond the number of fields, or below 1, returns null.
        return map.get(key);
    }

    /**
     * Converts the workflow form data to an entity, sets the given enabled mark and id, and
     * updates that row.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws DataException {
        OaManufacturerAuthorizationEntity subEntity=JsonUtil.getJsonToBean(model.getFormData(),OaManufacturerAuthorizationEntity.class);
        subEntity.setEnabledMark(enableMark);
        subEntity.setId(id);
        // Every non-null property carried in the form data is written along with the mark, not
        // only enabledMark.
        return updateById(subEntity);
    }

    }
