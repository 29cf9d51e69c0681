/*
 * Serves the property return form: paged and unpaged searches over return headers, single-row
 * create, read, update and delete, reading a return's detail rows, and a status update that
 * releases borrowed items. Both search methods build one QueryWrapper in the same order: optional
 * data-permission conditions from AuthorizeService, then date-range, code, category and type
 * filters from the pagination object, then ordering, and finally a MyBatis-Plus page or list
 * query. Status changes go through the injected service to load the header and its details. When
 * the new mark is 2, the linked borrow detail rows are reset before the header is saved.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;
import com.zenrelix.oa.entity.OaPropetyReturnEntity;
import com.zenrelix.oa.mapper.OaPropetyReturnMapper;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnPagination;
import com.zenrelix.oa.service.OaPropertyReturnDetailService;
import com.zenrelix.oa.service.OaPropetyReturnService;
import com.zenrelix.oa.service.Oa_propety_borrow_detailService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物品归还单
 */
@Service
public class OaPropetyReturnServiceImpl extends ServiceImpl<OaPropetyReturnMapper, OaPropetyReturnEntity> implements OaPropetyReturnService{

    /**
     * Supplies the current user, whose administrator flag exempts them from the permission
     * conditions in both searches.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads the detail rows of a return for GetOaPropetyReturnDetailList.
     */
    @Autowired
    private OaPropertyReturnDetailService oaPropertyReturnDetailService;
    /**
     * This same service injected into itself; updateEnableMarkById calls getInfo and
     * GetOaPropetyReturnDetailList through it rather than on this.
     */
    @Autowired
    private OaPropetyReturnService oaPropetyReturnService;
    /**
     * Holds the borrow detail rows whose isBorrow flag updateEnableMarkById resets when a return
     * reaches mark 2.
     */
    @Autowired
    private Oa_propety_borrow_detailService oaPropetyBorrowDetailService;


