/*
 * Reads office-supply application detail rows for list pages, a per-company summary and an import
 * preview, on top of the MyBatis-Plus ServiceImpl base. The two list methods build one condition
 * wrapper for the parent application table and one for the detail table. Parent conditions (data
 * permission, apply type) are run first against the parent service and turned into a parentId IN
 * filter on the detail query. Sorting and paging are then applied to the detail query. The summary
 * method limits details to the current user's company's parents and groups them by office item and
 * warehouse type. The import preview fills category and user ids from names and returns rows plus
 * column descriptors built from getColumns.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.mapper.OaOfficeSuppliesApplicationDetailMapper;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailImportVo;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationPagination;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationDetailService;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationService;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.model.user.vo.UserInfoVO;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Detail rows are read through this class's own mapper via page, list and super.list; parent rows
 * are only read through the injected parent service.
 */
@Service
public class OaOfficeSuppliesApplicationDetailServiceImpl extends ServiceImpl<OaOfficeSuppliesApplicationDetailMapper, OaOfficeSuppliesApplicationDetailEntity> implements OaOfficeSuppliesApplicationDetailService {
    /**
     * Supplies the current user's id, administrator flag and organize id.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a wrapper, menu id and table name into a data-permission condition, or an empty result
     * when nothing is permitted.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Resolves users by real name and loads their organization tree during import.
     */
    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;
    /**
     * Parent-table access; the parent ids it returns become the parentId filter on detail queries.
     */
    @Autowired
    private OaOfficeSuppliesApplicationService oaOfficeSuppliesApplicationService;
    /**
     * Gives the category list that imported rows are matched against to set officeId.
     */
    @Autowired
    private OaOfficeSuppliesCategoryService oaOfficeSuppliesCategoryService;

    @Override
    public List<OaOfficeSuppliesApplicationDetailEntity> getDetailList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;


        // Counts conditions placed on the parent wrapper. The parent table is queried only when
        // this is above zero, so with no parent condition the detail query gets no parentId filter
        // at all.
        int oaOfficeSuppliesApplicationNum = 0;
        // Built with the raw constructor; the permission step below may replace it with the
        // wrapper it returns.
        QueryWrapper<OaOfficeSuppliesApplicationEntity> oaOfficeSuppliesApplicationQueryWrapper = new QueryWrapper();

        int oaOfficeSuppliesApplicationDetailNum = 0;
        // Conditions added through lambda() land in this same wrapper, because MyBatis-Plus's
        // QueryWrapper.lambda() shares its condition state, which is why the lambda calls below
        // are not reassigned.
        QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> oaOfficeSuppliesApplicationDetailQueryWrapper = new QueryWrapper();

