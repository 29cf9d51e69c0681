/*
 * Provides lookups and writes for employee-archive contact rows through MyBatis-Plus. getList and
 * getTypeList build their query in the same order: an optional data-permission condition from
 * AuthorizeService, then AND-ed archive id, name and phone filters taken from the pagination
 * object, then an ORDER BY chosen from sidx and sort. The finished query then runs as a paged
 * select whose records and total go to the pagination object's setData, or, in getTypeList when
 * dataType is not "0", as a plain unpaged list. The remaining methods are single-row reads and
 * writes that go straight to the inherited ServiceImpl helpers.
 */
package com.zenrelix.hrms.service.impl;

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
import com.zenrelix.hrms.entity.HrmsEmployeArchiveContactEntity;
import com.zenrelix.hrms.mapper.HrmsEmployeArchiveContactMapper;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveContactService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 员工档案联系人
 *
 */
@Service
public class HrmsEmployeArchiveContactServiceImpl extends ServiceImpl<HrmsEmployeArchiveContactMapper, HrmsEmployeArchiveContactEntity> implements HrmsEmployeArchiveContactService {


    /**
     * Supplies the current user, whose administrator flag lets the permission branches be skipped.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Returns the data-permission condition for a menu and a module code.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of contacts matching the pagination filters, sized by getCurrentPage and
     * getPageSize, with the total matching count handed to setData along with the records.
     */
    @Override
    public List<HrmsEmployeArchiveContactEntity> getList(HrmsEmployeArchiveContactPagination hrmsEmployeArchiveContactPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveContactNum = 0;
        QueryWrapper<HrmsEmployeArchiveContactEntity> oaArchiveContactQueryWrapper = new QueryWrapper<>();
        Boolean pcPermission = false;
        Boolean appPermission = false;
        // The client type comes from the jsbos-origin request header. Only the exact value "pc"
        // counts as PC; a missing header compares false and takes the app branch.
        Boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin")) ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The authorization service gets the current wrapper, the menu id and the code
            // "oaArchiveContact", and returns a wrapper that carries the permission conditions. An
            // empty result means the user can see no rows, so an empty list is returned before any
            // query runs.
            Object oaArchiveContactObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveContactQueryWrapper,hrmsEmployeArchiveContactPagination.getMenuId(),"oaArchiveContact"));
            if (ObjectUtil.isEmpty(oaArchiveContactObj)) return new ArrayList<>();
            // The returned wrapper replaces the local one, so the filters and ordering below are
            // added on top of the permission conditions.
            oaArchiveContactQueryWrapper = ((QueryWrapper<HrmsEmployeArchiveContactEntity>) oaArchiveContactObj);
            oaArchiveContactNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            // Same lookup as the PC branch, taken when the request did not come from a PC client.
            Object oaArchiveContactObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveContactQueryWrapper,hrmsEmployeArchiveContactPagination.getMenuId(),"oaArchiveContact"));
            if (ObjectUtil.isEmpty(oaArchiveContactObj)) return new ArrayList<>();
            oaArchiveContactQueryWrapper = ((QueryWrapper<HrmsEmployeArchiveContactEntity>) oaArchiveContactObj);
            oaArchiveContactNum++;
        }

        // eq matches the archive id exactly. A null or empty filter adds no condition, and all
        // filters are joined with AND.
        if (StringUtils.isNotEmpty(hrmsEmployeArchiveContactPagination.getArchiveId())) {
            oaArchiveContactNum++;
            oaArchiveContactQueryWrapper.lambda().eq(HrmsEmployeArchiveContactEntity::getArchiveId,hrmsEmployeArchiveContactPagination.getArchiveId());
        }
        if (StringUtils.isNotEmpty(hrmsEmployeArchiveContactPagination.getName())) {
            oaArchiveContactNum++;
            // like wraps the value in % on both sides, so a name filter of "Li" matches "Li",
            // "Lily" and "Ali".
            oaArchiveContactQueryWrapper.lambda().like(HrmsEmployeArchiveContactEntity::getName,hrmsEmployeArchiveContactPagination.getName());
        }
        if (StringUtils.isNotEmpty(hrmsEmployeArchiveContactPagination.getPhone())) {
            oaArchiveContactNum++;
            // Phone is also a substring match: "138" finds any number that contains those digits
            // anywhere.
            oaArchiveContactQueryWrapper.lambda().like(HrmsEmployeArchiveContactEntity::getPhone,hrmsEmployeArchiveContactPagination.getPhone());
        }

        if (AllIdList.size() > 0) {
            oaArchiveContactQueryWrapper.lambda().in(HrmsEmployeArchiveContactEntity::getId,AllIdList);
        }
        if (StringUtils.isEmpty(hrmsEmployeArchiveContactPagination.getSidx())) {
            // With no sort field, rows come back ordered by id, highest first.
            oaArchiveContactQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveContactEntity::getId);
        } else {
            try {
                String sidx = hrmsEmployeArchiveContactPagination.getSidx();
                HrmsEmployeArchiveContactEntity hrmsEmployeArchiveContactEntity = new HrmsEmployeArchiveContactEntity();
                // sidx is an entity field name, not a column name. The column comes from that
                // field's @TableField value. An unknown name is logged, and the query then falls
                // back to the default id order.
                Field declaredField = hrmsEmployeArchiveContactEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field that exists but has no @TableField yields null here. annotation.value()
                // then throws NullPointerException, and the catch applies the id order.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // The sort column is the annotation's value string, passed unquoted to orderByAsc
                // or orderByDesc. For example, sidx "name" on a field annotated
                // @TableField("contact_name"), with sort "ASC", gives ORDER BY contact_name ASC.
                String value = annotation.value();
                // A null sort falls back to id order too. Only "asc", in any letter case, sorts
                // ascending; every other value sorts descending.
                oaArchiveContactQueryWrapper = "asc".equals(hrmsEmployeArchiveContactPagination.getSort().toLowerCase())? oaArchiveContactQueryWrapper.orderByAsc(value) : oaArchiveContactQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Every exception in the try is raised before any ORDER BY is added, so this id
                // order is the only sort clause.
                oaArchiveContactQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveContactEntity::getId);
            }
        }
        if((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The MyBatis-Plus Page takes a 1-based page number, so currentPage 2 with pageSize 10
            // selects matching rows 11 to 20. By default page() also runs a count query for the
            // total.
            Page<HrmsEmployeArchiveContactEntity> page = new Page<>(hrmsEmployeArchiveContactPagination.getCurrentPage(), hrmsEmployeArchiveContactPagination.getPageSize());
            IPage<HrmsEmployeArchiveContactEntity> userIPage = this.page(page, oaArchiveContactQueryWrapper);
            // setData receives the page's records and the full matching count, and whatever it
            // returns is this method's result.
            return hrmsEmployeArchiveContactPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsEmployeArchiveContactEntity> list = new ArrayList<>();
            return hrmsEmployeArchiveContactPagination.setData(list, list.size());
        }
    }

    /**
     * Returns every contact of one archive, unpaged and without an explicit order.
     */
    @Override
    public List<HrmsEmployeArchiveContactEntity> getListByArchive(String archiveId) {
        QueryWrapper<HrmsEmployeArchiveContactEntity> oaArchiveContactQueryWrapper = new QueryWrapper<>();
        oaArchiveContactQueryWrapper.lambda().eq(HrmsEmployeArchiveContactEntity::getArchiveId,archiveId);
        return this.list(oaArchiveContactQueryWrapper);
    }

    /**
     * Builds the same filtered and ordered query as getList; dataType then decides whether the
     * result is paged.
     */
    @Override
    public List<HrmsEmployeArchiveContactEntity> getTypeList(HrmsEmployeArchiveContactPagination hrmsEmployeArchiveContactPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveContactNum = 0;
        QueryWrapper<HrmsEmployeArchiveContactEntity> oaArchiveContactQueryWrapper = new QueryWrapper<>();
        Boolean pcPermission = false;
        Boolean appPermission = false;
        Boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin")) ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaArchiveContactObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveContactQueryWrapper,hrmsEmployeArchiveContactPagination.getMenuId(),"oaArchiveContact"));
            if (ObjectUtil.isEmpty(oaArchiveContactObj)) return new ArrayList<>();
            oaArchiveContactQueryWrapper = ((QueryWrapper<HrmsEmployeArchiveContactEntity>) oaArchiveContactObj);
            oaArchiveContactNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaArchiveContactObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveContactQueryWrapper,hrmsEmployeArchiveContactPagination.getMenuId(),"oaArchiveContact"));
            if (ObjectUtil.isEmpty(oaArchiveContactObj)) return new ArrayList<>();
            oaArchiveContactQueryWrapper = ((QueryWrapper<HrmsEmployeArchiveContactEntity>) oaArchiveContactObj);
            oaArchiveContactNum++;
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchiveContactPagination.getArchiveId())) {
            oaArchiveContactNum++;
            oaArchiveContactQueryWrapper.lambda().eq(HrmsEmployeArchiveContactEntity::getArchiveId,hrmsEmployeArchiveContactPagination.getArchiveId());
        }
        if (StringUtils.isNotEmpty(hrmsEmployeArchiveContactPagination.getName())) {
            oaArchiveContactNum++;
            oaArchiveContactQueryWrapper.lambda().like(HrmsEmployeArchiveContactEntity::getName,hrmsEmployeArchiveContactPagination.getName());
        }
        if (StringUtils.isNotEmpty(hrmsEmployeArchiveContactPagination.getPhone())) {
            oaArchiveContactNum++;
            oaArchiveContactQueryWrapper.lambda().like(HrmsEmployeArchiveContactEntity::getPhone,hrmsEmployeArchiveContactPagination.getPhone());
        }

        if (AllIdList.size() > 0) {
            oaArchiveContactQueryWrapper.lambda().in(HrmsEmployeArchiveContactEntity::getId,AllIdList);
        }
        if (StringUtils.isEmpty(hrmsEmployeArchiveContactPagination.getSidx())) {
            oaArchiveContactQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveContactEntity::getId);
        } else {
            try {
                String sidx = hrmsEmployeArchiveContactPagination.getSidx();
                HrmsEmployeArchiveContactEntity hrmsEmployeArchiveContactEntity = new HrmsEmployeArchiveContactEntity();
                Field declaredField = hrmsEmployeArchiveContactEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaArchiveContactQueryWrapper = "asc".equals(hrmsEmployeArchiveContactPagination.getSort().toLowerCase())? oaArchiveContactQueryWrapper.orderByAsc(value) : oaArchiveContactQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaArchiveContactQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveContactEntity::getId);
            }
        }
        // dataType "0" returns one page, as getList does. Any other value, including null, returns
        // every matching row in the chosen order, with no page limit and without calling setData.
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsEmployeArchiveContactEntity> page = new Page<>(hrmsEmployeArchiveContactPagination.getCurrentPage(), hrmsEmployeArchiveContactPagination.getPageSize());
                IPage<HrmsEmployeArchiveContactEntity> userIPage = this.page(page, oaArchiveContactQueryWrapper);
                return hrmsEmployeArchiveContactPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsEmployeArchiveContactEntity> list = new ArrayList<>();
                return hrmsEmployeArchiveContactPagination.setData(list, list.size());
            }
        }else{
            return this.list(oaArchiveContactQueryWrapper);
        }
    }

    /**
     * Looks up one contact by primary key; getOne returns null when no row matches.
     */
    @Override
    public HrmsEmployeArchiveContactEntity getInfo(String id) {
        QueryWrapper<HrmsEmployeArchiveContactEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveContactEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given; the boolean that save returns is dropped.
     */
    @Override
    public void create(HrmsEmployeArchiveContactEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id the entity carries, so the row updated is the one named by
     * id. The result is updateById's success flag.
     */
    @Override
    public boolean update(String id, HrmsEmployeArchiveContactEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only its id is used to find the row to remove.
     */
    @Override
    public void delete(HrmsEmployeArchiveContactEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
