/*
 * Serves employee archive certificate rows through MyBatis-Plus: filtered and paged listing,
 * lookup by archive or by id, and insert, update and delete. getList and getTypeList build one
 * QueryWrapper in the same order: an optional data-permission condition, an exact archiveId match,
 * a substring match on cardNo, then an ORDER BY from sidx and sort found through the entity's
 * @TableField, which falls back to id descending. getList always returns a page through the
 * pagination's setData, while getTypeList pages only when dataType is "0". The single-row methods
 * key on the primary key, and update forces the given id onto the entity before writing.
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
import com.zenrelix.hrms.entity.HrmsEmployeArchiveCertificateEntity;
import com.zenrelix.hrms.mapper.HrmsEmployeArchiveCertificateMapper;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificatePagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveCertificateService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose inherited ServiceImpl supplies page, list, getOne, save, updateById and
 * removeById against HrmsEmployeArchiveCertificateMapper.
 */
@Service
public class HrmsEmployeArchiveCertificateServiceImpl extends ServiceImpl<HrmsEmployeArchiveCertificateMapper, HrmsEmployeArchiveCertificateEntity> implements HrmsEmployeArchiveCertificateService {

    /**
     * Source of the current user, whose administrator flag lets the list methods skip the
     * data-permission condition.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns the wrapper, a menu id and the resource key "oaArchiveCertificate" into the
     * permission-bearing wrapper used by both list methods.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of certificates filtered by archiveId and cardNo and ordered by sidx and
     * sort, or newest id first; the records and total go to setData, and its result is returned.
     */
    @Override
    public List<HrmsEmployeArchiveCertificateEntity> getList(HrmsEmployeArchiveCertificatePagination hrmsEmployeArchiveCertificatePagination) {
        userProvider.get().getUserId();

        List<String>  AllIdList = new ArrayList<>();
        //定义一个变量，判断是否拥有权限
        int total = 0;
        //定义一个变量，判断是否拥有列表权限
        int oaArchiveCertificateNum = 0;

        // All filters and the ORDER BY are added to this one wrapper, which a permission branch
        // may swap for the one getCondition returns.
        QueryWrapper<HrmsEmployeArchiveCertificateEntity> oaArchiveCertificateQueryWrapper = new QueryWrapper<>();
        //判断pc端是否存在数据权限
        boolean pcPermission = false;
        //判断app端是否存在数据权限
        boolean appPermission = false;
        // Only the exact header value "pc" counts as PC, and any other value takes the app branch.
        boolean isPc =  ServletUtils.getHeader("jsbos-origin").equals("pc");

        //判断是否是pc端
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            // pcPermission is false as set above, so this branch is skipped; when it runs, an
            // empty result ends the call with a fresh empty list, with no query and no setData
            // call.
            Object oaArchiveCertificateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveCertificateQueryWrapper, hrmsEmployeArchiveCertificatePagination.getMenuId(), "oaArchiveCertificate"));
            if(ObjectUtil.isEmpty(oaArchiveCertificateObj)){
                //因为权限配置为指定用户，但是用户ID查询数据为空
                return new ArrayList<>();
            }
            // The returned condition replaces the local wrapper, so the archive, card and sort
            // conditions below are appended to it.
            oaArchiveCertificateQueryWrapper=(QueryWrapper<HrmsEmployeArchiveCertificateEntity>) oaArchiveCertificateObj;
            oaArchiveCertificateNum++;
        }

        //判断是否是app端
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object oaArchiveCertificateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveCertificateQueryWrapper,hrmsEmployeArchiveCertificatePagination.getMenuId(),"oaArchiveCertificate"));
            if(ObjectUtil.isEmpty(oaArchiveCertificateObj)){
                return new ArrayList<>();
            }
            oaArchiveCertificateQueryWrapper=(QueryWrapper<HrmsEmployeArchiveCertificateEntity>) oaArchiveCertificateObj;
            oaArchiveCertificateNum++;
        }

        //判断档案ID
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveCertificatePagination.getArchiveId())){
            oaArchiveCertificateNum++;
            // The archive ID filter is an exact match, as in getListByArchive.
            oaArchiveCertificateQueryWrapper.lambda().eq(HrmsEmployeArchiveCertificateEntity::getArchiveId, hrmsEmployeArchiveCertificatePagination.getArchiveId());
        }

        //判断证件号
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveCertificatePagination.getCardNo())){
            oaArchiveCertificateNum++;
            // cardNo is a substring match, so "123" matches "A1234" and "1230", while archiveId
            // above must match exactly.
            oaArchiveCertificateQueryWrapper.lambda().like(HrmsEmployeArchiveCertificateEntity::getCardNo, hrmsEmployeArchiveCertificatePagination.getCardNo());
        }

        // 使用动态SQL 实现数据权限控制
        if(AllIdList.size() >0) {
            // AllIdList starts empty in this method, so this IN condition is not added; a filled
            // list would limit rows to those primary keys.
            oaArchiveCertificateQueryWrapper.lambda().in(HrmsEmployeArchiveCertificateEntity::getId,AllIdList);
        }

        // A null or empty sidx gives id descending, newest ids first if ids grow over time.
        if(StringUtils.isEmpty(hrmsEmployeArchiveCertificatePagination.getSidx())){
            //如果排序字段为空，默认按ID倒序
            oaArchiveCertificateQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveCertificateEntity::getId);
        }else {
            //如果排序字段不为空
            try {
                // sidx must name a field declared on the entity class itself. An unknown name is
                // caught below, and the query falls back to id order, as does a field without
                // @TableField or a null sort.
                String sidx = hrmsEmployeArchiveCertificatePagination.getSidx();
                // The instance is only a way to reach the entity's Class, and none of its field
                // values are read.
                HrmsEmployeArchiveCertificateEntity hrmsEmployeArchiveCertificateEntity = new HrmsEmployeArchiveCertificateEntity();
                // 获取该对象的Class对象
                Class<?> clazz = hrmsEmployeArchiveCertificateEntity.getClass();
                // 获取Class对象中指定名称的字段
                Field field = clazz.getDeclaredField(sidx);
                // 设置字段为可访问的
                field.setAccessible(true);
                // value is the column name from @TableField, so the sort uses the database column
                // rather than the Java field name.
                String value = field.getAnnotation(TableField.class).value();
                //排序方式
                if("asc".equals(hrmsEmployeArchiveCertificatePagination.getSort().toLowerCase())){
                    // sort is lower-cased before the comparison, so "ASC" and "asc" sort
                    // ascending, and any other value, such as "desc", sorts descending.
                    oaArchiveCertificateQueryWrapper= oaArchiveCertificateQueryWrapper.orderByAsc(value);
                }else{
                    oaArchiveCertificateQueryWrapper= oaArchiveCertificateQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Each caught exception is thrown before any order is added, so this fallback
                // leaves the query with exactly one ORDER BY, id descending.
                oaArchiveCertificateQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveCertificateEntity::getId);
            }
        }

        //判断数据量是不是大于0，大于0则使用数据权限判断
        if((total>0 && AllIdList.size() > 0) || total==0) {
            // total stays 0, so the test above holds and this branch runs; with currentPage 3 and
            // pageSize 10, page returns rows 21 to 30 and getTotal gives the full match count.
            Page<HrmsEmployeArchiveCertificateEntity> page = new Page<>(hrmsEmployeArchiveCertificatePagination.getCurrentPage(), hrmsEmployeArchiveCertificatePagination.getPageSize());
            IPage<HrmsEmployeArchiveCertificateEntity> userIPage = this.page(page, oaArchiveCertificateQueryWrapper);
            return hrmsEmployeArchiveCertificatePagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<HrmsEmployeArchiveCertificateEntity> list= new ArrayList<>();
            return hrmsEmployeArchiveCertificatePagination.setData(list,list.size());
        }
    }

    /**
     * Builds the same wrapper as getList; dataType "0" returns one page through setData, and any
     * other value, null included, returns every matching row.
     */
    @Override
    public List<HrmsEmployeArchiveCertificateEntity> getTypeList(HrmsEmployeArchiveCertificatePagination hrmsEmployeArchiveCertificatePagination, String dataType) {
        userProvider.get().getUserId();
        List<String>  AllIdList = new ArrayList<>();
        //定义一个变量，判断是否拥有权限
        int total = 0;
        //定义一个变量，判断是否拥有列表权限
        int oaArchiveCertificateNum = 0;

        QueryWrapper<HrmsEmployeArchiveCertificateEntity> oaArchiveCertificateQueryWrapper = new QueryWrapper<>();
        //判断pc端是否存在数据权限
        boolean pcPermission = false;
        //判断app端是否存在数据权限
        boolean appPermission = false;
        boolean isPc =  ServletUtils.getHeader("jsbos-origin").equals("pc");

        //判断是否是pc端
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            // As in getList, this branch is skipped while pcPermission is false, and an empty
            // condition returns a fresh empty list at once.
            Object oaArchiveCertificateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveCertificateQueryWrapper, hrmsEmployeArchiveCertificatePagination.getMenuId(), "oaArchiveCertificate"));
            if(ObjectUtil.isEmpty(oaArchiveCertificateObj)){
                //因为权限配置为指定用户，但是用户ID查询数据为空
                return new ArrayList<>();
            }
            oaArchiveCertificateQueryWrapper=(QueryWrapper<HrmsEmployeArchiveCertificateEntity>) oaArchiveCertificateObj;
            oaArchiveCertificateNum++;
        }

        //判断是否是app端
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object oaArchiveCertificateObj = authorizeService.getCondition(new AuthorizeConditionModel(oaArchiveCertificateQueryWrapper,hrmsEmployeArchiveCertificatePagination.getMenuId(),"oaArchiveCertificate"));
            if(ObjectUtil.isEmpty(oaArchiveCertificateObj)){
                return new ArrayList<>();
            }
            oaArchiveCertificateQueryWrapper=(QueryWrapper<HrmsEmployeArchiveCertificateEntity>) oaArchiveCertificateObj;
            oaArchiveCertificateNum++;
        }

        //判断档案ID
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveCertificatePagination.getArchiveId())){
            oaArchiveCertificateNum++;
            oaArchiveCertificateQueryWrapper.lambda().eq(HrmsEmployeArchiveCertificateEntity::getArchiveId, hrmsEmployeArchiveCertificatePagination.getArchiveId());
        }

        //判断证件号
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveCertificatePagination.getCardNo())){
            oaArchiveCertificateNum++;
            oaArchiveCertificateQueryWrapper.lambda().like(HrmsEmployeArchiveCertificateEntity::getCardNo, hrmsEmployeArchiveCertificatePagination.getCardNo());
        }

        // 使用动态SQL 实现数据权限控制
        if(AllIdList.size() >0) {
            oaArchiveCertificateQueryWrapper.lambda().in(HrmsEmployeArchiveCertificateEntity::getId,AllIdList);
        }

        if(StringUtils.isEmpty(hrmsEmployeArchiveCertificatePagination.getSidx())){
            //如果排序字段为空，默认按ID倒序
            oaArchiveCertificateQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveCertificateEntity::getId);
        }else {
            //如果排序字段不为空
            try {
                // The same reflection as in getList: an unknown sidx, a field without @TableField
                // or a null sort all end in the id-descending fallback below.
                String sidx = hrmsEmployeArchiveCertificatePagination.getSidx();
                HrmsEmployeArchiveCertificateEntity hrmsEmployeArchiveCertificateEntity = new HrmsEmployeArchiveCertificateEntity();
                // 获取该对象的Class对象
                Class<?> clazz = hrmsEmployeArchiveCertificateEntity.getClass();
                // 获取Class对象中指定名称的字段
                Field field = clazz.getDeclaredField(sidx);
                // 设置字段为可访问的
                field.setAccessible(true);
                String value = field.getAnnotation(TableField.class).value();
                //排序方式
                if("asc".equals(hrmsEmployeArchiveCertificatePagination.getSort().toLowerCase())){
                    oaArchiveCertificateQueryWrapper= oaArchiveCertificateQueryWrapper.orderByAsc(value);
                }else{
                    oaArchiveCertificateQueryWrapper= oaArchiveCertificateQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaArchiveCertificateQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveCertificateEntity::getId);
            }
        }

        // The literal comes first, so a null dataType reaches the unpaged list instead of
        // throwing.
        if ("0".equals(dataType)) {
             //判断数据量是不是大于0，大于0则使用数据权限判断
            if((total>0 && AllIdList.size() > 0) || total==0) {
                Page<HrmsEmployeArchiveCertificateEntity> page = new Page<>(hrmsEmployeArchiveCertificatePagination.getCurrentPage(), hrmsEmployeArchiveCertificatePagination.getPageSize());
                IPage<HrmsEmployeArchiveCertificateEntity> userIPage = this.page(page, oaArchiveCertificateQueryWrapper);
                return hrmsEmployeArchiveCertificatePagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<HrmsEmployeArchiveCertificateEntity> list= new ArrayList<>();
                return hrmsEmployeArchiveCertificatePagination.setData(list,list.size());
            }
        }else{
            // list keeps the filters and ORDER BY but has no page bounds, so the whole matching
            // set is loaded.
            return this.list(oaArchiveCertificateQueryWrapper);
        }
    }

    /**
     * Returns every certificate whose archiveId equals the argument, unpaged and with no ORDER BY,
     * and an unmatched id gives an empty list.
     */
    @Override
    public List<HrmsEmployeArchiveCertificateEntity> getListByArchive(String archiveId) {
        QueryWrapper<HrmsEmployeArchiveCertificateEntity> oaArchiveContactQueryWrapper = new QueryWrapper<>();
        oaArchiveContactQueryWrapper.lambda().eq(HrmsEmployeArchiveCertificateEntity::getArchiveId, archiveId);
        return  this.list(oaArchiveContactQueryWrapper);
    }

    /**
     * Matches the primary key exactly, and getOne gives null when no row matches.
     */
    @Override
    public HrmsEmployeArchiveCertificateEntity getInfo(String id) {
        QueryWrapper<HrmsEmployeArchiveCertificateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveCertificateEntity::getId, id);
        return  this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsEmployeArchiveCertificateEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsEmployeArchiveCertificateEntity entity){
        // The path id overwrites any id in the body, so the row written is always the one named by
        // id; updateById's success flag is returned.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsEmployeArchiveCertificateEntity entity){
        // A null entity is ignored; otherwise only its id is used, so its other fields play no
        // part in the removal.
        if(entity!=null) {
            this.removeById(entity.getId());
        }
    }

}
