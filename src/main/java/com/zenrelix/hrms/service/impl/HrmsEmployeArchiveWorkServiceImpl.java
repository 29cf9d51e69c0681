/*
 * Reads and writes work-history records tied to an employee archive, through MyBatis-Plus's
 * ServiceImpl over the mapper. The two list methods build one QueryWrapper in a fixed order: first
 * an optional data-scope wrapper from the authorize service replaces the fresh one, then the
 * archive-id filter is added, then the sort, and last the paging. getList hands its result back
 * through the pagination object; getTypeList does so only when dataType is "0" and otherwise
 * returns every match. The single-record methods act by primary key or archive id and skip the
 * scope and sort steps.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveWorkEntity;
import com.zenrelix.hrms.mapper.HrmsEmployeArchiveWorkMapper;
import com.zenrelix.hrms.model.hrmsemployearchivework.HrmsEmployeArchiveWorkPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveWorkService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HrmsEmployeArchiveWorkServiceImpl extends ServiceImpl<HrmsEmployeArchiveWorkMapper, HrmsEmployeArchiveWorkEntity> implements HrmsEmployeArchiveWorkService{

    /**
     * Supplies the current user; the list methods read its administrator flag before asking for a
     * data scope.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns the menu id and the "oaArchiveWork" key into a scoped query wrapper; an empty result
     * makes the list methods return an empty list.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the query, pages it with currentPage and pageSize, and returns what setData gives
     * back after it receives the page's records and total.
     */
    @Override
    public List<HrmsEmployeArchiveWorkEntity> getList(HrmsEmployeArchiveWorkPagination hrmsEmployeArchiveWorkPagination) {
        //获取当前用户信息
        String userId = userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveWorkNum = 0; //是否有权限判断

        QueryWrapper<HrmsEmployeArchiveWorkEntity> oaArchiveWorkQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;

        // A missing header compares unequal to "pc", so such a request is treated as non-pc and
        // can only take the app branch below.
        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // Runs only for a non-administrator when pcPermission is set; the wrapper returned by the
        // authorize service already carries the scope conditions, so the later filters and sort
        // are appended to it rather than to the fresh wrapper.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            Object oaArchiveWorkObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveWorkQueryWrapper,hrmsEmployeArchiveWorkPagination.getMenuId(),"oaArchiveWork"));
            // An empty condition ends the call with an empty list before any query runs, and the
            // pagination object's data is not set.
            if(ObjectUtil.isEmpty(oaArchiveWorkObj)){
                return new ArrayList<>();
            }else {
                oaArchiveWorkQueryWrapper = (QueryWrapper<HrmsEmployeArchiveWorkEntity>)oaArchiveWorkObj;
                oaArchiveWorkNum++;

            }
        }
        // Mirror of the pc branch, chosen when the header is not "pc" and gated by appPermission
        // instead.
        if(!isPc && appPermission  && !userProvider.get().getIsAdministrator()){
            //获取需要查询数据的范围集合
            Object oaArchiveWorkObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveWorkQueryWrapper,hrmsEmployeArchiveWorkPagination.getMenuId(),"oaArchiveWork"));
            if(ObjectUtil.isEmpty(oaArchiveWorkObj)){
                return new ArrayList<>();
            }else {
                oaArchiveWorkQueryWrapper = (QueryWrapper<HrmsEmployeArchiveWorkEntity>)oaArchiveWorkObj;
                oaArchiveWorkNum++;

            }
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchiveWorkPagination.getArchiveId())) {
            oaArchiveWorkNum = oaArchiveWorkNum+1;

            // eq matches the archive id exactly, so an id that is part of a longer id matches
            // only itself. getListByArchive uses the same exact match.
            oaArchiveWorkQueryWrapper.lambda().eq(HrmsEmployeArchiveWorkEntity::getArchiveId, hrmsEmployeArchiveWorkPagination.getArchiveId());

        }


        //最后根据 Id 查询
        if(AllIdList.size()>0){
            //最后查询
            oaArchiveWorkQueryWrapper.lambda().in(HrmsEmployeArchiveWorkEntity::getId, AllIdList);
        }


        // 最后判断要使用默认倒序还是字段排序
        if (StringUtils.isEmpty(hrmsEmployeArchiveWorkPagination.getSidx())) {
            // With no sidx the rows come back ordered by id, highest first.
            oaArchiveWorkQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveWorkEntity::getId);

        } else {
            try {
                String  sidx = hrmsEmployeArchiveWorkPagination.getSidx();

                HrmsEmployeArchiveWorkEntity oaArchiveWorkEntity = new HrmsEmployeArchiveWorkEntity();
                // sidx must be a field declared on the entity class itself, because
                // getDeclaredField does not look at superclasses. The sort column is that field's
                // @TableField value. An unknown name lands in the catch below, and the query then
                // falls back to the default id order.
                Field declaredField = oaArchiveWorkEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field that exists but has no @TableField gives null here, so the
                // NullPointerException is caught below and the default id order applies as well.
                String value = declaredField.getAnnotation(TableField.class).value();

                // The sort text is compared case-insensitively: "asc" or "ASC" gives ascending,
                // while null, "desc" or any other text gives descending on the annotated column.
                oaArchiveWorkQueryWrapper = "asc".equalsIgnoreCase(hrmsEmployeArchiveWorkPagination.getSort())?oaArchiveWorkQueryWrapper.orderByAsc(value):oaArchiveWorkQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The exception is thrown before any orderBy from the try block reaches the
                // wrapper, so only the default order ends up applied.
                oaArchiveWorkQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveWorkEntity::getId);
            }

        }
        if(total>0 && AllIdList.size()>0 || total==0){
            // The page numbers come straight from the pagination object; page() counts all matches
            // for the total and fetches only the requested slice.
            Page<HrmsEmployeArchiveWorkEntity> page = new Page<>(hrmsEmployeArchiveWorkPagination.getCurrentPage(), hrmsEmployeArchiveWorkPagination.getPageSize());
            IPage<HrmsEmployeArchiveWorkEntity> userIPage = this.page(page, oaArchiveWorkQueryWrapper);
            return hrmsEmployeArchiveWorkPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<HrmsEmployeArchiveWorkEntity> list = new ArrayList<>();
            return hrmsEmployeArchiveWorkPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the query exactly as getList does, then dataType decides between a paged result
     * written through the pagination object and an unpaged list of every match.
     */
    @Override
    public List<HrmsEmployeArchiveWorkEntity> getTypeList(HrmsEmployeArchiveWorkPagination hrmsEmployeArchiveWorkPagination,String dataType) {
        //获取当前用户信息
        String userId = userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveWorkNum = 0; //是否有权限判断

        QueryWrapper<HrmsEmployeArchiveWorkEntity> oaArchiveWorkQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;

        boolean isPc = "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // The same scope step as in getList: it applies only to non-administrators when the flag
        // for the request's origin is set, and an empty condition returns an empty list.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            //获取需要查询数据的范围集合
            Object oaArchiveWorkObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveWorkQueryWrapper,hrmsEmployeArchiveWorkPagination.getMenuId(),"oaArchiveWork"));
            if(ObjectUtil.isEmpty(oaArchiveWorkObj)){
                return new ArrayList<>();
            }else {
                oaArchiveWorkQueryWrapper = (QueryWrapper<HrmsEmployeArchiveWorkEntity>)oaArchiveWorkObj;
                oaArchiveWorkNum++;

            }
        }

        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            //获取需要查询数据的范围集合
            Object oaArchiveWorkObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveWorkQueryWrapper,hrmsEmployeArchiveWorkPagination.getMenuId(),"oaArchiveWork"));
            if(ObjectUtil.isEmpty(oaArchiveWorkObj)){
                return new ArrayList<>();
            }else {
                oaArchiveWorkQueryWrapper = (QueryWrapper<HrmsEmployeArchiveWorkEntity>)oaArchiveWorkObj;
                oaArchiveWorkNum++;

            }
        }

        if (StringUtils.isNotEmpty(hrmsEmployeArchiveWorkPagination.getArchiveId())) {
            oaArchiveWorkNum = oaArchiveWorkNum+1;

            oaArchiveWorkQueryWrapper.lambda().eq(HrmsEmployeArchiveWorkEntity::getArchiveId, hrmsEmployeArchiveWorkPagination.getArchiveId());

        }


        //最后根据 Id 查询
        if(AllIdList.size()>0){
            //最后查询
            oaArchiveWorkQueryWrapper.lambda().in(HrmsEmployeArchiveWorkEntity::getId, AllIdList);
        }


        // 最后判断要使用默认倒序还是字段排序
        if (StringUtils.isEmpty(hrmsEmployeArchiveWorkPagination.getSidx())) {
            oaArchiveWorkQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveWorkEntity::getId);
        } else {
            try {
                String  sidx = hrmsEmployeArchiveWorkPagination.getSidx();

                HrmsEmployeArchiveWorkEntity oaArchiveWorkEntity = new HrmsEmployeArchiveWorkEntity();
                Field declaredField = oaArchiveWorkEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();

                oaArchiveWorkQueryWrapper = "asc".equalsIgnoreCase(hrmsEmployeArchiveWorkPagination.getSort())?oaArchiveWorkQueryWrapper.orderByAsc(value):oaArchiveWorkQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaArchiveWorkQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveWorkEntity::getId);
            }

        }
        // dataType 为 0 时分页查询,否则查询全部
        if("0".equals(dataType)){
            if(total>0 && AllIdList.size()>0 || total==0){
                Page<HrmsEmployeArchiveWorkEntity> page = new Page<>(hrmsEmployeArchiveWorkPagination.getCurrentPage(), hrmsEmployeArchiveWorkPagination.getPageSize());
                IPage<HrmsEmployeArchiveWorkEntity> userIPage = this.page(page, oaArchiveWorkQueryWrapper);
                return  hrmsEmployeArchiveWorkPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<HrmsEmployeArchiveWorkEntity> list = new ArrayList<>();
                return hrmsEmployeArchiveWorkPagination.setData(list, list.size());
            }
        }else {
            // Returns all matching rows in the chosen order and never calls setData, so the
            // pagination object's data and total stay as they were.
            return this.list(oaArchiveWorkQueryWrapper);
        }
    }

    /**
     * Looks up one row by primary key with none of the scope or sort steps; getOne yields null
     * when nothing matches.
     */
    @Override
    public HrmsEmployeArchiveWorkEntity getInfo(String id) {
        QueryWrapper<HrmsEmployeArchiveWorkEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveWorkEntity::getId, id);
        return this.getOne(queryWrapper) ;
    }

    /**
     * Returns every work record of one archive in one query, with no data scope, no paging and no
     * set order.
     */
    @Override
    public List<HrmsEmployeArchiveWorkEntity> getListByArchive(String archiveId) {
        QueryWrapper<HrmsEmployeArchiveWorkEntity> oaArchiveContactQueryWrapper = new QueryWrapper<>();
        oaArchiveContactQueryWrapper.lambda().eq(HrmsEmployeArchiveWorkEntity::getArchiveId,archiveId);
        return this.list(oaArchiveContactQueryWrapper);
    }

    @Override
    public void create(HrmsEmployeArchiveWorkEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsEmployeArchiveWorkEntity entity) {
        // The id argument overwrites any id carried in the body, so the update always targets the
        // row named by id; the result is true when updateById reports success.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsEmployeArchiveWorkEntity entity) {
        // A null entity is ignored without error; otherwise only its id is used, and the other
        // fields play no part in the delete.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

}
