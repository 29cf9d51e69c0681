/*
 * Reads and writes seal borrow application records through a MyBatis-Plus service backed by
 * MjOaCdBorrowMapper. getList and getTypeList follow the same path: a non-administrator's
 * QueryWrapper is first replaced by the data-permission condition from AuthorizeService, then the
 * optional filters from the pagination object are added, then the ordering. The finished wrapper
 * is then run as a page query or a plain list. The single-record methods hand the entity or id
 * straight to the inherited ServiceImpl calls, and updateEnableMarkById reads a record through
 * getInfo before writing it back.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.MjOaCdBorrowEntity;
import com.zenrelix.oa.mapper.MjOaCdBorrowMapper;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowPagination;
import com.zenrelix.oa.service.MjOaCdBorrowService;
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
 * 印信管理--借用申请
 */
@Service
public class MjOaCdBorrowServiceImpl extends ServiceImpl<MjOaCdBorrowMapper, MjOaCdBorrowEntity> implements MjOaCdBorrowService {

    /**
     * Supplies the current user, whose administrator flag decides whether data-permission
     * filtering is applied in both list methods.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds the row-level permission condition that narrows list queries for users who are not
     * administrators.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds one QueryWrapper from permission, filter and sort settings and returns one page of
     * matches. The pagination object supplies the inputs and also receives the records and total
     * through setData.
     */
    @Override
    public List<MjOaCdBorrowEntity> getList(MjOaCdBorrowPagination mjOaCdBorrowPagination){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int mjOaCdBorrowNum = 0;
        QueryWrapper<MjOaCdBorrowEntity> mjOaCdBorrowQueryWrapper = new QueryWrapper<>();

        //数据权限
        if(!userProvider.get().getIsAdministrator()){
            // The new wrapper, the menu id and the table name "mj_oa_cd_borrow" are passed in, so
            // the permission rules are tied to this table and to the menu the request came from.
            Object mjOaCdBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(mjOaCdBorrowQueryWrapper,mjOaCdBorrowPagination.getMenuId(),"mj_oa_cd_borrow"));
            // An empty condition means the user may see nothing. An empty list is returned at
            // once, before any query runs and without calling setData, so the pagination keeps
            // whatever total it held.
            if(ObjectUtil.isEmpty(mjOaCdBorrowObj)){
               return new ArrayList<>();
            }
            // From here on, the wrapper returned by the permission service is the one used, so
            // every filter below is added on top of the permission condition.
            mjOaCdBorrowQueryWrapper = (QueryWrapper<MjOaCdBorrowEntity>) mjOaCdBorrowObj;
            mjOaCdBorrowNum++;
        }

