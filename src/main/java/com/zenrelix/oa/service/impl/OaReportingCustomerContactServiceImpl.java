/*
 * Manages OaReportingCustomerContactEntity rows with MyBatis-Plus, using the inherited ServiceImpl
 * operations for saving, paging, listing, single-row lookup, update by id and conditional delete.
 * getList and getTypeList share one way of building a query: an optional IN filter on id, then
 * ordering chosen by reflection from the sidx field name and the sort direction. getList always
 * pages the result, while getTypeList pages it or returns all rows depending on dataType. The
 * remaining methods address one row by its generated id, or every row belonging to one reporting
 * id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaReportingCustomerContactEntity;
import com.zenrelix.oa.mapper.OaReportingCustomerContactMapper;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactCrForm;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactPagination;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactUpForm;
import com.zenrelix.oa.service.OaReportingCustomerContactService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service bean; the mapper behind the inherited CRUD calls is resolved from
 * the first generic argument.
 */
@Service
public class OaReportingCustomerContactServiceImpl extends ServiceImpl<OaReportingCustomerContactMapper, OaReportingCustomerContactEntity> implements OaReportingCustomerContactService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns a single page: the ordered wrapper goes to this.page with currentPage and pageSize,
     * then the page's records and its total match count are handed to setData on the pagination,
     * and whatever setData returns is the result.
     */
    @Override
    public List<OaReportingCustomerContactEntity> getList(OaReportingCustomerContactPagination oaReportingCustomerContactPagination) {
        //数据权限
        String userId = userProvider.get().getUserId();

        //数据权限
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int oaReportingCustomerContactNum = 0;

        // A new wrapper is made for each call. The sort branch assigns back the wrapper returned
        // by orderByAsc or orderByDesc, which is the same wrapper.
        QueryWrapper<OaReportingCustomerContactEntity> oaReportingCustomerContactQueryWrapper = new QueryWrapper<>();
        // With no ids collected, no IN clause is added and the query spans the whole table.
        if (allIdList.size() > 0) {
            oaReportingCustomerContactQueryWrapper.lambda().in(OaReportingCustomerContactEntity::getId, allIdList);
        }
        // With no sidx, rows are ordered by id descending; each failed sort setup falls back to
        // this same order.
        if (StringUtils.isEmpty(oaReportingCustomerContactPagination.getSidx())) {
            oaReportingCustomerContactQueryWrapper.lambda().orderByDesc(OaReportingCustomerContactEntity::getId);
        } else {
            try {
                String sidx = oaReportingCustomerContactPagination.getSidx();
                OaReportingCustomerContactEntity oaReportingCustomerContactEntity = new OaReportingCustomerContactEntity();
                // sidx has to match a declared Java field of the entity exactly; one without a
                // TableField annotation takes the default order below.
                Field declaredField = oaReportingCustomerContactEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The annotation's value becomes the ORDER BY column. For example, a field
                // declared with @TableField("c_phone") and sort "desc" produces ORDER BY c_phone
                // DESC.
                String value = declaredField.getAnnotation(TableField.class).value();
                // "asc" in any letter case sorts ascending and every other value sorts descending.
                // A missing sort takes the default order below.
                oaReportingCustomerContactQueryWrapper = "asc".equals(oaReportingCustomerContactPagination.getSort().toLowerCase()) ? oaReportingCustomerContactQueryWrapper.orderByAsc(value) : oaReportingCustomerContactQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // For an unknown sidx, the trace is printed and the query falls back to the
                // id-descending default.
                e.printStackTrace();
                oaReportingCustomerContactQueryWrapper.lambda().orderByDesc(OaReportingCustomerContactEntity::getId);
            }
        }
        if ((total > 0 && allIdList.size() > 0) || total == 0) {
            // Pages count from 1: currentPage 3 with pageSize 20 returns rows 41 to 60, and an
            // extra count query supplies the total passed to setData.
            Page<OaReportingCustomerContactEntity> page = new Page<>(oaReportingCustomerContactPagination.getCurrentPage(), oaReportingCustomerContactPagination.getPageSize());
            IPage<OaReportingCustomerContactEntity> userIPage = this.page(page, oaReportingCustomerContactQueryWrapper);
            return oaReportingCustomerContactPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaReportingCustomerContactEntity> list = new ArrayList<>();
        return oaReportingCustomerContactPagination.setData(list, list.size());
    }

    /**
     * Shares getList's filter and ordering; dataType decides whether the result is paged.
     */
    @Override
    public List<OaReportingCustomerContactEntity> getTypeList(OaReportingCustomerContactPagination oaReportingCustomerContactPagination, String dataType) {
        //数据权限
        String userId = userProvider.get().getUserId();

        //数据权限
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int oaReportingCustomerContactNum = 0;

        QueryWrapper<OaReportingCustomerContactEntity> oaReportingCustomerContactQueryWrapper = new QueryWrapper<>();
        if (allIdList.size() > 0) {
            oaReportingCustomerContactQueryWrapper.lambda().in(OaReportingCustomerContactEntity::getId, allIdList);
        }
        if (StringUtils.isEmpty(oaReportingCustomerContactPagination.getSidx())) {
            oaReportingCustomerContactQueryWrapper.lambda().orderByDesc(OaReportingCustomerContactEntity::getId);
        } else {
            try {
                String sidx = oaReportingCustomerContactPagination.getSidx();
                OaReportingCustomerContactEntity oaReportingCustomerContactEntity = new OaReportingCustomerContactEntity();
                Field declaredField = oaReportingCustomerContactEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaReportingCustomerContactQueryWrapper = "asc".equals(oaReportingCustomerContactPagination.getSort().toLowerCase()) ? oaReportingCustomerContactQueryWrapper.orderByAsc(value) : oaReportingCustomerContactQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaReportingCustomerContactQueryWrapper.lambda().orderByDesc(OaReportingCustomerContactEntity::getId);
            }
        }
        // Only "0" pages the result and fills the pagination. Null, "1" or any other text returns
        // all matches, and the pagination is left untouched.
        if ("0".equals(dataType)) {
            if ((total > 0 && allIdList.size() > 0) || total == 0) {
                Page<OaReportingCustomerContactEntity> page = new Page<>(oaReportingCustomerContactPagination.getCurrentPage(), oaReportingCustomerContactPagination.getPageSize());
                IPage<OaReportingCustomerContactEntity> userIPage = this.page(page, oaReportingCustomerContactQueryWrapper);
                return oaReportingCustomerContactPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaReportingCustomerContactEntity> list = new ArrayList<>();
            return oaReportingCustomerContactPagination.setData(list, list.size());
        }
        // All matching rows, in wrapper order, straight from list.
        return this.list(oaReportingCustomerContactQueryWrapper);
    }

    /**
     * Returns the single row with this id via getOne, or null if none exists.
     */
    @Override
    public OaReportingCustomerContactEntity getInfo(String id) {
        QueryWrapper<OaReportingCustomerContactEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaReportingCustomerContactEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaReportingCustomerContactCrForm oaReportingCustomerContactCrForm) {
        //主表实体
        String mainId = RandomUtil.uuId();
        // The form is converted to an entity through JsonUtil before the new id is assigned.
        OaReportingCustomerContactEntity entity = JsonUtil.getJsonToBean(oaReportingCustomerContactCrForm, OaReportingCustomerContactEntity.class);
        // Setting the id here means a freshly generated uuId overrides any id present in the form.
        entity.setId(mainId);
        this.save(entity);
    }

    @Override
    public void update(String id, OaReportingCustomerContactUpForm oaReportingCustomerContactUpForm) {
        userProvider.get();
        //主表实体
        OaReportingCustomerContactEntity entity = this.getInfo(id);
        if (entity != null) {
            // The row is written by the id argument, whatever id the form carries. An unknown id
            // leaves the table unchanged without any error.
            OaReportingCustomerContactEntity subentity = JsonUtil.getJsonToBean(oaReportingCustomerContactUpForm, OaReportingCustomerContactEntity.class);
            subentity.setId(id);
            //更新主表
            this.updateById(subentity);
        }
    }

    /**
     * Removes the row with the entity's id. Passing null does nothing, which lets a getInfo miss
     * flow straight through.
     */
    @Override
    public void delete(OaReportingCustomerContactEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Lists every row with this reportingId, with no paging or ordering. A null or empty id
     * returns the immutable Collections.emptyList without querying, so callers must not add to it.
     */
    @Override
    public List<OaReportingCustomerContactEntity> getListByReportingId(String reportingId) {
        if (StringUtils.isNotEmpty(reportingId)) {
            QueryWrapper<OaReportingCustomerContactEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaReportingCustomerContactEntity::getReportingId, reportingId);
            return this.list(queryWrapper);
        }
        return Collections.emptyList();
    }

    /**
     * Deletes all rows sharing the reportingId in one statement.
     */
    @Override
    public void removeByReportingId(String reportingId) {
        // A null or empty reportingId sends no delete statement, so no rows are touched.
        if (StringUtils.isNotEmpty(reportingId)) {
            QueryWrapper<OaReportingCustomerContactEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaReportingCustomerContactEntity::getReportingId, reportingId);
            this.remove(queryWrapper);
        }
    }
}
