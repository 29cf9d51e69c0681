/*
 * Serves purchase-detail rows through MyBatis-Plus, inheriting paging, listing and single-row
 * operations from ServiceImpl. getList and getTypeList follow the same path: they read the current
 * user and the request's origin header, optionally swap in a permission-scoped wrapper from
 * AuthorizeService, add one condition per non-empty filter on the pagination object, apply a sort,
 * then page the query. The records and total go back through the pagination object's setData,
 * whose return value is the method's result. getTypeList adds a dataType switch, where "0" pages
 * and any other value returns every matching row. getInfo, create, update and delete are thin
 * wrappers over the inherited single-row calls.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.mapper.OaBuyDetailMapper;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailPagination;
import com.zenrelix.oa.service.OaBuyDetailService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购明细
 */
@Service
public class OaBuyDetailServiceImpl extends ServiceImpl<OaBuyDetailMapper, OaBuyDetailEntity> implements OaBuyDetailService {
    /**
     * Supplies the current user, whose administrator flag decides whether data-permission
     * conditions are requested.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Builds permission-scoped query wrappers for a menu and the "oaBuyDetail" data key.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds a filtered, sorted query from the pagination object and returns one page of matches,
     * writing the page's records and the overall match count back into that same object.
     */
    @Override
    public List<OaBuyDetailEntity> getList(OaBuyDetailPagination oaBuyDetailPagination) {
        String userId = userProvider.get().getUserId();
        // When non-empty, this list restricts the query to these ids, and together with total it
        // decides at the end whether the page query runs.
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaBuyDetailNum = 0;
        // Every filter and sort below is added to this one wrapper, so they combine with AND in
        // the order they are added.
        QueryWrapper<OaBuyDetailEntity> oaBuyDetailQueryWrapper = new QueryWrapper<>();

        //拼接查询条件
        boolean pcPermission = false;
        // These flags gate the permission lookups below: pcPermission for PC-origin requests,
        // appPermission for all others.
        boolean appPermission = false;
        //数据权限查询
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // Administrators skip the permission lookup and see all rows. For anyone else, the service
        // either returns a wrapper carrying their data scope or an empty value, and empty means no
        // visible rows, so an empty list is returned at once without calling setData.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaBuyDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaBuyDetailQueryWrapper, oaBuyDetailPagination.getMenuId(),"oaBuyDetail"));
            if (ObjectUtil.isEmpty(oaBuyDetailObj)) return new ArrayList<>();
            // The returned wrapper replaces the local one, so the search filters added later are
            // ANDed onto the permission conditions instead of being lost.
            oaBuyDetailQueryWrapper = (QueryWrapper<OaBuyDetailEntity>) oaBuyDetailObj;
            oaBuyDetailNum++;
        }
        // This is the same lookup as the PC branch, taken when the origin header is anything other
        // than "pc". Because isPc is one boolean, at most one of the two branches can run for a
        // request.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaBuyDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaBuyDetailQueryWrapper, oaBuyDetailPagination.getMenuId(),"oaBuyDetail"));
            if (ObjectUtil.isEmpty(oaBuyDetailObj)) return new ArrayList<>();
            oaBuyDetailQueryWrapper = (QueryWrapper<OaBuyDetailEntity>) oaBuyDetailObj;
            oaBuyDetailNum++;

        }
        // Each filter below is added only when its value is non-empty, so a blank field in the
        // search form leaves that column unconstrained. The like calls match substrings, for
        // example "desk" matches "standing desk".
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getDescription())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getDescription, oaBuyDetailPagination.getDescription());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getParentId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getParentId, oaBuyDetailPagination.getParentId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetId, oaBuyDetailPagination.getBudgetId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyName())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyName, oaBuyDetailPagination.getBuyName());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyBrand())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyBrand, oaBuyDetailPagination.getBuyBrand());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getMaterialCode())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getMaterialCode, oaBuyDetailPagination.getMaterialCode());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getMaterialId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getMaterialId, oaBuyDetailPagination.getMaterialId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyCount())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyCount, oaBuyDetailPagination.getBuyCount());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyPrice())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyPrice, oaBuyDetailPagination.getBuyPrice());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContacts())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContacts, oaBuyDetailPagination.getContacts());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContactsTel())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContactsTel, oaBuyDetailPagination.getContactsTel());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierName())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getSupplierName, oaBuyDetailPagination.getSupplierName());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierContacts())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getSupplierContacts, oaBuyDetailPagination.getSupplierContacts());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierTel())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getSupplierTel, oaBuyDetailPagination.getSupplierTel());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getTaxRate())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getTaxRate, oaBuyDetailPagination.getTaxRate());
        }
        // Buyer uses eq instead of like, so it must match the stored value exactly; the same
        // applies to the asset level, asset flags, budget flags and both budget types below.
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyer())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getBuyer, oaBuyDetailPagination.getBuyer());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsRemarks())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAssetsRemarks, oaBuyDetailPagination.getAssetsRemarks());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsLevel())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAssetsLevel, oaBuyDetailPagination.getAssetsLevel());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsHave())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAssetsHave, oaBuyDetailPagination.getAssetsHave());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContractId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContractId, oaBuyDetailPagination.getContractId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsExceed())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAssetsExceed, oaBuyDetailPagination.getAssetsExceed());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContractState())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContractState, oaBuyDetailPagination.getContractState());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetHave())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getBudgetHave, oaBuyDetailPagination.getBudgetHave());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetDescription())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetDescription, oaBuyDetailPagination.getBudgetDescription());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetMount())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetMount, oaBuyDetailPagination.getBudgetMount());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetSupplier())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetSupplier, oaBuyDetailPagination.getBudgetSupplier());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetType())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getBudgetType, oaBuyDetailPagination.getBudgetType());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetMount())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAddBudgetMount, oaBuyDetailPagination.getAddBudgetMount());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetDescription())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAddBudgetDescription, oaBuyDetailPagination.getAddBudgetDescription());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetSupplier())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAddBudgetSupplier, oaBuyDetailPagination.getAddBudgetSupplier());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetType())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAddBudgetType, oaBuyDetailPagination.getAddBudgetType());
        }

        // The enabled-mark filter uses in, so a row passes if its mark equals any of the supplied
        // values. This filter exists only in getList, not in getTypeList.
        if (ObjectUtil.isNotEmpty(oaBuyDetailPagination.getEnabledMark())){
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().in(OaBuyDetailEntity::getEnabledMark,oaBuyDetailPagination.getEnabledMark());
        }

        // Restricts results to the collected ids; when the list is empty no id condition is added.
        if (AllIdList.size() > 0) {
            oaBuyDetailQueryWrapper.lambda().in(OaBuyDetailEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaBuyDetailPagination.getSidx())) {
            // With no sort key given, the newest ids come first, which keeps page boundaries
            // stable between requests.
            oaBuyDetailQueryWrapper.lambda().orderByDesc(OaBuyDetailEntity::getId);
        } else {
            // The sort key is mapped to a database column through the @TableField value on the
            // matching entity field, so only annotated fields can be sorted on.
            try {
                String sidx = oaBuyDetailPagination.getSidx();
                OaBuyDetailEntity oaBuyDetailEntity = new OaBuyDetailEntity();
                // The sort key must be the exact name of a field declared on OaBuyDetailEntity. An
                // unknown name is caught below, and the query then falls back to the default
                // descending id order.
                Field declaredField = oaBuyDetailEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // getAnnotation returns null for a field without @TableField, and calling value()
                // on it throws NullPointerException. The catch below handles that the same way as
                // an unknown field.
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort direction is lowercased before comparison, so "ASC" and "asc" both sort
                // ascending, and any other value, such as "desc" or "x", sorts descending. A null
                // sort direction throws NullPointerException and falls back to id order.
                oaBuyDetailQueryWrapper = "asc".equals(oaBuyDetailPagination.getSort().toLowerCase()) ?oaBuyDetailQueryWrapper.orderByAsc(value) :  oaBuyDetailQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // This fallback adds the default descending-id order to whatever is already in the
                // wrapper.
                oaBuyDetailQueryWrapper.lambda().orderByDesc(OaBuyDetailEntity::getId);
            }
        }

        // The page query runs when total is zero, or when total is positive and ids were
        // collected. Otherwise an empty list is passed to setData with a total of 0.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // MyBatis-Plus pages count from 1, so currentPage 2 with pageSize 20 returns rows 21
            // to 40 of the ordered result, and getTotal is the count across all pages.
            Page<OaBuyDetailEntity> page = new Page<>(oaBuyDetailPagination.getCurrentPage(), oaBuyDetailPagination.getPageSize());
            IPage<OaBuyDetailEntity> userIPage = this.page(page, oaBuyDetailQueryWrapper);
            return oaBuyDetailPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaBuyDetailEntity> list = new ArrayList<>();
            return oaBuyDetailPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same filtered and sorted query as getList, except that it has no enabled-mark
     * filter. dataType then chooses between one page and the full unpaged result.
     */
    @Override
    public List<OaBuyDetailEntity> getTypeList(OaBuyDetailPagination oaBuyDetailPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaBuyDetailNum = 0;
        QueryWrapper<OaBuyDetailEntity> oaBuyDetailQueryWrapper = new QueryWrapper<>();

        //拼接查询条件
        boolean pcPermission = false;
        boolean appPermission = false;
        //数据权限查询
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // Non-administrators get a permission-scoped wrapper. An empty scope returns an empty list
        // straight away, whichever dataType was requested.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaBuyDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaBuyDetailQueryWrapper, oaBuyDetailPagination.getMenuId(),"oaBuyDetail"));
            if (ObjectUtil.isEmpty(oaBuyDetailObj)) return new ArrayList<>();
            oaBuyDetailQueryWrapper = (QueryWrapper<OaBuyDetailEntity>) oaBuyDetailObj;
            oaBuyDetailNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaBuyDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaBuyDetailQueryWrapper, oaBuyDetailPagination.getMenuId(),"oaBuyDetail"));
            if (ObjectUtil.isEmpty(oaBuyDetailObj)) return new ArrayList<>();
            oaBuyDetailQueryWrapper = (QueryWrapper<OaBuyDetailEntity>) oaBuyDetailObj;
            oaBuyDetailNum++;

        }
        // Blank filter values are skipped. The like filters match substrings, and the eq filters
        // further down need exact matches.
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getDescription())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getDescription, oaBuyDetailPagination.getDescription());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getParentId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getParentId, oaBuyDetailPagination.getParentId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetId, oaBuyDetailPagination.getBudgetId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyName())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyName, oaBuyDetailPagination.getBuyName());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyBrand())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyBrand, oaBuyDetailPagination.getBuyBrand());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getMaterialCode())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getMaterialCode, oaBuyDetailPagination.getMaterialCode());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getMaterialId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getMaterialId, oaBuyDetailPagination.getMaterialId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyCount())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyCount, oaBuyDetailPagination.getBuyCount());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyPrice())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBuyPrice, oaBuyDetailPagination.getBuyPrice());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContacts())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContacts, oaBuyDetailPagination.getContacts());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContactsTel())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContactsTel, oaBuyDetailPagination.getContactsTel());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierName())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getSupplierName, oaBuyDetailPagination.getSupplierName());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierContacts())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getSupplierContacts, oaBuyDetailPagination.getSupplierContacts());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierTel())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getSupplierTel, oaBuyDetailPagination.getSupplierTel());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getTaxRate())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getTaxRate, oaBuyDetailPagination.getTaxRate());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyer())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getBuyer, oaBuyDetailPagination.getBuyer());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsRemarks())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAssetsRemarks, oaBuyDetailPagination.getAssetsRemarks());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsLevel())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAssetsLevel, oaBuyDetailPagination.getAssetsLevel());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsHave())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAssetsHave, oaBuyDetailPagination.getAssetsHave());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContractId())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContractId, oaBuyDetailPagination.getContractId());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsExceed())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAssetsExceed, oaBuyDetailPagination.getAssetsExceed());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContractState())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getContractState, oaBuyDetailPagination.getContractState());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetHave())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getBudgetHave, oaBuyDetailPagination.getBudgetHave());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetDescription())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetDescription, oaBuyDetailPagination.getBudgetDescription());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetMount())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetMount, oaBuyDetailPagination.getBudgetMount());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetSupplier())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getBudgetSupplier, oaBuyDetailPagination.getBudgetSupplier());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetType())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getBudgetType, oaBuyDetailPagination.getBudgetType());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetMount())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAddBudgetMount, oaBuyDetailPagination.getAddBudgetMount());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetDescription())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAddBudgetDescription, oaBuyDetailPagination.getAddBudgetDescription());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetSupplier())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().like(OaBuyDetailEntity::getAddBudgetSupplier, oaBuyDetailPagination.getAddBudgetSupplier());
        }
        if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetType())) {
            oaBuyDetailNum++;
            oaBuyDetailQueryWrapper.lambda().eq(OaBuyDetailEntity::getAddBudgetType, oaBuyDetailPagination.getAddBudgetType());
        }

        if (AllIdList.size() > 0) {
            oaBuyDetailQueryWrapper.lambda().in(OaBuyDetailEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaBuyDetailPagination.getSidx())) {
            oaBuyDetailQueryWrapper.lambda().orderByDesc(OaBuyDetailEntity::getId);
        } else {
            try {
                String sidx = oaBuyDetailPagination.getSidx();
                OaBuyDetailEntity oaBuyDetailEntity = new OaBuyDetailEntity();
                // The sort key must name a field declared on OaBuyDetailEntity. If it does not, the
                // stack trace is printed and the query falls back to the default order.
                Field declaredField = oaBuyDetailEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only a case-insensitive "asc" sorts ascending; every other direction value sorts
                // descending.
                oaBuyDetailQueryWrapper = "asc".equals(oaBuyDetailPagination.getSort().toLowerCase()) ?oaBuyDetailQueryWrapper.orderByAsc(value) :  oaBuyDetailQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaBuyDetailQueryWrapper.lambda().orderByDesc(OaBuyDetailEntity::getId);
            }
        }
        // Only the exact string "0" pages the result. Any other value, including null, goes to the
        // else branch.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                // The page number and size come from the pagination object, and setData receives
                // the page's rows together with the full match count.
                Page<OaBuyDetailEntity> page = new Page<>(oaBuyDetailPagination.getCurrentPage(), oaBuyDetailPagination.getPageSize());
                IPage<OaBuyDetailEntity> userIPage = this.page(page, oaBuyDetailQueryWrapper);
                return oaBuyDetailPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaBuyDetailEntity> list = new ArrayList<>();
                return oaBuyDetailPagination.setData(list, list.size());
            }
        } else {
            // Returns every matching row in the chosen order without paging. In this branch
            // setData is not called, so the pagination object's data and total are left as they
            // were.
            return this.list(oaBuyDetailQueryWrapper);
        }
    }

    /**
     * Looks up one row by id. getOne returns null when nothing matches and, by MyBatis-Plus
     * default, throws if more than one row matches.
     */
    @Override
    public OaBuyDetailEntity getInfo(String id){
        QueryWrapper<OaBuyDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBuyDetailEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given, with no validation or field defaults applied here.
     */
    @Override
    public void create(OaBuyDetailEntity entity){
        this.save(entity);
    }

    /**
     * The path id overwrites any id already on the entity, so the update always targets the
     * requested row. The result is false when no row was updated.
     */
    @Override
    public boolean update(String id, OaBuyDetailEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored. Otherwise the row is removed by the entity's id, and any other
     * fields on the entity play no part.
     */
    @Override
    public void delete(OaBuyDetailEntity entity){
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

}
