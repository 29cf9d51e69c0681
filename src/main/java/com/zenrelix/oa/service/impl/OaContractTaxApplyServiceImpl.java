/*
 * Serves contract tax rows for listing, lookup and editing, on top of the MyBatis-Plus ServiceImpl
 * base for the same entity. The getList and getTypeList methods build one QueryWrapper in a fixed
 * order: an optional authorization condition from AuthorizeService, then the search filters from
 * the pagination object, then an ID restriction, and last the ordering. Either the wrapper drives
 * a paged query whose records and total go back through the pagination object, or, in getTypeList,
 * it drives an unpaged list. The other methods run single-condition queries by id, contractId or
 * procureId. The injected UserProvider and AuthorizeService supply the current user and the
 * permission conditions.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxPagination;
import com.zenrelix.oa.entity.OaContractTaxApplyEntity;
import com.zenrelix.oa.mapper.OaContractTaxApplyMapper;
import com.zenrelix.oa.service.OaContractTaxApplyService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaContractTaxApplyServiceImpl extends ServiceImpl<OaContractTaxApplyMapper, OaContractTaxApplyEntity> implements OaContractTaxApplyService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the filtered, sorted query and runs it one page at a time. The result is whatever
     * RkContractTaxPagination.setData returns after it is given the page's records and the total
     * row count.
     */
    @Override
    public List<OaContractTaxApplyEntity> getList(RkContractTaxPagination rkContractTaxPagination) {
        //当期用户id
        String userId = userProvider.get().getUserId();
        //数据权限
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractTaxNum = 0;
        // The wrapper starts empty. Filters are appended only after the authorization step,
        // because that step may replace the wrapper and the filters must land on the replacement.
        QueryWrapper<OaContractTaxApplyEntity> rkContractTaxQueryWrapper = new QueryWrapper<>();
        //功能权限
        boolean pcPermission = false;
        boolean appPermission = false;
        //来源（pc,app）
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        //判断是否拥有功能权限
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // Runs only for a "pc" origin header, with pcPermission set, for a user who is not an
            // administrator. getCondition receives the current wrapper, the menu id and the fixed
            // key "rkContractTax".
            Object rkContractTaxObj = authorizeService
                    .getCondition(new AuthorizeConditionModel(rkContractTaxQueryWrapper, rkContractTaxPagination.getMenuId(), "rkContractTax"));
            // An empty condition ends the call with an empty list before any query runs.
            if (ObjectUtil.isEmpty(rkContractTaxObj)) {
                return new ArrayList<>();
            }
            // The returned object replaces the wrapper, so the cast holds only if getCondition
            // returns a QueryWrapper for this entity. All later conditions are added to that
            // object.
            rkContractTaxQueryWrapper = (QueryWrapper<OaContractTaxApplyEntity>) rkContractTaxObj;
            rkContractTaxNum++;
        }
        // Mirror of the branch above for any origin header other than exactly "pc", including a
        // missing header, and it is gated on appPermission.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractTaxObj = authorizeService
                    .getCondition(new AuthorizeConditionModel(rkContractTaxQueryWrapper, rkContractTaxPagination.getMenuId(), "rkContractTax"));
            if (ObjectUtil.isEmpty(rkContractTaxObj)) {
                return new ArrayList<>();
            }
            rkContractTaxQueryWrapper = (QueryWrapper<OaContractTaxApplyEntity>) rkContractTaxObj;
            rkContractTaxNum++;
        }
        // Each filter is applied only when its value is non-empty, and all filters are ANDed. The
        // amount and name fields use like, which MyBatis-Plus wraps as %value%, while taxId must
        // match exactly. For example, taxName "VAT" with taxId "t1" gives tax_name LIKE '%VAT%'
        // AND tax_id = 't1'.
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getItemAmount())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getItemAmount,rkContractTaxPagination.getItemAmount());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getTaxId())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().eq(OaContractTaxApplyEntity::getTaxId,rkContractTaxPagination.getTaxId());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getTaxName())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getTaxName,rkContractTaxPagination.getTaxName());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getItemExcludingTax())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getItemExcludingTax,rkContractTaxPagination.getItemExcludingTax());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getItemTaxAmount())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getItemTaxAmount,rkContractTaxPagination.getItemTaxAmount());
        }
        // The IN clause is added only when the list has entries, so an empty list never produces
        // an empty IN ().
        if (AllIdList.size() > 0) {
            rkContractTaxQueryWrapper.lambda().in(OaContractTaxApplyEntity::getId, AllIdList);
        }
        // 排序
        if (ObjectUtil.isEmpty(rkContractTaxPagination.getSidx())) {
            //没有排序规则，默认倒叙
            rkContractTaxQueryWrapper.lambda().orderByDesc(OaContractTaxApplyEntity::getId);
        }else {
            // The sort key sidx is treated as a Java field name of the entity and is mapped to its
            // column through the field's @TableField value.
            try {
                //有排序规则
                String sidx = rkContractTaxPagination.getSidx();
                OaContractTaxApplyEntity contractTaxEntity = new OaContractTaxApplyEntity();
                // getDeclaredField sees only fields declared on the entity class itself. A field
                // name inherited from a superclass therefore throws NoSuchFieldException and ends
                // in the default order.
                java.lang.reflect.Field declaredField = contractTaxEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // If the field has no @TableField, the annotation is null and the next line throws
                // a NullPointerException. The catch handles that case, so for example a sidx
                // naming an unannotated field is sorted by id descending.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // The column name is passed as a plain string rather than a lambda. A sort of
                // "asc" in any letter case gives ascending order, and any other value, null
                // included, gives descending.
                rkContractTaxQueryWrapper = "asc".equalsIgnoreCase(rkContractTaxPagination.getSort()) ? rkContractTaxQueryWrapper
                        .orderByAsc(value) : rkContractTaxQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                // An unknown field name is logged. The query then falls back to the default id
                // ordering.
                e.printStackTrace();
                rkContractTaxQueryWrapper.lambda().orderByDesc(OaContractTaxApplyEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page takes the current page number and the page size. page() fills it with that
            // slice of rows and the total count of all matching rows.
            Page<OaContractTaxApplyEntity> page = new Page<>(rkContractTaxPagination.getCurrentPage(), rkContractTaxPagination.getPageSize());
            IPage<OaContractTaxApplyEntity> userIPage = this.page(page, rkContractTaxQueryWrapper);
            return rkContractTaxPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            // The total passed here is list.size(), which is 0.
            List<OaContractTaxApplyEntity> list = new ArrayList<>();
            return rkContractTaxPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same wrapper as getList, with the same permission, filter and ordering rules. The
     * dataType argument only decides whether the query is paged.
     */
    @Override
    public List<OaContractTaxApplyEntity> getTypeList(RkContractTaxPagination rkContractTaxPagination, String dataType) {
        //当期用户id
        String userId = userProvider.get().getUserId();
        //数据权限
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractTaxNum = 0;
        QueryWrapper<OaContractTaxApplyEntity> rkContractTaxQueryWrapper = new QueryWrapper<>();
        //功能权限
        boolean pcPermission = false;
        boolean appPermission = false;
        //来源（pc,app）
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        //判断是否拥有功能权限
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractTaxObj = authorizeService
                    .getCondition(new AuthorizeConditionModel(rkContractTaxQueryWrapper, rkContractTaxPagination.getMenuId(), "rkContractTax"));
            if (ObjectUtil.isEmpty(rkContractTaxObj)) {
                return new ArrayList<>();
            }
            rkContractTaxQueryWrapper = (QueryWrapper<OaContractTaxApplyEntity>) rkContractTaxObj;
            rkContractTaxNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractTaxObj = authorizeService
                    .getCondition(new AuthorizeConditionModel(rkContractTaxQueryWrapper, rkContractTaxPagination.getMenuId(), "rkContractTax"));
            if (ObjectUtil.isEmpty(rkContractTaxObj)) {
                return new ArrayList<>();
            }
            rkContractTaxQueryWrapper = (QueryWrapper<OaContractTaxApplyEntity>) rkContractTaxObj;
            rkContractTaxNum++;
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getItemAmount())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getItemAmount,rkContractTaxPagination.getItemAmount());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getTaxId())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().eq(OaContractTaxApplyEntity::getTaxId,rkContractTaxPagination.getTaxId());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getTaxName())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getTaxName,rkContractTaxPagination.getTaxName());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getItemExcludingTax())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getItemExcludingTax,rkContractTaxPagination.getItemExcludingTax());
        }
        if (ObjectUtil.isNotEmpty(rkContractTaxPagination.getItemTaxAmount())){
            rkContractTaxNum++;
            rkContractTaxQueryWrapper.lambda().like(OaContractTaxApplyEntity::getItemTaxAmount,rkContractTaxPagination.getItemTaxAmount());
        }
        if (AllIdList.size() > 0) {
            rkContractTaxQueryWrapper.lambda().in(OaContractTaxApplyEntity::getId, AllIdList);
        }
        // 排序
        if (ObjectUtil.isEmpty(rkContractTaxPagination.getSidx())) {
            //没有排序规则，默认倒叙
            rkContractTaxQueryWrapper.lambda().orderByDesc(OaContractTaxApplyEntity::getId);
        }else {
            try {
                //有排序规则
                String sidx = rkContractTaxPagination.getSidx();
                OaContractTaxApplyEntity contractTaxEntity = new OaContractTaxApplyEntity();
                java.lang.reflect.Field declaredField = contractTaxEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                rkContractTaxQueryWrapper = "asc".equalsIgnoreCase(rkContractTaxPagination.getSort()) ? rkContractTaxQueryWrapper
                        .orderByAsc(value) : rkContractTaxQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                rkContractTaxQueryWrapper.lambda().orderByDesc(OaContractTaxApplyEntity::getId);
            }
        }
        // dataType "0" gives the paged result through setData. Any other value, null included,
        // skips paging.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaContractTaxApplyEntity> page = new Page<>(rkContractTaxPagination.getCurrentPage(), rkContractTaxPagination.getPageSize());
                IPage<OaContractTaxApplyEntity> userIPage = this.page(page, rkContractTaxQueryWrapper);
                return rkContractTaxPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaContractTaxApplyEntity> list = new ArrayList<>();
                return rkContractTaxPagination.setData(list, list.size());
            }
        } else {
            // Returns every matching row in the chosen order, with no page limit and without
            // calling setData.
            return this.list(rkContractTaxQueryWrapper);
        }
    }

    /**
     * Looks up a single row by id. It returns null when no row matches.
     */
    @Override
    public OaContractTaxApplyEntity getInfo(String id) {
        QueryWrapper<OaContractTaxApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractTaxApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaContractTaxApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the entity, so the row to change is always
     * picked by the argument. The result is the boolean from updateById.
     */
    @Override
    public boolean update(String id, OaContractTaxApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored without error. Otherwise only the entity's id is used to delete the
     * row.
     */
    @Override
    public void delete(OaContractTaxApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Removes every tax row linked to the contract, however many match, and reports nothing back.
     */
    @Override
    public void deleteByContractId(String contractId) {
        QueryWrapper<OaContractTaxApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractTaxApplyEntity::getContractId, contractId);
        this.remove(queryWrapper);
    }

    /**
     * Returns all tax rows for the contract with no ordering set, so the order is the database's
     * own. It returns an empty list when there are none.
     */
    @Override
    public List<OaContractTaxApplyEntity> listByContractId(String contractId) {
        QueryWrapper<OaContractTaxApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractTaxApplyEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    /**
     * Same as listByContractId, but the filter is on procureId.
     */
    @Override
    public List<OaContractTaxApplyEntity> listByProcureId(String procureId) {
        QueryWrapper<OaContractTaxApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractTaxApplyEntity::getProcureId, procureId);
        return this.list(queryWrapper);
    }

}