        //创建时间
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getCreatorTime())) {
            mjOaCdBorrowNum++;
            List<String> CreatorTimeList = mjOaCdBorrowPagination.getCreatorTime();
            // The list must hold at least two entries, each an epoch-millisecond number as text. A
            // shorter list throws IndexOutOfBoundsException and non-numeric text throws
            // NumberFormatException, and neither is caught.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact instant fir. The upper bound is the formatted day of
            // sec with " 23:59:59" appended, so a sec of 10:00 on some day still matches records
            // up to the last second of that day.
            mjOaCdBorrowQueryWrapper.lambda().ge(MjOaCdBorrowEntity::getCreatorTime, new Date(fir)).le(MjOaCdBorrowEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //创建用户
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getCreatorUserId())) {
            mjOaCdBorrowNum++;
            // Creator, department and post filters use exact equality, so partial ids match
            // nothing.
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getCreatorUserId, mjOaCdBorrowPagination.getCreatorUserId());
        }
        //申请部门
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getDeptId())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getDeptId, mjOaCdBorrowPagination.getDeptId());
        }
        //申请人岗位
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getPostId())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getPostId, mjOaCdBorrowPagination.getPostId());
        }
        //印信事由
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getApplyContent())) {
            mjOaCdBorrowNum++;
            // Content, seal type and application title use MyBatis-Plus like, which wraps the
            // value in wildcards so any substring matches.
            mjOaCdBorrowQueryWrapper.lambda().like(MjOaCdBorrowEntity::getApplyContent, mjOaCdBorrowPagination.getApplyContent());
        }
        //印信基数
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getSealBase())) {
            mjOaCdBorrowNum++;
            // Seal base and company are matched exactly, unlike the free-text fields above.
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getSealBase, mjOaCdBorrowPagination.getSealBase());
        }
        //所属公司
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getApplyCompany())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getApplyCompany, mjOaCdBorrowPagination.getApplyCompany());
        }
        //印信种类
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getSealType())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().like(MjOaCdBorrowEntity::getSealType, mjOaCdBorrowPagination.getSealType());
        }
        //申请类别
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getApplyTitle())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().like(MjOaCdBorrowEntity::getApplyTitle, mjOaCdBorrowPagination.getApplyTitle());
        }
        //领用时间
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getBorrowDate())) {
            mjOaCdBorrowNum++;
            List<String> BorrowDateList = mjOaCdBorrowPagination.getBorrowDate();
            Long fir = Long.valueOf(BorrowDateList.get(0));
            Long sec = Long.valueOf(BorrowDateList.get(1));
            // Borrow dates use the same two-entry millisecond range and end-of-day upper bound as
            // the creation time filter.
            mjOaCdBorrowQueryWrapper.lambda().ge(MjOaCdBorrowEntity::getBorrowDate, new Date(fir)).le(MjOaCdBorrowEntity::getBorrowDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //归还时间
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getBackDate())) {
            mjOaCdBorrowNum++;
            List<String> BackDateList = mjOaCdBorrowPagination.getBackDate();
            Long fir = Long.valueOf(BackDateList.get(0));
            Long sec = Long.valueOf(BackDateList.get(1));
            // Return dates use the same range rule; records with no return date fail both
            // comparisons and drop out whenever this filter is set.
            mjOaCdBorrowQueryWrapper.lambda().ge(MjOaCdBorrowEntity::getBackDate, new Date(fir)).le(MjOaCdBorrowEntity::getBackDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (AllIdList.size() > 0) {
            mjOaCdBorrowQueryWrapper.lambda().in(MjOaCdBorrowEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(mjOaCdBorrowPagination.getSidx())) {
            // With no sort field given, the newest records by creation time come first.
            mjOaCdBorrowQueryWrapper.lambda().orderByDesc(MjOaCdBorrowEntity::getCreatorTime);
        } else {
            try {
                String sidx = mjOaCdBorrowPagination.getSidx();
                MjOaCdBorrowEntity mjOaCdBorrowEntity = new MjOaCdBorrowEntity();
                // The sort key must be a field name declared on MjOaCdBorrowEntity. The database
                // column is taken from that field's @TableField value. An unknown name raises
                // NoSuchFieldException, which is printed, and the query then falls back to the
                // default creator-time order.
                Field declaredField = mjOaCdBorrowEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field that exists but lacks @TableField makes annotation null, so the next
                // line throws NullPointerException and the catch applies the default order.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // A null sort falls back to the creator-time order too. "asc" in any
                // letter case sorts ascending, and every other value sorts descending.
                mjOaCdBorrowQueryWrapper = "asc".equals(mjOaCdBorrowPagination.getSort().toLowerCase()) ? mjOaCdBorrowQueryWrapper.orderByAsc(value) : mjOaCdBorrowQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaCdBorrowQueryWrapper.lambda().orderByDesc(MjOaCdBorrowEntity::getCreatorTime);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page numbers and sizes come straight from the request; the inherited page call runs
            // the count and the select with the wrapper built above.
            Page<MjOaCdBorrowEntity> page = new Page<>(mjOaCdBorrowPagination.getCurrentPage(), mjOaCdBorrowPagination.getPageSize());
            IPage<MjOaCdBorrowEntity> userIPage = this.page(page, mjOaCdBorrowQueryWrapper);
            // The records of this page and the total match count across all pages are handed to
            // setData, and its returned list is the method's result.
            return mjOaCdBorrowPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<MjOaCdBorrowEntity> list = new ArrayList<>();
            return mjOaCdBorrowPagination.setData(list, list.size());
        }
    }

    /**
     * Runs the same permission, filter and sort steps as getList. dataType then chooses between
     * one page and every matching row.
     */
    @Override
    public List<MjOaCdBorrowEntity> getTypeList(MjOaCdBorrowPagination mjOaCdBorrowPagination, String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int mjOaCdBorrowNum = 0;
        QueryWrapper<MjOaCdBorrowEntity> mjOaCdBorrowQueryWrapper = new QueryWrapper<>();

        //数据权限
        if(!userProvider.get().getIsAdministrator()){
            // Same permission gate as in getList: an empty condition returns an empty list for
            // either dataType.
            Object mjOaCdBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(mjOaCdBorrowQueryWrapper,mjOaCdBorrowPagination.getMenuId(),"mj_oa_cd_borrow"));
            if(ObjectUtil.isEmpty(mjOaCdBorrowObj)){
               return new ArrayList<>();
            }
            mjOaCdBorrowQueryWrapper = (QueryWrapper<MjOaCdBorrowEntity>) mjOaCdBorrowObj;
            mjOaCdBorrowNum++;
        }

        //创建时间
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getCreatorTime())) {
            mjOaCdBorrowNum++;
            List<String> CreatorTimeList = mjOaCdBorrowPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            mjOaCdBorrowQueryWrapper.lambda().ge(MjOaCdBorrowEntity::getCreatorTime, new Date(fir)).le(MjOaCdBorrowEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //创建用户
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getCreatorUserId())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getCreatorUserId, mjOaCdBorrowPagination.getCreatorUserId());
        }
        //申请部门
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getDeptId())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getDeptId, mjOaCdBorrowPagination.getDeptId());
        }
        //申请人岗位
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getPostId())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getPostId, mjOaCdBorrowPagination.getPostId());
        }
        //印信事由
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getApplyContent())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().like(MjOaCdBorrowEntity::getApplyContent, mjOaCdBorrowPagination.getApplyContent());
        }
        //印信基数
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getSealBase())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getSealBase, mjOaCdBorrowPagination.getSealBase());
        }
        //所属公司
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getApplyCompany())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().eq(MjOaCdBorrowEntity::getApplyCompany, mjOaCdBorrowPagination.getApplyCompany());
        }
        //印信种类
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getSealType())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().like(MjOaCdBorrowEntity::getSealType, mjOaCdBorrowPagination.getSealType());
        }
        //申请类别
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getApplyTitle())) {
            mjOaCdBorrowNum++;
            mjOaCdBorrowQueryWrapper.lambda().like(MjOaCdBorrowEntity::getApplyTitle, mjOaCdBorrowPagination.getApplyTitle());
        }
        //领用时间
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getBorrowDate())) {
            mjOaCdBorrowNum++;
            List<String> BorrowDateList = mjOaCdBorrowPagination.getBorrowDate();
            Long fir = Long.valueOf(BorrowDateList.get(0));
            Long sec = Long.valueOf(BorrowDateList.get(1));
            mjOaCdBorrowQueryWrapper.lambda().ge(MjOaCdBorrowEntity::getBorrowDate, new Date(fir)).le(MjOaCdBorrowEntity::getBorrowDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //归还时间
        if (StringUtils.isNotEmpty(mjOaCdBorrowPagination.getBackDate())) {
            mjOaCdBorrowNum++;
            List<String> BackDateList = mjOaCdBorrowPagination.getBackDate();
            Long fir = Long.valueOf(BackDateList.get(0));
            Long sec = Long.valueOf(BackDateList.get(1));
            mjOaCdBorrowQueryWrapper.lambda().ge(MjOaCdBorrowEntity::getBackDate, new Date(fir)).le(MjOaCdBorrowEntity::getBackDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (AllIdList.size() > 0) {
            mjOaCdBorrowQueryWrapper.lambda().in(MjOaCdBorrowEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(mjOaCdBorrowPagination.getSidx())) {
            mjOaCdBorrowQueryWrapper.lambda().orderByDesc(MjOaCdBorrowEntity::getCreatorTime);
        } else {
            try {
                String sidx = mjOaCdBorrowPagination.getSidx();
                MjOaCdBorrowEntity mjOaCdBorrowEntity = new MjOaCdBorrowEntity();
                // Sorting follows the same reflection rules and fallbacks as getList: an unknown
                // field, a field without @TableField or a null sort falls back to newest creation
                // time first.
                Field declaredField = mjOaCdBorrowEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                mjOaCdBorrowQueryWrapper = "asc".equals(mjOaCdBorrowPagination.getSort().toLowerCase()) ? mjOaCdBorrowQueryWrapper.orderByAsc(value) : mjOaCdBorrowQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaCdBorrowQueryWrapper.lambda().orderByDesc(MjOaCdBorrowEntity::getCreatorTime);
            }
        }
        // Only the exact string "0" selects paging; any other value, null included, falls through
        // to the unpaged query.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<MjOaCdBorrowEntity> page = new Page<>(mjOaCdBorrowPagination.getCurrentPage(), mjOaCdBorrowPagination.getPageSize());
                IPage<MjOaCdBorrowEntity> userIPage = this.page(page, mjOaCdBorrowQueryWrapper);
                return mjOaCdBorrowPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<MjOaCdBorrowEntity> list = new ArrayList<>();
                return mjOaCdBorrowPagination.setData(list, list.size());
            }
        }
        // Returns every row that passes the permission condition and filters, in the chosen order,
        // with no page limit and without calling setData.
        return this.list(mjOaCdBorrowQueryWrapper);
    }

    /**
     * Looks up one record by primary key; getOne returns null when nothing matches.
     */
    @Override
    public MjOaCdBorrowEntity getInfo(String id){
        QueryWrapper<MjOaCdBorrowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaCdBorrowEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through the inherited save.
     */
    @Override
    public void create(MjOaCdBorrowEntity entity){
		this.save(entity);
	}

    /**
     * The id argument overwrites any id already on the entity, so the row named by the caller is
     * the one updated; the boolean is the result of updateById.
     */
    @Override
    public boolean update(String id, MjOaCdBorrowEntity entity) {
        entity.setId(id);
		return this.updateById(entity);
    }

    @Override
    public void delete(MjOaCdBorrowEntity entity){
        // A null entity is ignored; otherwise only its id is used to remove the row.
        if(entity!=null){
		    this.removeById(entity.getId());
        }
    }

    /**
     * Sets the enabled mark on one record by reading the full row and writing it back.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws DataException {
        // The id must name an existing record: getInfo returns null otherwise, and the next line
        // then throws NullPointerException.
        MjOaCdBorrowEntity entity = this.getInfo(id);
        entity.setEnabledMark(enableMark);
        this.updateById(entity);
        // True is returned whenever no exception was thrown; the boolean from updateById is not
        // passed on.
        return true;
    }
}