    /**
     * Builds the filtered, sorted query for the list page and returns one page of return headers,
     * passing the records and total to the pagination object through setData. An empty list comes
     * back early when a permission check yields no condition.
     */
    @Override
    public List<OaPropetyReturnEntity> getList(OaPropetyReturnPagination oapropetyreturnPagination){
        String userId = userProvider.get().getUserId();
        // No code here adds ids, so AllIdList stays empty and the id filter below is not applied.
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oapropetyreturnNum = 0;
        QueryWrapper<OaPropetyReturnEntity> oapropetyreturnUserQueryWrapper = new QueryWrapper<>();
        int oapropetyreturndetailNum = 0;
        QueryWrapper<OaPropetyReturnDetailEntity> oapropetyreturndetailUserQueryWrapper = new QueryWrapper<>();
        // Both flags start false, so the two authorization blocks below only run once one is set
        // to true, and even then administrators skip them.
        boolean pcPermission = false;
        boolean appPermission = false;
        // The jsbos-origin request header picks which block applies: the value pc selects the
        // first, any other value the second.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //根据菜单id获取功能集合判断
            Object oapropetyreturnModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturnUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturn"));
            // getCondition receives the empty wrapper and the menu id and returns the wrapper to
            // use; an empty result means the user may see no rows of this table, so the search
            // ends with an empty list before any query runs.
            if (!ObjectUtil.isEmpty(oapropetyreturnModel)){
                oapropetyreturnUserQueryWrapper = (QueryWrapper<OaPropetyReturnEntity>) oapropetyreturnModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturnNum++;
            //根据菜单id获取功能集合判断
            Object oapropetyreturndetailModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturndetailUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturndetail"));
            // The detail table is checked the same way, and an empty condition for it also ends
            // the search with no rows.
            if (!ObjectUtil.isEmpty(oapropetyreturndetailModel)){
                oapropetyreturndetailUserQueryWrapper = (QueryWrapper<OaPropetyReturnDetailEntity>) oapropetyreturndetailModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturndetailNum++;
        }
        // Same two checks as above, applied to requests whose origin header is not pc.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //根据菜单id获取功能集合判断
            Object oapropetyreturnModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturnUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturn"));
            if (!ObjectUtil.isEmpty(oapropetyreturnModel)){
                oapropetyreturnUserQueryWrapper = (QueryWrapper<OaPropetyReturnEntity>) oapropetyreturnModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturnNum++;
            //根据菜单id获取功能集合判断
            Object oapropetyreturndetailModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturndetailUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturndetail"));
            if (!ObjectUtil.isEmpty(oapropetyreturndetailModel)){
                oapropetyreturndetailUserQueryWrapper = (QueryWrapper<OaPropetyReturnDetailEntity>) oapropetyreturndetailModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturndetailNum++;
        }
        // The apply-date filter expects at least two strings of epoch milliseconds: the first is
        // the inclusive start instant, and the second is formatted to its day and extended to
        // 23:59:59 so records on the end day are included. Fewer than two entries throws
        // IndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException from
        // Long.valueOf.
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getApplyDate())){
            oapropetyreturnNum++;
            List<String> ApplyDateList = oapropetyreturnPagination.getApplyDate();
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            oapropetyreturnUserQueryWrapper.lambda().ge(OaPropetyReturnEntity::getApplyDate, new Date(fir)).le(OaPropetyReturnEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        // The code is matched as a substring through LIKE, while category and type below must
        // match exactly.
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getReturnCode())){
            oapropetyreturnNum++;
            oapropetyreturnUserQueryWrapper.lambda().like(OaPropetyReturnEntity::getReturnCode,oapropetyreturnPagination.getReturnCode());
        }
        // The reality date uses the same two-value range rule as the apply date.
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getRealityDate())){
            oapropetyreturnNum++;
            List<String> RealityDateList = oapropetyreturnPagination.getRealityDate();
            Long fir = Long.valueOf(RealityDateList.get(0));
            Long sec = Long.valueOf(RealityDateList.get(1));
            oapropetyreturnUserQueryWrapper.lambda().ge(OaPropetyReturnEntity::getRealityDate, new Date(fir)).le(OaPropetyReturnEntity::getRealityDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getReturnCategory())){
            oapropetyreturnNum++;
            oapropetyreturnUserQueryWrapper.lambda().eq(OaPropetyReturnEntity::getReturnCategory,oapropetyreturnPagination.getReturnCategory());
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getReturnType())){
            oapropetyreturnNum++;
            oapropetyreturnUserQueryWrapper.lambda().eq(OaPropetyReturnEntity::getReturnType,oapropetyreturnPagination.getReturnType());
        }
        if(AllIdList.size()>0){
            oapropetyreturnUserQueryWrapper.lambda().in(OaPropetyReturnEntity::getId,AllIdList);
        }
        // Without a sort key, the newest ids come first.
        if(StringUtils.isEmpty(oapropetyreturnPagination.getSidx())){
            oapropetyreturnUserQueryWrapper.lambda().orderByDesc(OaPropetyReturnEntity::getId);
        }else{
            try {
                String sidx = oapropetyreturnPagination.getSidx();
                OaPropetyReturnEntity OaPropetyReturnEntity = new OaPropetyReturnEntity();
                // The sort key must be a Java field name of the entity. It is mapped to its
                // @TableField column, so only declared columns reach ORDER BY. An unknown name is
                // printed and the query falls back to the id default.
                Field declaredField = OaPropetyReturnEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // A field without @TableField makes annotation null, so this line throws
                // NullPointerException and the catch applies the id-descending default instead.
                sidx = annotation.value();
                // Only a sort value of asc, in any letter case, sorts ascending, and any other
                // value sorts descending. A null sort throws NullPointerException before any
                // ordering is added, and the catch falls back to id descending.
                oapropetyreturnUserQueryWrapper = "asc".equals(oapropetyreturnPagination.getSort().toLowerCase())?oapropetyreturnUserQueryWrapper.orderByAsc(sidx):oapropetyreturnUserQueryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oapropetyreturnUserQueryWrapper.lambda().orderByDesc(OaPropetyReturnEntity::getId);
            }
        }
        // total is still 0 here, which satisfies the condition, so the page query runs.
        if(total>0&&AllIdList.size()>0||total==0){
            // Page number and size come straight from the request; this.page returns that page's
            // records together with the matching row count used as the total.
            Page<OaPropetyReturnEntity> page = new Page<>(oapropetyreturnPagination.getCurrentPage(), oapropetyreturnPagination.getPageSize());
            IPage<OaPropetyReturnEntity> userIPage = this.page(page, oapropetyreturnUserQueryWrapper);
            return oapropetyreturnPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<OaPropetyReturnEntity> list = new ArrayList<>();
            return oapropetyreturnPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same query as getList. A dataType of 0 returns one page with its total; any other
     * value, including null, returns every matching row in the chosen order without paging.
     */
    @Override
    public List<OaPropetyReturnEntity> getTypeList(OaPropetyReturnPagination oapropetyreturnPagination, String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oapropetyreturnNum = 0;
        QueryWrapper<OaPropetyReturnEntity> oapropetyreturnUserQueryWrapper = new QueryWrapper<>();
        int oapropetyreturndetailNum = 0;
        QueryWrapper<OaPropetyReturnDetailEntity> oapropetyreturndetailUserQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //根据菜单id获取功能集合判断
            Object oapropetyreturnModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturnUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturn"));
            if (!ObjectUtil.isEmpty(oapropetyreturnModel)){
                oapropetyreturnUserQueryWrapper = (QueryWrapper<OaPropetyReturnEntity>) oapropetyreturnModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturnNum++;
            //根据菜单id获取功能集合判断
            Object oapropetyreturndetailModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturndetailUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturndetail"));
            if (!ObjectUtil.isEmpty(oapropetyreturndetailModel)){
                oapropetyreturndetailUserQueryWrapper = (QueryWrapper<OaPropetyReturnDetailEntity>) oapropetyreturndetailModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturndetailNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //根据菜单id获取功能集合判断
            Object oapropetyreturnModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturnUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturn"));
            if (!ObjectUtil.isEmpty(oapropetyreturnModel)){
                oapropetyreturnUserQueryWrapper = (QueryWrapper<OaPropetyReturnEntity>) oapropetyreturnModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturnNum++;
            //根据菜单id获取功能集合判断
            Object oapropetyreturndetailModel = authorizeService.getCondition(new AuthorizeConditionModel(oapropetyreturndetailUserQueryWrapper, oapropetyreturnPagination.getMenuId(), "oapropetyreturndetail"));
            if (!ObjectUtil.isEmpty(oapropetyreturndetailModel)){
                oapropetyreturndetailUserQueryWrapper = (QueryWrapper<OaPropetyReturnDetailEntity>) oapropetyreturndetailModel;
            }else {
                return new ArrayList<>();
            }
            oapropetyreturndetailNum++;
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getApplyDate())){
            oapropetyreturnNum++;
            List<String> ApplyDateList = oapropetyreturnPagination.getApplyDate();
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            oapropetyreturnUserQueryWrapper.lambda().ge(OaPropetyReturnEntity::getApplyDate, new Date(fir)).le(OaPropetyReturnEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getReturnCode())){
            oapropetyreturnNum++;
            oapropetyreturnUserQueryWrapper.lambda().like(OaPropetyReturnEntity::getReturnCode,oapropetyreturnPagination.getReturnCode());
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getRealityDate())){
            oapropetyreturnNum++;
            List<String> RealityDateList = oapropetyreturnPagination.getRealityDate();
            Long fir = Long.valueOf(RealityDateList.get(0));
            Long sec = Long.valueOf(RealityDateList.get(1));
            oapropetyreturnUserQueryWrapper.lambda().ge(OaPropetyReturnEntity::getRealityDate, new Date(fir)).le(OaPropetyReturnEntity::getRealityDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getReturnCategory())){
            oapropetyreturnNum++;
            oapropetyreturnUserQueryWrapper.lambda().eq(OaPropetyReturnEntity::getReturnCategory,oapropetyreturnPagination.getReturnCategory());
        }
        if(StringUtils.isNotEmpty(oapropetyreturnPagination.getReturnType())){
            oapropetyreturnNum++;
            oapropetyreturnUserQueryWrapper.lambda().eq(OaPropetyReturnEntity::getReturnType,oapropetyreturnPagination.getReturnType());
        }
        if(AllIdList.size()>0){
            oapropetyreturnUserQueryWrapper.lambda().in(OaPropetyReturnEntity::getId,AllIdList);
        }
        if(StringUtils.isEmpty(oapropetyreturnPagination.getSidx())){
            oapropetyreturnUserQueryWrapper.lambda().orderByDesc(OaPropetyReturnEntity::getId);
        }else{
            try {
                String sidx = oapropetyreturnPagination.getSidx();
                OaPropetyReturnEntity OaPropetyReturnEntity = new OaPropetyReturnEntity();
                // The sort key is looked up as a declared Java field and replaced by its
                // @TableField column name. An unknown field, a field without the annotation, or a
                // null sort value lands in the catch, which orders by id descending.
                Field declaredField = OaPropetyReturnEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                sidx = annotation.value();
                oapropetyreturnUserQueryWrapper = "asc".equals(oapropetyreturnPagination.getSort().toLowerCase())?oapropetyreturnUserQueryWrapper.orderByAsc(sidx):oapropetyreturnUserQueryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oapropetyreturnUserQueryWrapper.lambda().orderByDesc(OaPropetyReturnEntity::getId);
            }
        }
        // Compared as a string, so only the exact value 0 selects paging.
        if("0".equals(dataType)){
            if(total>0&&AllIdList.size()>0||total==0){
                Page<OaPropetyReturnEntity> page = new Page<>(oapropetyreturnPagination.getCurrentPage(), oapropetyreturnPagination.getPageSize());
                IPage<OaPropetyReturnEntity> userIPage = this.page(page, oapropetyreturnUserQueryWrapper);
                return oapropetyreturnPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<OaPropetyReturnEntity> list = new ArrayList<>();
                return oapropetyreturnPagination.setData(list, list.size());
            }
        } else {
            // No page limit applies here, so every row passing the filters is loaded.
            return this.list(oapropetyreturnUserQueryWrapper);
        }
    }

    /**
     * Looks a header up by primary key and returns null when no row matches.
     */
    @Override
    public OaPropetyReturnEntity getInfo(String id){
        QueryWrapper<OaPropetyReturnEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropetyReturnEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaPropetyReturnEntity entity){
        this.save(entity);
    }

    /**
     * The path id overrides any id in the body so updateById writes that row; the result is false
     * when no row was updated.
     */
    @Override
    public boolean update(String id, OaPropetyReturnEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Stores the new mark on the header as a string. When the mark is 2, the return's detail rows
     * give the borrow detail ids, those borrow rows get isBorrow 0 in one batch update, and only
     * then is the header saved. The id must exist, because a null header fails at setEnableMark,
     * and a null enableMark fails when it is unboxed for the comparison.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model){
        OaPropetyReturnEntity entity = oaPropetyReturnService.getInfo(id);
        entity.setEnableMark(String.valueOf(enableMark));
        if(enableMark==2){
            //归还完成,借用状态更新回未借用
            List<OaPropetyReturnDetailEntity> detailList = oaPropetyReturnService.GetOaPropetyReturnDetailList(entity.getId());
            // Each detail row points at one borrow detail through borrowDetailId; for example, a
            // return with three lines yields three ids, and three borrow rows are set to isBorrow
            // 0.
            List<String> collect = detailList.stream().map(OaPropetyReturnDetailEntity::getBorrowDetailId).collect(Collectors.toList());
            List<OaPropetyBorrowDetailEntity> borrowDetailEntityList = oaPropetyBorrowDetailService.listByIds(collect);
            borrowDetailEntityList.stream().forEach(borrow->borrow.setIsBorrow(0));
            oaPropetyBorrowDetailService.updateBatchById(borrowDetailEntityList);
        }
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the header row is removed by its id.
     */
    @Override
    public void delete(OaPropetyReturnEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    //归还单详情
    @Override
    public List<OaPropetyReturnDetailEntity> GetOaPropetyReturnDetailList(String id) {
        // Returns every detail row whose returnId equals the header id; an id with no details
        // gives an empty list.
        QueryWrapper<OaPropetyReturnDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropetyReturnDetailEntity::getReturnId,id);
        return oaPropertyReturnDetailService.list(queryWrapper);
    }
}
