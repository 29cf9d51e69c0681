/*
 * Lists, reads, creates, updates and deletes personal account records through the MyBatis-Plus
 * base service this class extends. getList and getTypeList build the same query from the
 * pagination object: exact matches on creator department, user, band and job, inclusive date
 * ranges on creation, buy and stop dates, and substring matches on subsidy month, amount and
 * description, followed by ordering on a requested entity field or newest creation time first.
 * getList pages the query and returns what the pagination object's setData gives back; getTypeList
 * pages only when dataType is "0" and otherwise returns every matching row. The single-record
 * methods locate rows by id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAssetsSelfEntity;
import com.zenrelix.oa.mapper.OaAssetsSelfMapper;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfPagination;
import com.zenrelix.oa.service.OaAssetsSelfService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 个人账户
 */
@Service
public class OaAssetsSelfServiceImpl extends ServiceImpl<OaAssetsSelfMapper, OaAssetsSelfEntity> implements OaAssetsSelfService {
    /**
     * Gives access to the logged-in user; both list methods call it before building their query.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the filter, ordering and page, runs a count plus page query, and passes the page's
     * records and total to setData on the same pagination object, whose return value becomes the
     * result.
     */
    @Override
    public List<OaAssetsSelfEntity> getList(OaAssetsSelfPagination oaAssetsSelfPagination) {
//        获取登录用户
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaAssetsSelfNum = 0;
        QueryWrapper<OaAssetsSelfEntity> oaAssetsSelfQueryWrapper = new QueryWrapper<>();
        // Each filter field adds an AND condition only when it is non-empty, so an empty or absent
        // field leaves that column unrestricted; several filled fields narrow the result together.
        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorDeptId())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorDeptId, oaAssetsSelfPagination.getCreatorDeptId());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorUserId())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorUserId, oaAssetsSelfPagination.getCreatorUserId());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorBand())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorBand, oaAssetsSelfPagination.getCreatorBand());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorJob())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorJob, oaAssetsSelfPagination.getCreatorJob());
        }               if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorTime())) {
                // A date range arrives as a list of two epoch-millisecond strings; Long.valueOf
                // throws on non-numeric text and get(1) throws if fewer than two entries are sent.
                oaAssetsSelfNum++;
                List<String> CreatorTimeList = oaAssetsSelfPagination.getCreatorTime();
                Long fir = Long.valueOf(CreatorTimeList.get(0));
                Long sec = Long.valueOf(CreatorTimeList.get(1));
                // The lower bound is the exact instant of the first value, while the upper bound
                // is widened to the end of its day: a second value at 09:30 on some day is
                // formatted to its year-month-day and parsed back with 23:59:59, so rows created
                // later that day still match.
                oaAssetsSelfQueryWrapper.lambda().ge(OaAssetsSelfEntity::getCreatorTime, new Date(fir));
                oaAssetsSelfQueryWrapper.lambda().le(OaAssetsSelfEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }               if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getBuyDate())) {
                oaAssetsSelfNum++;
                List<String> BuyDateList = oaAssetsSelfPagination.getBuyDate();
                Long fir = Long.valueOf(BuyDateList.get(0));
                Long sec = Long.valueOf(BuyDateList.get(1));
                // Same two-value range rule as the creation time: the start is taken as sent, the
                // end is pushed to 23:59:59 of its day.
                oaAssetsSelfQueryWrapper.lambda().ge(OaAssetsSelfEntity::getBuyDate, new Date(fir));
                oaAssetsSelfQueryWrapper.lambda().le(OaAssetsSelfEntity::getBuyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }               if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getStopDate())) {
                oaAssetsSelfNum++;
                List<String> StopDateList = oaAssetsSelfPagination.getStopDate();
                Long fir = Long.valueOf(StopDateList.get(0));
                Long sec = Long.valueOf(StopDateList.get(1));
                // Same range handling applied to the stop date column.
                oaAssetsSelfQueryWrapper.lambda().ge(OaAssetsSelfEntity::getStopDate, new Date(fir));
                oaAssetsSelfQueryWrapper.lambda().le(OaAssetsSelfEntity::getStopDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getSubsidyMonth())) {
            oaAssetsSelfNum++;
            // like matches the value anywhere in the column, so a month filter of "3" also matches
            // values containing "13" or "30".
            oaAssetsSelfQueryWrapper.lambda().like(OaAssetsSelfEntity::getSubsidyMonth, oaAssetsSelfPagination.getSubsidyMonth());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getSubsidyAmount())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().like(OaAssetsSelfEntity::getSubsidyAmount, oaAssetsSelfPagination.getSubsidyAmount());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getDescription())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().like(OaAssetsSelfEntity::getDescription, oaAssetsSelfPagination.getDescription());
        }


        //有数据才会去查询 有权限时获取数据

        if(AllIdList.size()>0) {
            // When the id list has entries the result is limited to those ids; with no entries no
            // id condition is added.
            oaAssetsSelfQueryWrapper.lambda().in(OaAssetsSelfEntity::getId, AllIdList);
        }
        /*排序*/
        if (StringUtils.isEmpty(oaAssetsSelfPagination.getSidx())) {
            oaAssetsSelfQueryWrapper.lambda().orderByDesc(OaAssetsSelfEntity::getCreatorTime);
        }else{
            try {
                String sidx=oaAssetsSelfPagination.getSidx();
                OaAssetsSelfEntity oaAssetsSelfEntity=new OaAssetsSelfEntity();
                // sidx must be the Java field name of the entity, not a column name; an unknown
                // name throws NoSuchFieldException and falls to the catch below.
                Field declaredField = oaAssetsSelfEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column used in ORDER BY comes from the field's @TableField value; a field
                // without that annotation makes annotation null and the next line throws
                // NullPointerException, handled by the catch.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Direction is ascending only when sort equals "asc" ignoring case, so "ASC" also
                // works and any other text gives descending; a null sort throws
                // NullPointerException. orderByAsc and orderByDesc return the same wrapper, so the
                // reassignment keeps all earlier conditions.
                oaAssetsSelfQueryWrapper=   "asc".equals(oaAssetsSelfPagination.getSort().toLowerCase())?oaAssetsSelfQueryWrapper.orderByAsc(value):oaAssetsSelfQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Any failure to resolve the requested ordering falls back to creation time
                // descending instead of failing the request.
                oaAssetsSelfQueryWrapper.lambda().orderByDesc(OaAssetsSelfEntity::getCreatorTime);
            }

        }

        // 分级数据 - 无权限返回空数据
        if((total>0&&AllIdList.size()>0)||total==0) {

            // currentPage and pageSize come straight from the request; this.page runs the count
            // and the page select with the filters and ordering built above.
            Page<OaAssetsSelfEntity> page = new Page<>(oaAssetsSelfPagination.getCurrentPage(), oaAssetsSelfPagination.getPageSize());
            IPage<OaAssetsSelfEntity> userIPage = this.page(page, oaAssetsSelfQueryWrapper);

            return oaAssetsSelfPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            // The empty branch still goes through setData, with zero records and a total of 0.
            List<OaAssetsSelfEntity> list = new ArrayList<>();
            return oaAssetsSelfPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same filters and ordering as getList; dataType "0" returns one page in the same
     * way, while any other value, null included, returns all matching rows without paging.
     */
    @Override
    public List<OaAssetsSelfEntity> getTypeList(OaAssetsSelfPagination oaAssetsSelfPagination, String dataType) {
        //获取登录用户
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaAssetsSelfNum = 0;
        QueryWrapper<OaAssetsSelfEntity> oaAssetsSelfQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorDeptId())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorDeptId, oaAssetsSelfPagination.getCreatorDeptId());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorUserId())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorUserId, oaAssetsSelfPagination.getCreatorUserId());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorBand())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorBand, oaAssetsSelfPagination.getCreatorBand());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorJob())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().eq(OaAssetsSelfEntity::getCreatorJob, oaAssetsSelfPagination.getCreatorJob());
        }               if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getCreatorTime())) {
                // Creation time range: start as sent in milliseconds, end widened to 23:59:59 of
                // the second value's day.
                oaAssetsSelfNum++;
                List<String> CreatorTimeList = oaAssetsSelfPagination.getCreatorTime();
                Long fir = Long.valueOf(CreatorTimeList.get(0));
                Long sec = Long.valueOf(CreatorTimeList.get(1));
                oaAssetsSelfQueryWrapper.lambda().ge(OaAssetsSelfEntity::getCreatorTime, new Date(fir));
                oaAssetsSelfQueryWrapper.lambda().le(OaAssetsSelfEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }               if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getBuyDate())) {
                // Buy date range built with the same start and end-of-day rule.
                oaAssetsSelfNum++;
                List<String> BuyDateList = oaAssetsSelfPagination.getBuyDate();
                Long fir = Long.valueOf(BuyDateList.get(0));
                Long sec = Long.valueOf(BuyDateList.get(1));
                oaAssetsSelfQueryWrapper.lambda().ge(OaAssetsSelfEntity::getBuyDate, new Date(fir));
                oaAssetsSelfQueryWrapper.lambda().le(OaAssetsSelfEntity::getBuyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }               if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getStopDate())) {
                // Stop date range built with the same start and end-of-day rule.
                oaAssetsSelfNum++;
                List<String> StopDateList = oaAssetsSelfPagination.getStopDate();
                Long fir = Long.valueOf(StopDateList.get(0));
                Long sec = Long.valueOf(StopDateList.get(1));
                oaAssetsSelfQueryWrapper.lambda().ge(OaAssetsSelfEntity::getStopDate, new Date(fir));
                oaAssetsSelfQueryWrapper.lambda().le(OaAssetsSelfEntity::getStopDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getSubsidyMonth())) {
            // Substring match on subsidy month, amount and description, as in getList.
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().like(OaAssetsSelfEntity::getSubsidyMonth, oaAssetsSelfPagination.getSubsidyMonth());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getSubsidyAmount())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().like(OaAssetsSelfEntity::getSubsidyAmount, oaAssetsSelfPagination.getSubsidyAmount());
        }        if (StringUtils.isNotEmpty(oaAssetsSelfPagination.getDescription())) {
            oaAssetsSelfNum++;
            oaAssetsSelfQueryWrapper.lambda().like(OaAssetsSelfEntity::getDescription, oaAssetsSelfPagination.getDescription());
        }

        //有数据才会去查询 有权限时获取数据

        if(AllIdList.size()>0){
            oaAssetsSelfQueryWrapper.lambda().in(OaAssetsSelfEntity::getId, AllIdList);
        }
        /*排序*/
        if (StringUtils.isEmpty(oaAssetsSelfPagination.getSidx())){
            oaAssetsSelfQueryWrapper.lambda().orderByDesc(OaAssetsSelfEntity::getCreatorTime);
        }else{
            try {
                String sidx=oaAssetsSelfPagination.getSidx();
                OaAssetsSelfEntity oaAssetsSelfEntity=new OaAssetsSelfEntity();
                // The same reflection lookup as in getList: sidx names an entity field whose
                // @TableField value becomes the sort column, with creation time descending as the
                // fallback.
                Field declaredField = oaAssetsSelfEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaAssetsSelfQueryWrapper=   "asc".equals(oaAssetsSelfPagination.getSort().toLowerCase())?oaAssetsSelfQueryWrapper.orderByAsc(value):oaAssetsSelfQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaAssetsSelfQueryWrapper.lambda().orderByDesc(OaAssetsSelfEntity::getCreatorTime);
            }

        }

        // "0".equals avoids a NullPointerException when dataType is null; such a call takes the
        // unpaged branch.
        if("0".equals(dataType)) {
            // 分级数据 - 无权限返回空数据
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaAssetsSelfEntity> page = new Page<>(oaAssetsSelfPagination.getCurrentPage(), oaAssetsSelfPagination.getPageSize());
                IPage<OaAssetsSelfEntity> userIPage = this.page(page, oaAssetsSelfQueryWrapper);
                // Paged result handed to the pagination object with the total count from the count
                // query.
                return oaAssetsSelfPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaAssetsSelfEntity> list = new ArrayList<>();
                return oaAssetsSelfPagination.setData(list, list.size());
            }
        } else {
            // Every matching row is returned in the requested order; currentPage and pageSize are
            // ignored and setData is not called, so the pagination object gets no total.
            return this.list(oaAssetsSelfQueryWrapper);
        }
    }

    /**
     * Selects the single row whose id equals the argument; returns null when no row matches.
     */
    @Override
	public OaAssetsSelfEntity getInfo(String id) {
        QueryWrapper<OaAssetsSelfEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAssetsSelfEntity::getId,id);
	    return this.getOne(queryWrapper);
	}
	
    /**
     * Inserts the entity as given, with all of its fields coming from the caller.
     */
    @Override
    public void create(OaAssetsSelfEntity entity){
        this.save(entity);
    }
	
    /**
     * The id argument overwrites any id already on the entity, so the row updated is always the
     * one named by the argument; returns whether updateById reported success.
     */
    @Override
    public boolean update(String id, OaAssetsSelfEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaAssetsSelfEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }
}