        // With these flags, non-admin requests, PC or app, get the menu's data-permission condition.
        boolean pcPermission = true;
        boolean appPermission = true;
        // Any header value other than pc takes the app branch; both branches do the same work and
        // differ only in which flag gates them.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc) {
            if (pcPermission) {
                // Administrators skip the data-permission step, so their parent wrapper stays
                // empty unless applyType is given.
                if (!userProvider.get().getIsAdministrator()) {
                    // getCondition receives the current parent wrapper with the menu id and table
                    // name. An empty result means nothing is permitted, and the method returns an
                    // empty list at once, without paging or setData.
                    Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper,
                            oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
                    if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                        return new ArrayList<>();
                    } else {
                        // The returned object replaces the wrapper, and raising the counter forces
                        // the parent lookup below even when no applyType is sent.
                        oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
                        oaOfficeSuppliesApplicationNum++;
                    }
                }
            }

        }
        if (!isPc) {
            if (appPermission) {
                if (!userProvider.get().getIsAdministrator()) {
                    Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper,
                            oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
                    if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                        return new ArrayList<>();
                    } else {
                        oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
                        oaOfficeSuppliesApplicationNum++;
                    }
                }
            }

        }
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyYear())) {//申请年度
            oaOfficeSuppliesApplicationDetailNum++;
            // like matches applyYear as a substring, so 202 matches both 2023 and 2024, while
            // quarter below needs an exact match.
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().like(OaOfficeSuppliesApplicationDetailEntity::getApplyYear, oaOfficeSuppliesApplicationPagination.getApplyYear());
        }
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyQuarter())) {//申请季度
            oaOfficeSuppliesApplicationDetailNum++;
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getApplyQuarter, oaOfficeSuppliesApplicationPagination.getApplyQuarter());
        }
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyType())) {//申请类型
            oaOfficeSuppliesApplicationNum++;
            // applyType lives on the parent row, so it narrows details only through the parent-id
            // step below.
            oaOfficeSuppliesApplicationQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationEntity::getApplyType, oaOfficeSuppliesApplicationPagination.getApplyType());
        }


        if (oaOfficeSuppliesApplicationNum > 0) {
            // Example: if parents a and b match the parent conditions, the detail query gains
            // parent_id IN (a, b).
            List<OaOfficeSuppliesApplicationEntity> applyList = oaOfficeSuppliesApplicationService.list(oaOfficeSuppliesApplicationQueryWrapper);
            List<String> ids = applyList.stream().map(OaOfficeSuppliesApplicationEntity::getId).collect(Collectors.toList());
            if (ids.isEmpty()) {
                // With no matching parents, this always-false clause keeps the detail result
                // empty; without it no parent filter would be added and details of every parent
                // would match.
                oaOfficeSuppliesApplicationDetailQueryWrapper.apply("1 = 0");
            } else {
                oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().in(OaOfficeSuppliesApplicationDetailEntity::getParentId, ids);
            }
        }

        //查询子表
        if (AllIdList.size() > 0) {
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().in(OaOfficeSuppliesApplicationDetailEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaOfficeSuppliesApplicationPagination.getSidx())) {
            //默认排序
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationDetailEntity::getApplyTime);
        } else {
            try {
                // sidx must be a declared field name of the parent entity class. An unknown name is
                // caught below and falls back to the default order.
                String sidx = oaOfficeSuppliesApplicationPagination.getSidx();
                OaOfficeSuppliesApplicationEntity oaOfficeSuppliesApplicationEntity = new OaOfficeSuppliesApplicationEntity();
                // getDeclaredField looks only at fields declared on that class itself, not
                // inherited ones, so a name found only on a superclass takes the fallback path.
                Field declaredField = oaOfficeSuppliesApplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field with @TableField gives the column name put into ORDER BY on the detail
                // query. A field without it falls back to the default order too.
                String value = declaredField.getAnnotation(TableField.class).value();

                // Sort is compared case-insensitively, and anything other than "asc" sorts
                // descending. A null sort falls back to the default order.
                oaOfficeSuppliesApplicationDetailQueryWrapper = "asc".equals(oaOfficeSuppliesApplicationPagination.getSort().toLowerCase()) ?
                        oaOfficeSuppliesApplicationDetailQueryWrapper.orderByAsc(value) : oaOfficeSuppliesApplicationDetailQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The stack trace goes to standard error and the query goes on with the
                // newest-applyTime-first order.
                e.printStackTrace();
                oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationDetailEntity::getApplyTime);
            }
        }

        if ((total > 0 && AllIdList.size() > 0) || (total == 0)) {
            // currentPage and pageSize go straight into the MyBatis-Plus Page. Example: page 2
            // with size 10 asks for matching rows 11 to 20, ordered as set above.
            Page<OaOfficeSuppliesApplicationDetailEntity> page = new Page<>(oaOfficeSuppliesApplicationPagination.getCurrentPage(), oaOfficeSuppliesApplicationPagination.getPageSize());
            IPage<OaOfficeSuppliesApplicationDetailEntity> userIPage = this.page(page, oaOfficeSuppliesApplicationDetailQueryWrapper);
            // setData gets the page's records and the overall matching count rather than the page
            // size, and its result is what callers receive.
            return oaOfficeSuppliesApplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaOfficeSuppliesApplicationDetailEntity> list = new ArrayList<>();
            return oaOfficeSuppliesApplicationPagination.setData(list, list.size());
        }
    }

    /**
     * Same filtering and sorting as getDetailList, but both permission flags are false here, so no
     * permission condition is applied and applyType is the only parent filter. dataType then picks
     * paged output through setData or the whole matching list.
     */
    @Override
    public List<OaOfficeSuppliesApplicationDetailEntity> getDetailTypeList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;


        int oaOfficeSuppliesApplicationNum = 0;
        QueryWrapper<OaOfficeSuppliesApplicationEntity> oaOfficeSuppliesApplicationQueryWrapper = new QueryWrapper();

        int oaOfficeSuppliesApplicationDetailNum = 0;
        QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> oaOfficeSuppliesApplicationDetailQueryWrapper = new QueryWrapper();

        // With both flags false, the two permission blocks below are skipped; when enabled, each
        // would also take a second condition for the detail table.
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc) {
            if (pcPermission) {
                if (!userProvider.get().getIsAdministrator()) {
                    Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper,
                            oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
                    if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                        return new ArrayList<>();
                    } else {
                        oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
                        oaOfficeSuppliesApplicationNum++;
                    }
                    // The detail table gets its own condition under the same menu; an empty result
                    // for either table ends the call with an empty list.
                    Object oaOfficeSuppliesApplicationDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationDetailQueryWrapper,
                            oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application_detail"));
                    if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationDetailObj)) {
                        return new ArrayList<>();
                    } else {
                        oaOfficeSuppliesApplicationDetailQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationDetailEntity>) oaOfficeSuppliesApplicationDetailObj;
                        oaOfficeSuppliesApplicationDetailNum++;
                    }
                }
            }

        }
        if (!isPc) {
            if (appPermission) {
                if (!userProvider.get().getIsAdministrator()) {
                    Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper,
                            oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
                    if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                        return new ArrayList<>();
                    } else {
                        oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
                        oaOfficeSuppliesApplicationNum++;
                    }
                    Object oaOfficeSuppliesApplicationDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationDetailQueryWrapper,
                            oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application_detail"));
                    if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationDetailObj)) {
                        return new ArrayList<>();
                    } else {
                        oaOfficeSuppliesApplicationDetailQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationDetailEntity>) oaOfficeSuppliesApplicationDetailObj;
                        oaOfficeSuppliesApplicationDetailNum++;
                    }
                }
            }

        }
        // Year, quarter and type filters behave as in getDetailList: substring year, exact
        // quarter, and type applied to the parent wrapper.
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyYear())) {//申请年度
            oaOfficeSuppliesApplicationDetailNum++;
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().like(OaOfficeSuppliesApplicationDetailEntity::getApplyYear, oaOfficeSuppliesApplicationPagination.getApplyYear());
        }
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyQuarter())) {//申请季度
            oaOfficeSuppliesApplicationDetailNum++;
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getApplyQuarter, oaOfficeSuppliesApplicationPagination.getApplyQuarter());
        }
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyType())) {//申请类型
            oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationEntity::getApplyType, oaOfficeSuppliesApplicationPagination.getApplyType());
        }


        if (oaOfficeSuppliesApplicationNum > 0) {
            List<OaOfficeSuppliesApplicationEntity> applyList = oaOfficeSuppliesApplicationService.list(oaOfficeSuppliesApplicationQueryWrapper);
            List<String> ids = applyList.stream().map(OaOfficeSuppliesApplicationEntity::getId).collect(Collectors.toList());
            if (ids.isEmpty()) {
                // No matching parents means no detail rows, in both the paged and unpaged outputs.
                oaOfficeSuppliesApplicationDetailQueryWrapper.apply("1 = 0");
            } else {
                oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().in(OaOfficeSuppliesApplicationDetailEntity::getParentId, ids);
            }
        }

        //查询子表
        if (AllIdList.size() > 0) {
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().in(OaOfficeSuppliesApplicationDetailEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaOfficeSuppliesApplicationPagination.getSidx())) {
            //默认排序
            oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationDetailEntity::getApplyTime);
        } else {
            try {
                String sidx = oaOfficeSuppliesApplicationPagination.getSidx();
                OaOfficeSuppliesApplicationEntity oaOfficeSuppliesApplicationEntity = new OaOfficeSuppliesApplicationEntity();
                // The sort column is found as in getDetailList: a field declared on the parent
                // entity, its TableField column, and the default order on any lookup failure.
                Field declaredField = oaOfficeSuppliesApplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();

                oaOfficeSuppliesApplicationDetailQueryWrapper = "asc".equals(oaOfficeSuppliesApplicationPagination.getSort().toLowerCase()) ?
                        oaOfficeSuppliesApplicationDetailQueryWrapper.orderByAsc(value) : oaOfficeSuppliesApplicationDetailQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeSuppliesApplicationDetailQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationDetailEntity::getApplyTime);
            }
        }

        // Only the string 0 gives paged output; any other value, null included, returns every
        // matching row, sorted but without a limit.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || (total == 0)) {
                Page<OaOfficeSuppliesApplicationDetailEntity> page = new Page<>(oaOfficeSuppliesApplicationPagination.getCurrentPage(), oaOfficeSuppliesApplicationPagination.getPageSize());
                IPage<OaOfficeSuppliesApplicationDetailEntity> userIPage = this.page(page, oaOfficeSuppliesApplicationDetailQueryWrapper);
                return oaOfficeSuppliesApplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaOfficeSuppliesApplicationDetailEntity> list = new ArrayList<>();
                return oaOfficeSuppliesApplicationPagination.setData(list, list.size());
            }
        } else {
            // This path skips the count query and setData.
            return this.list(oaOfficeSuppliesApplicationDetailQueryWrapper);
        }
    }

    @Override
    public List<OaOfficeSuppliesApplicationDetailEntity> getDetailGroupList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination) {
        // The current user's organize id is compared with the parent's companyId below, so the
        // summary covers only that company.
        String organize = userProvider.get().getOrganizeId();
        QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> queryWrapper = new QueryWrapper<>();
        // Snake-case columns are aliased to entity property names so each group maps back onto a
        // detail entity; only officeId, warehouseType and applyCount are filled. Example: rows (X,
        // 1, 3) and (X, 1, 5) come back as one row with applyCount 8.
        queryWrapper.select("office_id officeId,warehouse_type warehouseType,sum(apply_count) applyCount");
        // Unlike getDetailList, year is an exact match here, and quarter and enable mark are exact
        // too.
        queryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getApplyYear, oaOfficeSuppliesApplicationPagination.getApplyYear());
        queryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getApplyQuarter, oaOfficeSuppliesApplicationPagination.getApplyQuarter());
        queryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getEnableMark, oaOfficeSuppliesApplicationPagination.getEnableMark());
        QueryWrapper<OaOfficeSuppliesApplicationEntity> queryWrapperParent = new QueryWrapper<>();
        queryWrapperParent.lambda().eq(OaOfficeSuppliesApplicationEntity::getCompanyId, organize);
        List<OaOfficeSuppliesApplicationEntity> parentList = oaOfficeSuppliesApplicationService.list(queryWrapperParent);
        // If the company has no parent rows, it has nothing to sum.
        if (CollectionUtil.isEmpty(parentList)) {
            return new ArrayList<>();
        }
        List<String> ids = parentList.stream().map(OaOfficeSuppliesApplicationEntity::getId).collect(Collectors.toList());
        // Details are limited to parents of the user's company, found in the parent query just
        // above.
        queryWrapper.lambda().in(OaOfficeSuppliesApplicationDetailEntity::getParentId, ids);
        // The grouping columns are the same two non-aggregate columns named in the select, which
        // SQL GROUP BY needs for the sum to be per pair.
        queryWrapper.lambda().groupBy(OaOfficeSuppliesApplicationDetailEntity::getOfficeId,// officeId
                OaOfficeSuppliesApplicationDetailEntity::getWarehouseType// warehouseType
        );
        // Runs the grouped query on this service's own mapper; each returned entity is one
        // office-and-warehouse group.
        return super.list(queryWrapper);
    }

    /**
     * Builds an import preview map with "dataRow" (one map per imported row) and "columns" (one
     * descriptor per column). Lookups only fill ids. Rows with no match keep their ids unset
     * and are still returned.
     */
    @Override
    public Map<String, Object> importPreview(List<OaOfficeSuppliesApplicationDetailImportVo> fileImportList) throws DataException {
        List<Map<String, Object>> dataRow = new ArrayList<>();
        List<Map<String, Object>> columns = new ArrayList<>();
        // All categories are loaded once and matched in memory for every row, not queried per row.
        List<OaOfficeSuppliesCategoryEntity> categoryEntityList = oaOfficeSuppliesCategoryService.list();
        for (int i = 0; i < fileImportList.size(); i++) {
            Map<String, Object> dataRowMap = new HashMap<>();
            OaOfficeSuppliesApplicationDetailImportVo oaOfficeSuppliesApplicationDetailModel = fileImportList.get(i);

            // A category matches only when name, unit and specifications are all equal. With
            // several matches the first in list order wins; with none, officeId is left as
            // imported.
            List<OaOfficeSuppliesCategoryEntity> matchList = categoryEntityList.stream().filter(category -> category.getOfficeName().equals(oaOfficeSuppliesApplicationDetailModel.getOfficeName())
                    && category.getOfficeUnit().equals(oaOfficeSuppliesApplicationDetailModel.getOfficeUnit())
                    && category.getOfficeSpecifications().equals(oaOfficeSuppliesApplicationDetailModel.getOfficeSpecifications())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(matchList)) {
                OaOfficeSuppliesCategoryEntity matchOne = matchList.get(0);
                oaOfficeSuppliesApplicationDetailModel.setOfficeId(matchOne.getId());
            }
            // The lookup is by real name; if no user comes back, useUserId and useDeptId keep
            // their imported values.
            UserEntity useUser = userService.getByRealName(oaOfficeSuppliesApplicationDetailModel.getUseUserName());
            if (useUser != null) {
                oaOfficeSuppliesApplicationDetailModel.setUseUserId(useUser.getId());
                // The detail load supplies the organization tree used to fill useDeptId.
                UserInfoVO userInfo = userService.getInfoDetail(useUser.getId());
                if (userInfo != null) {
                    List<LinkedList<String>> organizeIdTree = userInfo.getOrganizeIdTree();
                    if (CollectionUtil.isNotEmpty(organizeIdTree)) {
                        // Only the first organization path is used, stored as a JSON array string
                        // of its ids in path order.
                        LinkedList<String> organizeIdPath = organizeIdTree.get(0);
                        if (organizeIdPath != null) {
                            oaOfficeSuppliesApplicationDetailModel.setUseDeptId(JsonUtil.getListToJsonArray(organizeIdPath).toJSONString());
                        }
                    }
                }
            }
            // The row becomes a map through a JSON round trip, so its keys are the import object's
            // serialized property names, ids set above included.
            dataRowMap = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationDetailModel, Map.class);
            dataRow.add(dataRowMap);
        }

        // Positions run over the captions that getColumns has, 1 to 10, one column each.
        for (int i = 1; getColumns(i) != null; i++) {
            Map<String, Object> columnsMap = new HashMap<>();

            // Keys and fixed values are the same in every descriptor; only Caption and ColumnName
            // change, both set to that position's caption.
            columnsMap.put("AllowDBNull", true);
            columnsMap.put("AutoIncrement", false);
            columnsMap.put("AutoIncrementSeed", 0);
            columnsMap.put("AutoIncrementStep", 1);
            columnsMap.put("Caption", getColumns(i));
            columnsMap.put("ColumnMapping", 1);
            columnsMap.put("ColumnName", getColumns(i));
            columnsMap.put("Container", null);
            // A fixed type string shared by all columns, so every column is described the same
            // way.
            columnsMap.put("DataType", "System.String, mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
            columnsMap.put("DateTimeMode", 3);
            columnsMap.put("DefaultValue", null);
            columnsMap.put("DesignMode", false);
            columnsMap.put("Expression", "");
            columnsMap.put("ExtendedProperties", "");
            columnsMap.put("MaxLength", -1);
            columnsMap.put("Namespace", "");
            // Ordinal is 0 for every column, so column position is carried only by list order.
            columnsMap.put("Ordinal", 0);
            columnsMap.put("Prefix", "");
            columnsMap.put("ReadOnly", false);
            columnsMap.put("Site", null);
            // Every descriptor holds the whole import list.
            columnsMap.put("Table", fileImportList);
            // The descriptor is added in caption order, so the first entry is caption 1 and the
            // last caption 10.
            columnsMap.put("Unique", false);

            columns.add(columnsMap);
        }

        // The result holds exactly two keys, rows first built above and the column list.
        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);
        return map;
    }


    /**
     * Maps positions 1 to 10 to fixed column captions and returns null for any other key,
     * including null, which is what ends the descriptor loop. The map is rebuilt on every call,
     * and the loop calls this three times per column plus once more for position 11.
     */
    private String getColumns(Integer key) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "名称");
        map.put(2, "规格");
        map.put(3, "计量单位");
        map.put(4, "详细描述");
        map.put(5, "申请数量");
        map.put(6, "单价");
        map.put(7, "总价");
        map.put(8, "使用人");
        map.put(9, "链接");
        map.put(10, "备注");
        return map.get(key);
    }
}
