/*
 * Serves the office summation records and their detail rows through MyBatis-Plus. getList and
 * getTypeList build one QueryWrapper in a fixed order: optional data-permission conditions first,
 * then the request's filters, then the sort. They then run it as a page or as a full list. The
 * single-record methods act on the main table by id. updateEnableMarkById also rebuilds the detail
 * rows from workflow form data, using GetOa_office_summation_detailList to find the existing
 * children before it deletes them.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaOfficeSummationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSummationEntity;
import com.zenrelix.oa.mapper.OaOfficeSummationMapper;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationDetailModel;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationPagination;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationUpForm;
import com.zenrelix.oa.service.OaOfficeSummationDetailService;
import com.zenrelix.oa.service.OaOfficeSummationService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaOfficeSummationServiceImpl extends ServiceImpl<OaOfficeSummationMapper, OaOfficeSummationEntity> implements OaOfficeSummationService {

    /**
     * Gives the current user, whose administrator flag lets a user skip the data-permission step
     * in the list queries.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies data-permission conditions, which are merged into the query wrappers for the main
     * and detail tables.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads and writes detail rows, which are linked to a summation through their parentId.
     */
    @Autowired
    private OaOfficeSummationDetailService oaOfficeSummationDetailService;


    /**
     * Returns one page of summations that match the pagination filters and sort, and passes the
     * records and total count back through the pagination object.
     */
    @Override
    public List<OaOfficeSummationEntity> getList(OaOfficeSummationPagination oaOfficeSummationPagination) {
        userProvider.get().getUserId();
//        定义变量判断是否需要使用修改了的分页sql语句
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
//        主表权限判断
        int oaOfficeSummationNum = 0;
        QueryWrapper<OaOfficeSummationEntity> oaOfficeSummationQueryWrapper = new QueryWrapper<>();
//        从表权限判断
        int oaOfficeSummationDetailNum = 0;
        QueryWrapper<OaOfficeSummationDetailEntity> oaOfficeSummationDetailQueryWrapper = new QueryWrapper<>();
//        pc，app数据权限功能开关
        boolean pcPermission = false;
        boolean appPermission = false;
        // Only an exact, case-sensitive "pc" value of this header counts as a PC request; every
        // other value takes the app branch below.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Runs only when the request is from PC and the PC switch is on. A non-administrator then
        // gets permission conditions for the menu, first for the main table and then for the
        // detail table. An empty result from either call ends the method with an empty list before
        // any query runs.
        if (isPc&&pcPermission){
//            判断系统管理员
            boolean administrator = userProvider.get().getIsAdministrator();
            if (!administrator){
        Object oaOfficeSummationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationQueryWrapper,
                oaOfficeSummationPagination.getMenuId(), "oaOfficeSummation"));
        if (ObjectUtil.isEmpty(oaOfficeSummationObj)) {
            return new ArrayList<>();
        } else {
            // The returned wrapper replaces the local one, so the filters and sort added below
            // stack on top of the permission conditions.
            oaOfficeSummationQueryWrapper = (QueryWrapper<OaOfficeSummationEntity>) oaOfficeSummationObj;
            oaOfficeSummationNum ++;
        Object oaOfficeSummationDetailObj =authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationDetailQueryWrapper,
                oaOfficeSummationPagination.getMenuId(), "oaOfficeSummationDetail"));
        if (ObjectUtil.isEmpty(oaOfficeSummationDetailObj)) {
            return new ArrayList<>();
        } else  {
            oaOfficeSummationDetailQueryWrapper = (QueryWrapper<OaOfficeSummationDetailEntity>) oaOfficeSummationDetailObj;
            oaOfficeSummationDetailNum ++;
            }
            }
        }
        }
        // Does the same as the PC branch for non-PC requests, gated by the app switch instead.
        if (!isPc&&appPermission){
//            判断系统管理员
            boolean administrator = userProvider.get().getIsAdministrator();
            if (!administrator){
                Object oaOfficeSummationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationQueryWrapper,
                        oaOfficeSummationPagination.getMenuId(), "oaOfficeSummation"));
                if (ObjectUtil.isEmpty(oaOfficeSummationObj)) {
                    return new ArrayList<>();
                } else {
                    oaOfficeSummationQueryWrapper = (QueryWrapper<OaOfficeSummationEntity>) oaOfficeSummationObj;
                    oaOfficeSummationNum ++;
                    Object oaOfficeSummationDetailObj =authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationDetailQueryWrapper,
                            oaOfficeSummationPagination.getMenuId(), "oaOfficeSummationDetail"));
                    if (ObjectUtil.isEmpty(oaOfficeSummationDetailObj)) {
                        return new ArrayList<>();
                    } else  {
                        oaOfficeSummationDetailQueryWrapper = (QueryWrapper<OaOfficeSummationDetailEntity>) oaOfficeSummationDetailObj;
                        oaOfficeSummationDetailNum ++;
                    }
                }
            }
        }
