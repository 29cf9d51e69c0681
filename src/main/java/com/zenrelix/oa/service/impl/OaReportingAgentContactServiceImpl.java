/*
 * Provides create, read, update, delete and list operations on OaReportingAgentContactEntity rows
 * through MyBatis-Plus, whose ServiceImpl base supplies save, page, list, getOne, updateById and
 * remove. The two list methods build a QueryWrapper the same way, with an optional id filter and
 * an ordering taken from the pagination's sidx and sort. getList then pages that wrapper, and
 * getTypeList either pages it or returns every match. Single rows are handled by their generated
 * id, and the reporting-id methods read or delete all rows linked to one reporting record at once.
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
import com.zenrelix.oa.entity.OaReportingAgentContactEntity;
import com.zenrelix.oa.mapper.OaReportingAgentContactMapper;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactCrForm;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactPagination;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactUpForm;
import com.zenrelix.oa.service.OaReportingAgentContactService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring service bean; ServiceImpl injects the mapper chosen by its generic type parameter.
 */
@Service
public class OaReportingAgentContactServiceImpl extends ServiceImpl<OaReportingAgentContactMapper, OaReportingAgentContactEntity> implements OaReportingAgentContactService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the ordered wrapper, runs it through this.page with the pagination's page number and
     * size, and passes the fetched records and full match count to the pagination's setData, whose
     * return value is the result.
     */
    @Override
    public List<OaReportingAgentContactEntity> getList(OaReportingAgentContactPagination oaReportingAgentContactPagination) {
        //数据权限
        String userId = userProvider.get().getUserId();

        //数据权限
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int oaReportingAgentContactNum = 0;

        // Created fresh on each call; the sort branch reassigns it from orderByAsc or orderByDesc,
        // which return the same wrapper for chaining.
        QueryWrapper<OaReportingAgentContactEntity> oaReportingAgentContactQueryWrapper = new QueryWrapper<>();
        // An empty id list adds no IN condition, so every row stays eligible.
        if (allIdList.size() > 0) {
            oaReportingAgentContactQueryWrapper.lambda().in(OaReportingAgentContactEntity::getId, allIdList);
        }
        // A blank or null sidx sorts by id descending, which is the same order every fallback
        // below uses.
        if (StringUtils.isEmpty(oaReportingAgentContactPagination.getSidx())) {
            oaReportingAgentContactQueryWrapper.lambda().orderByDesc(OaReportingAgentContactEntity::getId);
        } else {
            try {
                String sidx = oaReportingAgentContactPagination.getSidx();
                OaReportingAgentContactEntity oaReportingAgentContactEntity = new OaReportingAgentContactEntity();
                // sidx must be the exact Java field name declared on the entity, not the column
                // name; one without a TableField annotation takes the default order below.
                Field declaredField = oaReportingAgentContactEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The annotation's value is used as the column name. For example, a field marked
                // @TableField("c_name") with sort "ASC" gives ORDER BY c_name ASC.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Sort is case-insensitive: "asc" or "ASC" sorts ascending and any other value
                // sorts descending. A null sort takes the default order below.
                oaReportingAgentContactQueryWrapper = "asc".equals(oaReportingAgentContactPagination.getSort().toLowerCase()) ? oaReportingAgentContactQueryWrapper.orderByAsc(value) : oaReportingAgentContactQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // When sidx names no field, the stack trace is printed and the query falls back to
                // the id-descending default.
                e.printStackTrace();
                oaReportingAgentContactQueryWrapper.lambda().orderByDesc(OaReportingAgentContactEntity::getId);
            }
        }
        if ((total > 0 && allIdList.size() > 0) || total == 0) {
            // Page numbers start at 1, so currentPage 2 with pageSize 10 fetches rows 11 to 20 of
            // the ordered result, and a count query fills the total.
            Page<OaReportingAgentContactEntity> page = new Page<>(oaReportingAgentContactPagination.getCurrentPage(), oaReportingAgentContactPagination.getPageSize());
            IPage<OaReportingAgentContactEntity> userIPage = this.page(page, oaReportingAgentContactQueryWrapper);
            return oaReportingAgentContactPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaReportingAgentContactEntity> list = new ArrayList<>();
        return oaReportingAgentContactPagination.setData(list, list.size());
    }

    @Override
    public List<OaReportingAgentContactEntity> getTypeList(OaReportingAgentContactPagination oaReportingAgentContactPagination, String dataType) {
        //数据权限
        String userId = userProvider.get().getUserId();

        //数据权限
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int oaReportingAgentContactNum = 0;

        QueryWrapper<OaReportingAgentContactEntity> oaReportingAgentContactQueryWrapper = new QueryWrapper<>();
        if (allIdList.size() > 0) {
            oaReportingAgentContactQueryWrapper.lambda().in(OaReportingAgentContactEntity::getId, allIdList);
        }
        if (StringUtils.isEmpty(oaReportingAgentContactPagination.getSidx())) {
            oaReportingAgentContactQueryWrapper.lambda().orderByDesc(OaReportingAgentContactEntity::getId);
        } else {
            try {
                String sidx = oaReportingAgentContactPagination.getSidx();
                OaReportingAgentContactEntity oaReportingAgentContactEntity = new OaReportingAgentContactEntity();
                Field declaredField = oaReportingAgentContactEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaReportingAgentContactQueryWrapper = "asc".equals(oaReportingAgentContactPagination.getSort().toLowerCase()) ? oaReportingAgentContactQueryWrapper.orderByAsc(value) : oaReportingAgentContactQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaReportingAgentContactQueryWrapper.lambda().orderByDesc(OaReportingAgentContactEntity::getId);
            }
        }
        // Only the exact string "0" takes the paged branch. A null or any other dataType returns
        // the unpaged list and never calls setData.
        if ("0".equals(dataType)) {
            if ((total > 0 && allIdList.size() > 0) || total == 0) {
                Page<OaReportingAgentContactEntity> page = new Page<>(oaReportingAgentContactPagination.getCurrentPage(), oaReportingAgentContactPagination.getPageSize());
                IPage<OaReportingAgentContactEntity> userIPage = this.page(page, oaReportingAgentContactQueryWrapper);
                return oaReportingAgentContactPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaReportingAgentContactEntity> list = new ArrayList<>();
            return oaReportingAgentContactPagination.setData(list, list.size());
        }
        // Returns every matching row in the chosen order, with no paging.
        return this.list(oaReportingAgentContactQueryWrapper);
    }

    /**
     * Looks the row up by id with getOne and returns null when no row has that id.
     */
    @Override
    public OaReportingAgentContactEntity getInfo(String id) {
        QueryWrapper<OaReportingAgentContactEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaReportingAgentContactEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaReportingAgentContactCrForm oaReportingAgentContactCrForm) {
        //主表实体
        String mainId = RandomUtil.uuId();
        OaReportingAgentContactEntity entity = JsonUtil.getJsonToBean(oaReportingAgentContactCrForm, OaReportingAgentContactEntity.class);
        // The id is set after the JSON conversion, so a fresh uuId always replaces any id the form
        // carried.
        entity.setId(mainId);
        this.save(entity);
    }

    @Override
    public void update(String id, OaReportingAgentContactUpForm oaReportingAgentContactUpForm) {
        userProvider.get();
        //主表实体
        OaReportingAgentContactEntity entity = this.getInfo(id);
        if (entity != null) {
            // The row is written by the id argument, whatever id the form carries, and a missing
            // row makes the call a silent no-op.
            OaReportingAgentContactEntity subentity = JsonUtil.getJsonToBean(oaReportingAgentContactUpForm, OaReportingAgentContactEntity.class);
            subentity.setId(id);
            //更新主表
            this.updateById(subentity);
        }
    }

    /**
     * Deletes by the entity's id. A null entity is ignored, so a null getInfo result can be passed
     * straight in.
     */
    @Override
    public void delete(OaReportingAgentContactEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns all rows for one reportingId, unpaged and unordered. A null or empty id skips the
     * query and returns the immutable Collections.emptyList, which callers must not add to.
     */
    @Override
    public List<OaReportingAgentContactEntity> getListByReportingId(String reportingId) {
        if (StringUtils.isNotEmpty(reportingId)) {
            QueryWrapper<OaReportingAgentContactEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaReportingAgentContactEntity::getReportingId, reportingId);
            return this.list(queryWrapper);
        }
        return Collections.emptyList();
    }

    @Override
    public void removeByReportingId(String reportingId) {
        // For a null or empty reportingId, no delete statement is issued at all.
        if (StringUtils.isNotEmpty(reportingId)) {
            QueryWrapper<OaReportingAgentContactEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaReportingAgentContactEntity::getReportingId, reportingId);
            this.remove(queryWrapper);
        }
    }
}
