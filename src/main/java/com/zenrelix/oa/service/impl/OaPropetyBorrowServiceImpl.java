/*
 * Lists, reads, creates, updates and deletes borrow-request rows through MyBatis-Plus, and keeps
 * their detail rows in step when a workflow changes a request's status. getList and getTypeList
 * build one query wrapper from the pagination filters (applicant, a borrow-date range, a category)
 * and an optional sort column, then run a paged query; getTypeList can also return every match
 * unpaged. updateEnableMarkById is the status path: it reads the row, and for status 4 it writes
 * the form onto the main row and replaces its detail rows. For status 2 it marks the existing
 * details as borrowed, and in every case it then saves the new status. Detail rows are tied to
 * their main row by borrowId.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.zenrelix.oa.entity.OaPropetyBorrowEntity;
import com.zenrelix.oa.mapper.OaPropetyBorrowMapper;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowPagination;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowUpForm;
import com.zenrelix.oa.service.OaPropetyBorrowService;
import com.zenrelix.oa.service.Oa_propety_borrow_detailService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物品领用申请单
 *
 */
@Service
public class OaPropetyBorrowServiceImpl extends ServiceImpl<OaPropetyBorrowMapper, OaPropetyBorrowEntity> implements OaPropetyBorrowService {
    /**
     * Supplies the current user, whose id, administrator flag and creator id are read below.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private Oa_propety_borrow_detailService oa_propety_borrow_detailService;
    /**
     * The status path in updateEnableMarkById reads and updates through this injected service
     * rather than calling this class's methods directly.
     */
    @Autowired
    private OaPropetyBorrowService oaPropetyBorrowService;