//      主表查询条件
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getCreatorUserId())) {
            oaOfficeSummationNum ++;
           oaOfficeSummationQueryWrapper.lambda().eq(OaOfficeSummationEntity::getCreatorUserId,oaOfficeSummationPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getCreatorTime())) {
            oaOfficeSummationNum ++;
            // Needs at least two entries, each a numeric string of epoch milliseconds. Fewer
            // entries throw IndexOutOfBoundsException, and a non-numeric entry throws
            // NumberFormatException.
            List<String> CreatorTimeList= oaOfficeSummationPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact first instant. The upper bound takes the second value's
            // date as DateUtil formats it, with 23:59:59 added, so records created later that same
            // day still match.
            oaOfficeSummationQueryWrapper.lambda().ge(OaOfficeSummationEntity::getCreatorTime, new Date(fir));
            oaOfficeSummationQueryWrapper.lambda().le(OaOfficeSummationEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getApplyYear())) {
            oaOfficeSummationNum ++;
            oaOfficeSummationQueryWrapper.lambda().eq(OaOfficeSummationEntity::getApplyYear,oaOfficeSummationPagination.getApplyYear());
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getApplyQuarter())) {
            oaOfficeSummationNum ++;
            oaOfficeSummationQueryWrapper.lambda().eq(OaOfficeSummationEntity::getApplyQuarter,oaOfficeSummationPagination.getApplyQuarter());
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getDescription())) {
            oaOfficeSummationNum ++;
            // This is a contains match: MyBatis-Plus wraps the text in wildcards on both sides.
            oaOfficeSummationQueryWrapper.lambda().like(OaOfficeSummationEntity::getDescription,oaOfficeSummationPagination.getDescription());
        }
//        进行分页判断，改变主表sql
        if (AllIdList.size() > 0) {
            oaOfficeSummationQueryWrapper.lambda().in(OaOfficeSummationEntity::getId,AllIdList);
        }
