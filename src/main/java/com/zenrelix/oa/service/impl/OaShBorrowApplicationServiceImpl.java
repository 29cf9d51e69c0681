/*
 * Serves filtered listing and single-record CRUD for OaShBorrowApplicationEntity over
 * MyBatis-Plus. getList and getTypeList build the same QueryWrapper from the non-empty fields of
 * an OaShBorrowApplicationPagination, using exact matches for ids, users and yes/no flags,
 * substring matches for names and text, and whole-day ranges for dates. Results are then sorted by
 * creation time or by a caller-named entity field. getList always returns one page through the
 * pagination object, while getTypeList pages only for dataType "0" and otherwise returns every
 * matching row. getInfo, create, update and delete each work on one record, and the writes run
 * inside dynamic-datasource transactions.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaShBorrowApplicationEntity;
import com.zenrelix.oa.mapper.OaShBorrowApplicationMapper;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationPagination;
import com.zenrelix.oa.service.OaShBorrowApplicationService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose page, list, getOne, save, updateById and removeById come from MyBatis-Plus
 * ServiceImpl over OaShBorrowApplicationMapper.
 */
@Service
public class OaShBorrowApplicationServiceImpl extends ServiceImpl<OaShBorrowApplicationMapper, OaShBorrowApplicationEntity> implements OaShBorrowApplicationService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Adds one AND condition for each filter in the pagination that StringUtils.isNotEmpty
     * accepts, so null or empty values add nothing. It then picks the sort order, runs a single
     * paged query and returns whatever setData makes of the page's records and the total count of
     * matching rows.
     */
    @Override
    public List<OaShBorrowApplicationEntity> getList(OaShBorrowApplicationPagination oaShBorrowApplicationPagination){
        userProvider.get().getUserId();
        List<String>AllIdList=new ArrayList<>();
        int total=0;
        int oaShBorrowApplicationNum=0;
        //拼接查询条件
        QueryWrapper<OaShBorrowApplicationEntity>oaShBorrowApplicationQueryWrapper=new QueryWrapper<>();

        //创建人
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getCreatorUserId())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getCreatorUserId,oaShBorrowApplicationPagination.getCreatorUserId());
        }
        //创建日期
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getCreatorTime())){
            oaShBorrowApplicationNum++;
            List<String>CreatorTimeList=oaShBorrowApplicationPagination.getCreatorTime();
            // Each date range arrives as a list of two epoch-millisecond strings. Long.valueOf
            // throws NumberFormatException on any other text, and get(1) throws
            // IndexOutOfBoundsException when the list has one entry, so a malformed range fails
            // the whole call.
            Long fir=Long.valueOf(CreatorTimeList.get(0));
            Long sec=Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact instant fir. The upper bound is the day of sec
            // formatted as a date, with 23:59:59 appended and parsed back. So a range ending at
            // noon on some day still includes records created that evening.
            oaShBorrowApplicationQueryWrapper.lambda().ge(OaShBorrowApplicationEntity::getCreatorTime,new Date(fir)).le(OaShBorrowApplicationEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //客户名称
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getCustomerName())){
            oaShBorrowApplicationNum++;
            // like becomes SQL LIKE with the value wrapped in % on both sides, so the filter
            // matches any customer name that contains the text.
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getCustomerName,oaShBorrowApplicationPagination.getCustomerName());
        }
        //项目名称
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getProjectName())){
            oaShBorrowApplicationNum++;
            // Project name is matched the same way, as a substring.
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getProjectName,oaShBorrowApplicationPagination.getProjectName());
        }
        //用印科室ID
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getDeptId())){
            oaShBorrowApplicationNum++;
            // Dept id must match the stored value in full.
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getDeptId,oaShBorrowApplicationPagination.getDeptId());
        }
        //借用人员
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getBorrowUser())){
            oaShBorrowApplicationNum++;
            // The borrow user is matched exactly, unlike the approver user and area below, which
            // match any value containing the text.
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getBorrowUser,oaShBorrowApplicationPagination.getBorrowUser());
        }
        //借用日期
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getBorrowDate())){
            oaShBorrowApplicationNum++;
            List<String>BorrowDateList=oaShBorrowApplicationPagination.getBorrowDate();
            Long fir=Long.valueOf(BorrowDateList.get(0));
            Long sec=Long.valueOf(BorrowDateList.get(1));
            // Borrow date uses the same whole-day range rule as the creation time.
            oaShBorrowApplicationQueryWrapper.lambda().ge(OaShBorrowApplicationEntity::getBorrowDate,new Date(fir)).le(OaShBorrowApplicationEntity::getBorrowDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //归还日期
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getBorrowDateEnd())){
            oaShBorrowApplicationNum++;
            List<String>BorrowDateEndList=oaShBorrowApplicationPagination.getBorrowDateEnd();
            Long fir=Long.valueOf(BorrowDateEndList.get(0));
            Long sec=Long.valueOf(BorrowDateEndList.get(1));
            // The return date range follows the same rule, with its end stretched to the last
            // second of sec's day.
            oaShBorrowApplicationQueryWrapper.lambda().ge(OaShBorrowApplicationEntity::getBorrowDateEnd,new Date(fir)).le(OaShBorrowApplicationEntity::getBorrowDateEnd,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //是否签订借用协议
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getIsBorrowProtocol())){
            oaShBorrowApplicationNum++;
            // The yes/no flags are compared for equality with whatever text the caller sends, so
            // it must be the stored form of the flag.
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getIsBorrowProtocol,oaShBorrowApplicationPagination.getIsBorrowProtocol());
        }
        //是否收取保证金
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getIsHaveDeposit())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getIsHaveDeposit,oaShBorrowApplicationPagination.getIsHaveDeposit());
        }
        //事由描述
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getDescription())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getDescription,oaShBorrowApplicationPagination.getDescription());
        }
        //借用方审批人员
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getApproverUser())){
            oaShBorrowApplicationNum++;
            // A partial approver name finds every approver whose name contains it.
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getApproverUser,oaShBorrowApplicationPagination.getApproverUser());
        }
        //借用方审批地区
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getApproverUserArea())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getApproverUserArea,oaShBorrowApplicationPagination.getApproverUserArea());
        }
        //权限范围内的信息
        if(AllIdList.size()>0){
            oaShBorrowApplicationQueryWrapper.lambda().in(OaShBorrowApplicationEntity::getId,AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaShBorrowApplicationPagination.getSidx())){
            oaShBorrowApplicationQueryWrapper.lambda().orderByDesc(OaShBorrowApplicationEntity::getCreatorTime);
        }else {
            // sidx must be the Java field name declared on the entity class itself, not the column
            // name. The column comes from the field's @TableField value. A name with no such field
            // is printed, and the query falls back to the default order, as do a field without
            // @TableField and a missing sort. Any value other than asc, in any case, sorts
            // descending.
            try {
                String sidx=oaShBorrowApplicationPagination.getSidx();
                OaShBorrowApplicationEntity oaShBorrowApplicationEntity=new OaShBorrowApplicationEntity();
                Field declaredField=oaShBorrowApplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value=declaredField.getAnnotation(TableField.class).value();
                oaShBorrowApplicationQueryWrapper=
                        "asc".equals(oaShBorrowApplicationPagination.getSort().toLowerCase())? oaShBorrowApplicationQueryWrapper.orderByAsc(value):oaShBorrowApplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaShBorrowApplicationQueryWrapper.lambda().orderByDesc(OaShBorrowApplicationEntity::getCreatorTime);
            }
        }

        if((total>0&&AllIdList.size()>0)||total==0){
            // Current page and page size are passed straight into a MyBatis-Plus Page, whose page
            // numbers start at 1.
            Page<OaShBorrowApplicationEntity> page = new Page<>(oaShBorrowApplicationPagination.getCurrentPage(), oaShBorrowApplicationPagination.getPageSize());
            IPage<OaShBorrowApplicationEntity> userIPage = this.page(page, oaShBorrowApplicationQueryWrapper);
            // getTotal counts all rows matching the conditions, not only those on this page, so
            // the caller can work out the number of pages.
            return oaShBorrowApplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<OaShBorrowApplicationEntity>list=new ArrayList<>();
            return oaShBorrowApplicationPagination.setData(list,list.size());
        }


    }

    /**
     * Builds exactly the same conditions and sort as getList, reading dataType only at the end to
     * choose between one page and every matching row.
     */
    @Override
    public List<OaShBorrowApplicationEntity> getTypeList(OaShBorrowApplicationPagination oaShBorrowApplicationPagination,String dataType){
        userProvider.get().getUserId();
        List<String>AllIdList=new ArrayList<>();
        int total=0;
        int oaShBorrowApplicationNum=0;
        //拼接查询条件
        QueryWrapper<OaShBorrowApplicationEntity>oaShBorrowApplicationQueryWrapper=new QueryWrapper<>();

        //创建人
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getCreatorUserId())){
            oaShBorrowApplicationNum++;
            // The filters below repeat getList one for one, so a change to a filter there must
            // also be made here to keep both lists consistent.
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getCreatorUserId,oaShBorrowApplicationPagination.getCreatorUserId());
        }
        //创建日期
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getCreatorTime())){
            oaShBorrowApplicationNum++;
            // Same two-string epoch-millisecond range as in getList, with the same
            // NumberFormatException or IndexOutOfBoundsException on malformed input.
            List<String>CreatorTimeList=oaShBorrowApplicationPagination.getCreatorTime();
            Long fir=Long.valueOf(CreatorTimeList.get(0));
            Long sec=Long.valueOf(CreatorTimeList.get(1));
            oaShBorrowApplicationQueryWrapper.lambda().ge(OaShBorrowApplicationEntity::getCreatorTime,new Date(fir)).le(OaShBorrowApplicationEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //客户名称
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getCustomerName())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getCustomerName,oaShBorrowApplicationPagination.getCustomerName());
        }
        //项目名称
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getProjectName())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getProjectName,oaShBorrowApplicationPagination.getProjectName());
        }
        //用印科室ID
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getDeptId())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getDeptId,oaShBorrowApplicationPagination.getDeptId());
        }
        //借用人员
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getBorrowUser())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getBorrowUser,oaShBorrowApplicationPagination.getBorrowUser());
        }
        //借用日期
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getBorrowDate())){
            oaShBorrowApplicationNum++;
            List<String>BorrowDateList=oaShBorrowApplicationPagination.getBorrowDate();
            Long fir=Long.valueOf(BorrowDateList.get(0));
            Long sec=Long.valueOf(BorrowDateList.get(1));
            // As in getList, the borrow date upper bound reaches the end of sec's day.
            oaShBorrowApplicationQueryWrapper.lambda().ge(OaShBorrowApplicationEntity::getBorrowDate,new Date(fir)).le(OaShBorrowApplicationEntity::getBorrowDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //归还日期
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getBorrowDateEnd())){
            oaShBorrowApplicationNum++;
            List<String>BorrowDateEndList=oaShBorrowApplicationPagination.getBorrowDateEnd();
            Long fir=Long.valueOf(BorrowDateEndList.get(0));
            Long sec=Long.valueOf(BorrowDateEndList.get(1));
            oaShBorrowApplicationQueryWrapper.lambda().ge(OaShBorrowApplicationEntity::getBorrowDateEnd,new Date(fir)).le(OaShBorrowApplicationEntity::getBorrowDateEnd,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //是否签订借用协议
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getIsBorrowProtocol())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getIsBorrowProtocol,oaShBorrowApplicationPagination.getIsBorrowProtocol());
        }
        //是否收取保证金
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getIsHaveDeposit())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().eq(OaShBorrowApplicationEntity::getIsHaveDeposit,oaShBorrowApplicationPagination.getIsHaveDeposit());
        }
        //事由描述
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getDescription())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getDescription,oaShBorrowApplicationPagination.getDescription());
        }
        //借用方审批人员
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getApproverUser())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getApproverUser,oaShBorrowApplicationPagination.getApproverUser());
        }
        //借用方审批地区
        if(StringUtils.isNotEmpty(oaShBorrowApplicationPagination.getApproverUserArea())){
            oaShBorrowApplicationNum++;
            oaShBorrowApplicationQueryWrapper.lambda().like(OaShBorrowApplicationEntity::getApproverUserArea,oaShBorrowApplicationPagination.getApproverUserArea());
        }
        //权限范围内的信息
        if(AllIdList.size()>0){
            oaShBorrowApplicationQueryWrapper.lambda().in(OaShBorrowApplicationEntity::getId,AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaShBorrowApplicationPagination.getSidx())){
            oaShBorrowApplicationQueryWrapper.lambda().orderByDesc(OaShBorrowApplicationEntity::getCreatorTime);
        }else {
            // Same reflection-based sort and same fallbacks as in getList.
            try {
                String sidx=oaShBorrowApplicationPagination.getSidx();
                OaShBorrowApplicationEntity oaShBorrowApplicationEntity=new OaShBorrowApplicationEntity();
                Field declaredField=oaShBorrowApplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value=declaredField.getAnnotation(TableField.class).value();
                oaShBorrowApplicationQueryWrapper=
                        "asc".equals(oaShBorrowApplicationPagination.getSort().toLowerCase())? oaShBorrowApplicationQueryWrapper.orderByAsc(value):oaShBorrowApplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaShBorrowApplicationQueryWrapper.lambda().orderByDesc(OaShBorrowApplicationEntity::getCreatorTime);
            }
        }

        // Only the exact string "0" selects paging. Because the comparison is
        // "0".equals(dataType), null and every other value, including "00" or " 0", return the
        // full list.
        if("0".equals(dataType)){
            if((total>0&&AllIdList.size()>0)||total==0){
                // The paged branch matches getList, so for dataType "0" both methods return the
                // same page.
                Page<OaShBorrowApplicationEntity> page = new Page<>(oaShBorrowApplicationPagination.getCurrentPage(), oaShBorrowApplicationPagination.getPageSize());
                IPage<OaShBorrowApplicationEntity> userIPage = this.page(page, oaShBorrowApplicationQueryWrapper);
                return oaShBorrowApplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaShBorrowApplicationEntity>list=new ArrayList<>();
                return oaShBorrowApplicationPagination.setData(list,list.size());
            }
        }else {
            // Returns every matching row in the chosen order with no limit and leaves the
            // pagination object untouched, so its page data and total are not set on this path.
            return this.list(oaShBorrowApplicationQueryWrapper);
        }

    }

    /**
     * Looks the record up by id and returns null when no row has that id; MyBatis-Plus getOne
     * throws if more than one row matches.
     */
    @Override
    public OaShBorrowApplicationEntity getInfo(String id) {
        QueryWrapper<OaShBorrowApplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaShBorrowApplicationEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @DSTransactional
    @Override
    public void create(OaShBorrowApplicationEntity entity) {
        this.save(entity);
    }

    @DSTransactional
    @Override
    public boolean update(String id, OaShBorrowApplicationEntity oaShBorrowApplicationUpForm) {
        // The id argument overwrites any id in the form, so the row updated is always the one
        // named by id; updateById returns false when no row has it.
        oaShBorrowApplicationUpForm.setId(id);
        return  this.updateById(oaShBorrowApplicationUpForm);
    }

    @DSTransactional
    @Override
    public void delete(OaShBorrowApplicationEntity entity) {
        // A null entity is ignored without error; otherwise only the entity's id is used to remove
        // the row.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

}