    /**
     * Builds the filter and sort on one wrapper and runs a paged query with the pagination's page
     * number and size.
     */
    @Override
    public List<OaPropetyBorrowEntity> getList(OaPropetyBorrowPagination oaPropetyBorrowPagination) {
        String userId = userProvider.get().getUserId();
        // Nothing adds to this list here, so the in-filter below is skipped and the final check
        // passes with total at 0.
        List<String> AllIdList = new ArrayList<>();
        //存在且验证通过
        int total = 0;
        //list条件,is主表
        int oaPropetyBorrowNum = 0;
        QueryWrapper<OaPropetyBorrowEntity> oaPropetyBorrowQueryWrapper = new QueryWrapper<>();
        //子表
        int oaPropetyBorrowDetailNum = 0;
        QueryWrapper<OaPropetyBorrowDetailEntity> oaPropetyBorrowDetailQueryWrapper = new QueryWrapper<>();

        //应用权限
        //PC权限
        boolean pcPermission = false;
        //App权限
        boolean appPermission = false;
        // Chooses which permission block can apply: the "pc" header value selects the PC one, any
        // other value selects the mobile one.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Runs only when the PC flag is true and the user is not an administrator; the authorize
        // service returns a wrapper carrying the menu's data rules, and an empty result means no
        // access, so an empty list is returned before any query.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //Pc主表权限控制
            Object oaPropetyBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrow"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowObj)) {
                return new ArrayList<>();
            }
            // The returned wrapper replaces the local one, so the filters added below are appended
            // to the permission conditions.
            oaPropetyBorrowQueryWrapper = (QueryWrapper<OaPropetyBorrowEntity>) oaPropetyBorrowObj;
            oaPropetyBorrowNum++;
            //Pc子表权限控制
            Object oaPropetyBorrowDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowDetailQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrowDetail"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowDetailObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowDetailQueryWrapper = (QueryWrapper<OaPropetyBorrowDetailEntity>) oaPropetyBorrowDetailObj;
            oaPropetyBorrowDetailNum++;
        }
        // Same checks as the PC block, for non-PC requests under the app flag.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //移动主表数权限控制
            Object oaPropetyBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrow"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowQueryWrapper = (QueryWrapper<OaPropetyBorrowEntity>) oaPropetyBorrowObj;
            oaPropetyBorrowNum++;
            //移动子表权限控制
            Object oaPropetyBorrowDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowDetailQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrowDetail"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowDetailObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowDetailQueryWrapper = (QueryWrapper<OaPropetyBorrowDetailEntity>) oaPropetyBorrowDetailObj;
            oaPropetyBorrowDetailNum++;
        }

        // Each non-empty filter adds one AND condition; empty filters leave the wrapper untouched.
        if (StringUtils.isNotEmpty(oaPropetyBorrowPagination.getApplyId())) {
            oaPropetyBorrowNum++;
            oaPropetyBorrowQueryWrapper.lambda().eq(OaPropetyBorrowEntity::getApplyId, oaPropetyBorrowPagination.getApplyId());
        }
        // The range holds two epoch-millisecond strings; the start is used at its exact instant,
        // while the end is cut to its day and set to 23:59:59 so the whole end day counts, e.g. an
        // end value at noon still matches rows later that evening.
        if (StringUtils.isNotEmpty(oaPropetyBorrowPagination.getBorrowDate())) {
            oaPropetyBorrowNum++;
            List<String> BorrowDateList = oaPropetyBorrowPagination.getBorrowDate();
            // Needs at least two entries; with fewer, get throws.
            Long fir = Long.valueOf(BorrowDateList.get(0));
            Long sec = Long.valueOf(BorrowDateList.get(1));
            oaPropetyBorrowQueryWrapper.lambda().ge(OaPropetyBorrowEntity::getBorrowDate, new Date(fir)).le(OaPropetyBorrowEntity::getBorrowDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaPropetyBorrowPagination.getPropertyCategory())) {
            oaPropetyBorrowNum++;
            oaPropetyBorrowQueryWrapper.lambda().eq(OaPropetyBorrowEntity::getPropertyCategory, oaPropetyBorrowPagination.getPropertyCategory());
        }
        if (AllIdList.size() > 0) {
            oaPropetyBorrowQueryWrapper.lambda().in(OaPropetyBorrowEntity::getId, AllIdList);
        }
        // Without a sort field, newest ids come first.
        if (StringUtils.isEmpty(oaPropetyBorrowPagination.getSidx())) {
            oaPropetyBorrowQueryWrapper.lambda().orderByDesc(OaPropetyBorrowEntity::getId);
        } else {
            try {
                String sidx = oaPropetyBorrowPagination.getSidx();
                OaPropetyBorrowEntity oaPropetyBorrowEntity = new OaPropetyBorrowEntity();
                // sidx must be a declared field name of the entity, and its TableField value gives
                // the column; an unknown name throws NoSuchFieldException, and a field without the
                // annotation or a null sort throws NullPointerException, and either falls back to
                // id descending.
                Field declaredField = oaPropetyBorrowEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Any sort value other than "asc" (in any letter case) sorts descending.
                oaPropetyBorrowQueryWrapper = "asc".equals(oaPropetyBorrowPagination.getSort().toLowerCase()) ? oaPropetyBorrowQueryWrapper.orderByAsc(value) : oaPropetyBorrowQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaPropetyBorrowQueryWrapper.lambda().orderByDesc(OaPropetyBorrowEntity::getId);
            }
        }
        // With total at 0 this condition holds, so the paged query runs.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<OaPropetyBorrowEntity> page = new Page<>(oaPropetyBorrowPagination.getCurrentPage(), oaPropetyBorrowPagination.getPageSize());

            IPage<OaPropetyBorrowEntity> userIPage = this.page(page, oaPropetyBorrowQueryWrapper);
            // setData receives the page's records and the total match count, and its result is
            // what the caller gets.
            return oaPropetyBorrowPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaPropetyBorrowEntity> list = new ArrayList<>();
            return oaPropetyBorrowPagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same permission, filter and sort steps as getList; dataType "0" returns one
     * page, any other value returns every match.
     */
    @Override
    public List<OaPropetyBorrowEntity> getTypeList(OaPropetyBorrowPagination oaPropetyBorrowPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        //存在且验证通过
        int total = 0;
        //list条件,is主表
        int oaPropetyBorrowNum = 0;
        QueryWrapper<OaPropetyBorrowEntity> oaPropetyBorrowQueryWrapper = new QueryWrapper<>();
        //子表
        int oaPropetyBorrowDetailNum = 0;
        QueryWrapper<OaPropetyBorrowDetailEntity> oaPropetyBorrowDetailQueryWrapper = new QueryWrapper<>();

        //应用权限
        //PC权限
        boolean pcPermission = false;
        //App权限
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //Pc主表权限控制
            Object oaPropetyBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrow"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowQueryWrapper = (QueryWrapper<OaPropetyBorrowEntity>) oaPropetyBorrowObj;
            oaPropetyBorrowNum++;
            //Pc子表权限控制
            Object oaPropetyBorrowDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowDetailQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrowDetail"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowDetailObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowDetailQueryWrapper = (QueryWrapper<OaPropetyBorrowDetailEntity>) oaPropetyBorrowDetailObj;
            oaPropetyBorrowDetailNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //移动主表数权限控制
            Object oaPropetyBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrow"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowQueryWrapper = (QueryWrapper<OaPropetyBorrowEntity>) oaPropetyBorrowObj;
            oaPropetyBorrowNum++;
            //移动子表权限控制
            Object oaPropetyBorrowDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropetyBorrowDetailQueryWrapper, oaPropetyBorrowPagination.getMenuId(), "oaPropetyBorrowDetail"));
            if (ObjectUtil.isEmpty(oaPropetyBorrowDetailObj)) {
                return new ArrayList<>();
            }
            oaPropetyBorrowDetailQueryWrapper = (QueryWrapper<OaPropetyBorrowDetailEntity>) oaPropetyBorrowDetailObj;
            oaPropetyBorrowDetailNum++;
        }

        if (StringUtils.isNotEmpty(oaPropetyBorrowPagination.getApplyId())) {
            oaPropetyBorrowNum++;
            oaPropetyBorrowQueryWrapper.lambda().eq(OaPropetyBorrowEntity::getApplyId, oaPropetyBorrowPagination.getApplyId());
        }
        if (StringUtils.isNotEmpty(oaPropetyBorrowPagination.getBorrowDate())) {
            oaPropetyBorrowNum++;
            List<String> BorrowDateList = oaPropetyBorrowPagination.getBorrowDate();
            Long fir = Long.valueOf(BorrowDateList.get(0));
            Long sec = Long.valueOf(BorrowDateList.get(1));
            oaPropetyBorrowQueryWrapper.lambda().ge(OaPropetyBorrowEntity::getBorrowDate, new Date(fir)).le(OaPropetyBorrowEntity::getBorrowDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaPropetyBorrowPagination.getPropertyCategory())) {
            oaPropetyBorrowNum++;
            oaPropetyBorrowQueryWrapper.lambda().eq(OaPropetyBorrowEntity::getPropertyCategory, oaPropetyBorrowPagination.getPropertyCategory());
        }
        if (AllIdList.size() > 0) {
            oaPropetyBorrowQueryWrapper.lambda().in(OaPropetyBorrowEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(oaPropetyBorrowPagination.getSidx())) {
            oaPropetyBorrowQueryWrapper.lambda().orderByDesc(OaPropetyBorrowEntity::getId);
        } else {
            try {
                String sidx = oaPropetyBorrowPagination.getSidx();
                OaPropetyBorrowEntity oaPropetyBorrowEntity = new OaPropetyBorrowEntity();
                Field declaredField = oaPropetyBorrowEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaPropetyBorrowQueryWrapper = "asc".equals(oaPropetyBorrowPagination.getSort().toLowerCase()) ? oaPropetyBorrowQueryWrapper.orderByAsc(value) : oaPropetyBorrowQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaPropetyBorrowQueryWrapper.lambda().orderByDesc(OaPropetyBorrowEntity::getId);
            }
        }
        // Written as "0".equals so a null dataType takes the unpaged branch instead of throwing.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaPropetyBorrowEntity> page = new Page<>(oaPropetyBorrowPagination.getCurrentPage(), oaPropetyBorrowPagination.getPageSize());

                IPage<OaPropetyBorrowEntity> userIPage = this.page(page, oaPropetyBorrowQueryWrapper);
                return oaPropetyBorrowPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaPropetyBorrowEntity> list = new ArrayList<>();
                return oaPropetyBorrowPagination.setData(list, list.size());
            }
        } else {
            // Ignores currentPage and pageSize, so the result can hold every matching row.
            return this.list(oaPropetyBorrowQueryWrapper);
        }
    }

    /**
     * Looks the row up by primary key; MyBatis-Plus getOne yields null when no row matches.
     */
    @Override
    public OaPropetyBorrowEntity getInfo(String id) {
        QueryWrapper<OaPropetyBorrowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropetyBorrowEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaPropetyBorrowEntity entity) {
        // Inserts the entity as given.
        this.save(entity);


    }

    @Override
    public boolean update(String id, OaPropetyBorrowEntity entity) {
        // The id argument overrides any id already in the entity, so the row named by the caller
        // is the one updated; returns whether the update succeeded.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public boolean updateBorrow(String id,OaPropetyBorrowUpForm oaPropetyBorrowUpForm) {
        // Copies the form onto a new entity by a JSON round trip through JsonUtil, then updates
        // the row with that id.
        OaPropetyBorrowEntity entity= JsonUtil.getJsonToBean(oaPropetyBorrowUpForm,OaPropetyBorrowEntity.class);
        entity.setId(id);
        return this.updateById(entity);

    }

    /**
     * Applies a workflow status change: the status number is always stored, and statuses 4 and 2
     * also change the detail rows before the main row is saved.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // id must name an existing row, because the entity is used right away.
        OaPropetyBorrowEntity entity = oaPropetyBorrowService.getInfo(id);
        UserInfo userInfo = userProvider.get();
        // The status is stored as text, e.g. 4 becomes "4".
        entity.setEnableMark(String.valueOf(enableMark));
        // The workflow's form data is parsed into the update form; only the status 4 branch uses
        // it.
        OaPropetyBorrowUpForm upForm = JsonUtil.getJsonToBean(model.getFormData(), OaPropetyBorrowUpForm.class);
        if (enableMark == 4) {//归还后更新主表归还时间等字段
            // The main row is updated from the form first and read back, so the details below copy
            // the new dates and applicant; the read-back entity lacks the status set above, which
            // is why it is set again.
            oaPropetyBorrowService.updateBorrow(id,upForm);
            entity = oaPropetyBorrowService.getInfo(id);
            entity.setEnableMark(String.valueOf(enableMark));
            QueryWrapper<OaPropetyBorrowDetailEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.lambda().eq(OaPropetyBorrowDetailEntity::getBorrowId,id);
            // All old detail rows of this request are deleted before the form's list is inserted,
            // so the details are replaced, not merged.
            oa_propety_borrow_detailService.remove(queryWrapper);
             // Each detail from the form gets a fresh id and this request's id, so it cannot
             // collide with a deleted row or point at another request.
             List<OaPropetyBorrowDetailEntity> OaPropetyBorrowDetailList= JsonUtil.getJsonToList(upForm.getOapropetyborrowList(),OaPropetyBorrowDetailEntity.class);
             for(OaPropetyBorrowDetailEntity entitys:OaPropetyBorrowDetailList){
                 entitys.setId(RandomUtil.uuId());
                 entitys.setBorrowId(id);
                 // The dates and applicant come from entity as it was read again after the
                 // main-row update.
                 entitys.setBorrowDate(entity.getBorrowDate());//领用申请时间的转移
                 entitys.setReturnDate(entity.getReturnDate());//归还申请时间的转移
                 entitys.setApplyId(entity.getApplyId());//申请人的转移
                 entitys.setCreatorTime(new Date());//创建时间
                 entitys.setCreatorUserId(userInfo.getUserId());//创建用户
                 oa_propety_borrow_detailService.save(entitys);
             }

        }
        // Status 2 sets isBorrow to 1 on every current detail row of the request and saves them in
        // one batch.
        if (enableMark == 2) {//领用后将子表物品状态改为已领用
            // entity.getId() equals id here, since the entity was read by that id.
            List<OaPropetyBorrowDetailEntity> detailList = oaPropetyBorrowService.GetOa_propety_borrow_detailList(entity.getId());
            detailList.stream().forEach(borrow -> borrow.setIsBorrow(1));
            oa_propety_borrow_detailService.updateBatchById(detailList);
        }
        // Saves the main row with its new status; after status 4 the entity holds the freshly read
        // values, so this write repeats them along with the status.
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only the main row is removed by its id.
     */
    @Override
    public void delete(OaPropetyBorrowEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns every detail row whose borrowId equals the given id, or an empty list when there are
     * none.
     */
    @Override
    public List<OaPropetyBorrowDetailEntity> GetOa_propety_borrow_detailList(String id) {
        QueryWrapper<OaPropetyBorrowDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropetyBorrowDetailEntity::getBorrowId, id);
        return oa_propety_borrow_detailService.list(queryWrapper);
    }




}