//        排序
        if (StringUtils.isEmpty(oaOfficeSummationPagination.getSidx())) {
            oaOfficeSummationQueryWrapper.lambda().orderByDesc(OaOfficeSummationEntity::getCreatorTime);
        }
        else {
            try {
                String sidx = oaOfficeSummationPagination.getSidx();
                OaOfficeSummationEntity oaOfficeSummationEntity = new OaOfficeSummationEntity();
                // sidx must be the Java field name of the entity, not the column name. The column
                // comes from that field's TableField value. An unknown name is logged, and then the
                // query falls back to the creator-time default.
                Field declaredField = oaOfficeSummationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // getDeclaredField sees only fields declared on the entity class itself, not
                // inherited ones. A declared field without a TableField annotation gives null
                // here. The value() call then throws NullPointerException, which the catch turns
                // into the creator-time default.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // The sort direction is ascending only when sort equals "asc" in any letter case;
                // any other value sorts descending. A null sort takes the creator-time default.
                oaOfficeSummationQueryWrapper = "asc".equals(oaOfficeSummationPagination.getSort().toLowerCase())?oaOfficeSummationQueryWrapper.orderByAsc(value):oaOfficeSummationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeSummationQueryWrapper.lambda().orderByDesc(OaOfficeSummationEntity::getCreatorTime);
            }
        }
        // A page is fetched when total is zero, or when it is positive and ids were gathered. In
        // any other case an empty list with count zero is returned.
        if ((total>0&&AllIdList.size() > 0)||total==0) {
            // MyBatis-Plus page numbers start at 1. For example, currentPage 2 with pageSize 20
            // fetches rows 21 to 40 of the filtered, sorted result.
            Page<OaOfficeSummationEntity> page = new Page<>(oaOfficeSummationPagination.getCurrentPage(), oaOfficeSummationPagination.getPageSize());
            IPage<OaOfficeSummationEntity> userIPage = this.page(page,oaOfficeSummationQueryWrapper);
            // The total comes from the page's count query over the whole filtered set, not from
            // the size of this page.
            return oaOfficeSummationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<OaOfficeSummationEntity> list = new ArrayList<>();
            return oaOfficeSummationPagination.setData(list, list.size());
        }
    }

    /**
     * Builds exactly the same permission, filter and sort wrapper as getList. dataType then picks
     * the output: "0" gives a paged result recorded in the pagination object, and any other value,
     * including null, gives every matching row without paging.
     */
    @Override
    public List<OaOfficeSummationEntity> getTypeList(OaOfficeSummationPagination oaOfficeSummationPagination, String dataType) {
        userProvider.get().getUserId();
//        定义变量判断是否需要使用修改了的分页sql语句
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
//        主表权限判断
        int oaOfficeSummationNum = 0;
        QueryWrapper<OaOfficeSummationEntity> oaOfficeSummationQueryWrapper = new QueryWrapper<>();
//        从表权限判断
        int oaOfficeSummationDetailNum = 0;
        QueryWrapper<OaOfficeSummationDetailEntity> oaOfficeSummationDetailQueryWrapper = new QueryWrapper<>();
//        pc，app数据权限功能开关
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc&&pcPermission){
//            判断系统管理员
            boolean administrator = userProvider.get().getIsAdministrator();
            if (!administrator){
        Object oaOfficeSummationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationQueryWrapper,
                oaOfficeSummationPagination.getMenuId(), "oaOfficeSummation"));
        if (ObjectUtil.isEmpty(oaOfficeSummationObj)) {
            return new ArrayList<>();
        } else {
            oaOfficeSummationQueryWrapper = (QueryWrapper<OaOfficeSummationEntity>) oaOfficeSummationObj;
            oaOfficeSummationNum ++;
        Object oaOfficeSummationDetailObj =authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationDetailQueryWrapper,
                oaOfficeSummationPagination.getMenuId(), "oaOfficeSummationDetail"));
        if (ObjectUtil.isEmpty(oaOfficeSummationDetailObj)) {
            return new ArrayList<>();
        } else  {
            oaOfficeSummationDetailQueryWrapper = (QueryWrapper<OaOfficeSummationDetailEntity>) oaOfficeSummationDetailObj;
            oaOfficeSummationDetailNum ++;
            }
            }
        }
        }
        if (!isPc&&appPermission){
//            判断系统管理员
            boolean administrator = userProvider.get().getIsAdministrator();
            if (!administrator){
                Object oaOfficeSummationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationQueryWrapper,
                        oaOfficeSummationPagination.getMenuId(), "oaOfficeSummation"));
                if (ObjectUtil.isEmpty(oaOfficeSummationObj)) {
                    return new ArrayList<>();
                } else {
                    oaOfficeSummationQueryWrapper = (QueryWrapper<OaOfficeSummationEntity>) oaOfficeSummationObj;
                    oaOfficeSummationNum ++;
                    Object oaOfficeSummationDetailObj =authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSummationDetailQueryWrapper,
                            oaOfficeSummationPagination.getMenuId(), "oaOfficeSummationDetail"));
                    if (ObjectUtil.isEmpty(oaOfficeSummationDetailObj)) {
                        return new ArrayList<>();
                    } else  {
                        oaOfficeSummationDetailQueryWrapper = (QueryWrapper<OaOfficeSummationDetailEntity>) oaOfficeSummationDetailObj;
                        oaOfficeSummationDetailNum ++;
                    }
                }
            }
        }
//      主表查询条件
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getCreatorUserId())) {
            oaOfficeSummationNum ++;
            oaOfficeSummationQueryWrapper.lambda().eq(OaOfficeSummationEntity::getCreatorUserId,oaOfficeSummationPagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getCreatorTime())) {
            oaOfficeSummationNum ++;
            List<String> CreatorTimeList= oaOfficeSummationPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaOfficeSummationQueryWrapper.lambda().ge(OaOfficeSummationEntity::getCreatorTime, new Date(fir));
            oaOfficeSummationQueryWrapper.lambda().le(OaOfficeSummationEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getApplyYear())) {
            oaOfficeSummationNum ++;
            oaOfficeSummationQueryWrapper.lambda().eq(OaOfficeSummationEntity::getApplyYear,oaOfficeSummationPagination.getApplyYear());
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getApplyQuarter())) {
            oaOfficeSummationNum ++;
            oaOfficeSummationQueryWrapper.lambda().eq(OaOfficeSummationEntity::getApplyQuarter,oaOfficeSummationPagination.getApplyQuarter());
        }
        if (StringUtils.isNotEmpty(oaOfficeSummationPagination.getDescription())) {
            oaOfficeSummationNum ++;
            oaOfficeSummationQueryWrapper.lambda().like(OaOfficeSummationEntity::getDescription,oaOfficeSummationPagination.getDescription());
        }
//        进行分页判断，改变主表sql
        if (AllIdList.size() > 0) {
            oaOfficeSummationQueryWrapper.lambda().in(OaOfficeSummationEntity::getId,AllIdList);
        }
