/*
 * Spring service that reads and writes office-supplies category rows through MyBatis-Plus, taking
 * its basic CRUD methods from ServiceImpl. Both list methods build one QueryWrapper in a fixed
 * order: first an optional data-permission condition from AuthorizeService for non-administrators,
 * then the name and company filters from the pagination object, then a sort column. getList
 * returns a page of results, while getTypeList returns a page only when dataType is "0" and
 * otherwise every matching row. Both list methods read the current user from UserProvider and the
 * client type from a request header. The single-row methods pass straight through to getOne, save,
 * updateById and removeById.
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
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.mapper.OaOfficeSuppliesCategoryMapper;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryPagination;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 办公用品分类
 *
 */
@Service
public class OaOfficeSuppliesCategoryServiceImpl extends ServiceImpl<OaOfficeSuppliesCategoryMapper, OaOfficeSuppliesCategoryEntity> implements OaOfficeSuppliesCategoryService {

    /**
     * Supplies the current user, whose administrator flag and organize id decide the
     * data-permission step in the list methods.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds the data-permission condition for a menu id and table name; its result can replace
     * the query wrapper entirely.
     */
    @Autowired
    private AuthorizeService authorizeService;

    @Override
    public List<OaOfficeSuppliesCategoryEntity> getList(OaofficesuppliescategoryPagination oaofficesuppliescategoryPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();

        /**
         * 权限
         * 默认是0
         */
        int total = 0;
        // 判断数据权限
        int oaofficesuppliescategoryNum = 0;
        QueryWrapper<OaOfficeSuppliesCategoryEntity> oaofficesuppliescategoryQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;   //PC端是否启用数据权限控制
        boolean appPermission = true;  //移动端是否启用数据权限控制
        // If the header is missing or has any value other than exactly "pc", the call is treated
        // as coming from the mobile client, so the app branch below runs instead of the PC branch.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // Data permission is applied to non-administrators on either client, because both
        // pcPermission and appPermission are true here.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaofficesuppliescategoryObj = authorizeService.getCondition(new AuthorizeConditionModel(oaofficesuppliescategoryQueryWrapper, oaofficesuppliescategoryPagination.getMenuId(),"oa_office_supplies_category"));
            // If no permission condition comes back, rows are limited to the current user's
            // organize id, matched against the company id column.
            if (ObjectUtil.isEmpty(oaofficesuppliescategoryObj)) {
                oaofficesuppliescategoryQueryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getCompanyId, userProvider.get().getOrganizeId());
            } else {
                // The returned object replaces the wrapper, so this step must come before the
                // filters and sort below; anything added to the old wrapper earlier would be lost.
                oaofficesuppliescategoryQueryWrapper = (QueryWrapper<OaOfficeSuppliesCategoryEntity>) oaofficesuppliescategoryObj;
                oaofficesuppliescategoryNum++;
            }
        }
        // isPc and !isPc exclude each other, so at most one of the two permission blocks runs per
        // call.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaofficesuppliescategoryObj = authorizeService.getCondition(new AuthorizeConditionModel(oaofficesuppliescategoryQueryWrapper, oaofficesuppliescategoryPagination.getMenuId(),"oa_office_supplies_category"));
            if (ObjectUtil.isEmpty(oaofficesuppliescategoryObj)) {
                oaofficesuppliescategoryQueryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getCompanyId, userProvider.get().getOrganizeId());
            } else {
                oaofficesuppliescategoryQueryWrapper = (QueryWrapper<OaOfficeSuppliesCategoryEntity>) oaofficesuppliescategoryObj;
                oaofficesuppliescategoryNum++;
            }
        }

        // 处理查询条件
        if (StringUtils.isNotEmpty(oaofficesuppliescategoryPagination.getOfficeName())) {
            oaofficesuppliescategoryNum++;
            // MyBatis-Plus like wraps the value in wildcards on both sides, so a name of "pen"
            // also matches "Ballpoint pen".
            oaofficesuppliescategoryQueryWrapper.lambda().like(OaOfficeSuppliesCategoryEntity::getOfficeName, oaofficesuppliescategoryPagination.getOfficeName());
        }
        if (StringUtils.isNotEmpty(oaofficesuppliescategoryPagination.getCompanyId())) {
            oaofficesuppliescategoryNum++;
            // This is ANDed with any company condition from the permission step, so a user limited
            // to organize A who asks for company B gets no rows.
            oaofficesuppliescategoryQueryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getCompanyId, oaofficesuppliescategoryPagination.getCompanyId());
        }
        if (AllIdList.size() > 0) {
            oaofficesuppliescategoryQueryWrapper.lambda().in(OaOfficeSuppliesCategoryEntity::getId, AllIdList);
        }
        // A null or empty sort field falls back to descending office code.
        if (StringUtils.isEmpty(oaofficesuppliescategoryPagination.getSidx())) {
            oaofficesuppliescategoryQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesCategoryEntity::getOfficeCode);
        } else {
            // 排序
            try {
                String sidx = oaofficesuppliescategoryPagination.getSidx();
                OaOfficeSuppliesCategoryEntity oaOfficeSuppliesCategoryEntity = new OaOfficeSuppliesCategoryEntity();
                // sidx must be a Java field name of the entity, not a column name. An unknown name
                // is caught below, and the query then falls back to the default order.
                Field field = oaOfficeSuppliesCategoryEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                // If the field has no TableField annotation, getAnnotation returns null and the
                // resulting NullPointerException drops into the default order below.
                String value = field.getAnnotation(TableField.class).value();
                // Sort direction ignores case, so "ASC" and "asc" both sort ascending; any other
                // value sorts descending, and a null sort throws and falls back to the default
                // order.
                oaofficesuppliescategoryQueryWrapper = "asc".equals(oaofficesuppliescategoryPagination.getSort().toLowerCase()) ? oaofficesuppliescategoryQueryWrapper.orderByAsc(value) : oaofficesuppliescategoryQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The default order is added only when the requested sort fails, so the query
                // never carries both the requested order and the default one.
                oaofficesuppliescategoryQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesCategoryEntity::getOfficeCode);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // MyBatis-Plus pages count from 1, and getTotal is the count of all matching rows, not
            // just the rows on this page.
            Page<OaOfficeSuppliesCategoryEntity> page = new Page<>(oaofficesuppliescategoryPagination.getCurrentPage(), oaofficesuppliescategoryPagination.getPageSize());
            IPage<OaOfficeSuppliesCategoryEntity> userIPage = this.page(page, oaofficesuppliescategoryQueryWrapper);
            // The page records and the total are handed to the pagination object, and setData's
            // result is the list that is returned.
            return oaofficesuppliescategoryPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaOfficeSuppliesCategoryEntity> list = new ArrayList<>();
            return oaofficesuppliescategoryPagination.setData(list, list.size());
        }
    }

    @Override
    public List<OaOfficeSuppliesCategoryEntity> getTypeList(OaofficesuppliescategoryPagination oaOfficeSuppliesCategoryPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();

        /**
         * 权限
         * 默认是0
         */
        int total = 0;
        // 判断数据权限
        int oaofficesuppliescategoryNum = 0;
        QueryWrapper<OaOfficeSuppliesCategoryEntity> oaofficesuppliescategoryQueryWrapper = new QueryWrapper<>();
        // With both flags false, neither permission block runs here, so every user, administrator
        // or not, gets only the filters from the pagination object.
        boolean pcPermission = false;   //PC端是否启用数据权限控制
        boolean appPermission = false;  //移动端是否启用数据权限控制
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaofficesuppliescategoryObj = authorizeService.getCondition(new AuthorizeConditionModel(oaofficesuppliescategoryQueryWrapper, oaOfficeSuppliesCategoryPagination.getMenuId(),"oaofficesuppliescategory"));
            if (ObjectUtil.isEmpty(oaofficesuppliescategoryObj)) {
                oaofficesuppliescategoryQueryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getCompanyId, userProvider.get().getOrganizeId());
            } else {
                oaofficesuppliescategoryQueryWrapper = (QueryWrapper<OaOfficeSuppliesCategoryEntity>) oaofficesuppliescategoryObj;
                oaofficesuppliescategoryNum++;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaofficesuppliescategoryObj = authorizeService.getCondition(new AuthorizeConditionModel(oaofficesuppliescategoryQueryWrapper, oaOfficeSuppliesCategoryPagination.getMenuId(),"oaofficesuppliescategory"));
            if (ObjectUtil.isEmpty(oaofficesuppliescategoryObj)) {
                oaofficesuppliescategoryQueryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getCompanyId, userProvider.get().getOrganizeId());
            } else {
                oaofficesuppliescategoryQueryWrapper = (QueryWrapper<OaOfficeSuppliesCategoryEntity>) oaofficesuppliescategoryObj;
                oaofficesuppliescategoryNum++;
            }
        }

        // 处理查询条件
        if (StringUtils.isNotEmpty(oaOfficeSuppliesCategoryPagination.getOfficeName())) {
            oaofficesuppliescategoryNum++;
            oaofficesuppliescategoryQueryWrapper.lambda().like(OaOfficeSuppliesCategoryEntity::getOfficeName, oaOfficeSuppliesCategoryPagination.getOfficeName());
        }

        if (StringUtils.isNotEmpty(oaOfficeSuppliesCategoryPagination.getCompanyId())) {
            oaofficesuppliescategoryNum++;
            oaofficesuppliescategoryQueryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getCompanyId, oaOfficeSuppliesCategoryPagination.getCompanyId());
        }

        if (AllIdList.size() > 0) {
            oaofficesuppliescategoryQueryWrapper.lambda().in(OaOfficeSuppliesCategoryEntity::getId, AllIdList);
        }

        if (StringUtils.isEmpty(oaOfficeSuppliesCategoryPagination.getSidx())) {
            oaofficesuppliescategoryQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesCategoryEntity::getOfficeCode);
        } else {
            // 排序
            try {
                String sidx = oaOfficeSuppliesCategoryPagination.getSidx();
                OaOfficeSuppliesCategoryEntity oaOfficeSuppliesCategoryEntity = new OaOfficeSuppliesCategoryEntity();
                Field field = oaOfficeSuppliesCategoryEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String value = field.getAnnotation(TableField.class).value();
                oaofficesuppliescategoryQueryWrapper = "asc".equals(oaOfficeSuppliesCategoryPagination.getSort().toLowerCase()) ? oaofficesuppliescategoryQueryWrapper.orderByAsc(value) : oaofficesuppliescategoryQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaofficesuppliescategoryQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesCategoryEntity::getOfficeCode);
            }
        }
        // Only the string "0" selects paging; null or any other value, "1" for example, returns
        // every matching row.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaOfficeSuppliesCategoryEntity> page = new Page<>(oaOfficeSuppliesCategoryPagination.getCurrentPage(), oaOfficeSuppliesCategoryPagination.getPageSize());
                IPage<OaOfficeSuppliesCategoryEntity> userIPage = this.page(page, oaofficesuppliescategoryQueryWrapper);
                return oaOfficeSuppliesCategoryPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaOfficeSuppliesCategoryEntity> list = new ArrayList<>();
                return oaOfficeSuppliesCategoryPagination.setData(list, list.size());
            }
        } else {
            // Runs the query without a limit, so the result can be as large as the whole table
            // when no filter is set.
            return this.list(oaofficesuppliescategoryQueryWrapper);
        }
    }

    @Override
    public OaOfficeSuppliesCategoryEntity getInfo(String id) {
        QueryWrapper<OaOfficeSuppliesCategoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaOfficeSuppliesCategoryEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaOfficeSuppliesCategoryEntity entity) {
        // Whatever id the entity already holds is passed to save unchanged; the method does not
        // check for an existing row.
        this.save(entity);

    }

    @Override
    public boolean update(String id, OaOfficeSuppliesCategoryEntity entity) {
        // The id argument overwrites any id in the entity, so the path id decides which row is
        // updated.
        entity.setId(id);
        // Returns true only if the update affected at least one row, so an unknown id gives false
        // rather than an exception.
        return this.updateById(entity);
    }

    @Override
    public void delete(OaOfficeSuppliesCategoryEntity entity) {
        // A null entity is ignored without error, and only the entity's id is used to pick the row
        // to delete.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }


}