//        排序
        if (StringUtils.isEmpty(oaOfficeSummationPagination.getSidx())) {
            oaOfficeSummationQueryWrapper.lambda().orderByDesc(OaOfficeSummationEntity::getCreatorTime);
        }
        else {
            try {
                String sidx = oaOfficeSummationPagination.getSidx();
                OaOfficeSummationEntity oaOfficeSummationEntity = new OaOfficeSummationEntity();
                Field declaredField = oaOfficeSummationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // sidx must be the Java field name of the entity. An unknown name is logged and
                // falls back to the default order. The direction is ascending only for "asc" in any
                // case.
                oaOfficeSummationQueryWrapper = "asc".equals(oaOfficeSummationPagination.getSort().toLowerCase())?oaOfficeSummationQueryWrapper.orderByAsc(value):oaOfficeSummationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeSummationQueryWrapper.lambda().orderByDesc(OaOfficeSummationEntity::getCreatorTime);
            }
        }
        // Putting the constant first means a null dataType goes to the unpaged branch instead of
        // throwing.
        if ("0".equals(dataType)) {
            if ((total>0&&AllIdList.size() > 0)||total==0) {
                Page<OaOfficeSummationEntity> page = new Page<>(oaOfficeSummationPagination.getCurrentPage(), oaOfficeSummationPagination.getPageSize());
                IPage<OaOfficeSummationEntity> userIPage = this.page(page,oaOfficeSummationQueryWrapper);
                return oaOfficeSummationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<OaOfficeSummationEntity> list = new ArrayList<>();
                return oaOfficeSummationPagination.setData(list, list.size());
            }
        } else {
            // This branch does not call setData on the pagination object, so its total is left
            // untouched.
            return this.list(oaOfficeSummationQueryWrapper);
        }
    }

    /**
     * Returns the summation with this id, or null when no row matches.
     */
    @Override
    public OaOfficeSummationEntity getInfo(String id) {
        QueryWrapper<OaOfficeSummationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaOfficeSummationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given; any id assignment follows the entity's MyBatis-Plus mapping.
     */
    @Override
    public void create(OaOfficeSummationEntity entity) {
        this.save(entity);
    }

    /**
     * Sets the path id on the caller's entity object before the update, so the caller sees that id
     * afterwards. Returns whether MyBatis-Plus reports a row updated.
     */
    @Override
    public boolean update(String id, OaOfficeSummationEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored. Only the main row is removed here; detail rows that point to it
     * through parentId are left in place.
     */
    @Override
    public void delete(OaOfficeSummationEntity entity) {
        if(entity!= null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns the detail rows whose parentId equals id, as an empty list when there are none.
     */
    @Override
    public List<OaOfficeSummationDetailEntity> GetOa_office_summation_detailList(String id) {
        QueryWrapper<OaOfficeSummationDetailEntity> queryWrapper = new QueryWrapper<>();
          queryWrapper.lambda().eq(OaOfficeSummationDetailEntity::getParentId, id);
                return oaOfficeSummationDetailService.list(queryWrapper);
    }

    /**
     * Sets the summation's enabled mark and replaces all of its detail rows with the ones in the
     * workflow form data. It returns true whenever it completes, whatever the update calls report.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // formData must deserialize to the update form. Its summation list becomes the new detail
        // set, and the loop below needs that list to be non-null.
        OaOfficeSummationUpForm upForm = JsonUtil.getJsonToBean(model.getFormData(), OaOfficeSummationUpForm.class);
        List<OaOfficeSummationDetailModel> modelList = upForm.getOaofficesummationList();
        // The record must exist: a null result here makes the next line throw NullPointerException
        // before anything is written.
        OaOfficeSummationEntity entity = this.getInfo(id);
        entity.setEnabledMark(enableMark);
        this.updateById(entity);
        // The existing children are loaded and deleted before the new ones are inserted, so rows
        // from the previous form data do not remain next to the new set.
        List<OaOfficeSummationDetailEntity> detailList = GetOa_office_summation_detailList(id);
            oaOfficeSummationDetailService.removeBatchByIds(detailList);
        for (OaOfficeSummationDetailModel detailModel:modelList){
            // Each inserted row gets a fresh id, so ids in the incoming form data are not reused.
            // For example, three form rows give three new detail rows under this parent.
            String mainId = RandomUtil.uuId();
            OaOfficeSummationDetailEntity detailEntity = JsonUtil.getJsonToBean(detailModel, OaOfficeSummationDetailEntity.class);
            detailEntity.setId(mainId);
            // Overrides any parentId carried in the form data, so every new row is tied to the
            // record that was just updated.
            detailEntity.setParentId(id);
            oaOfficeSummationDetailService.save(detailEntity);
            }
        return true;
      }
}
