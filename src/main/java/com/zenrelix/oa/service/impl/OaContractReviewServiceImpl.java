/*
 * Serves contract review records, which are main rows with detail rows, on top of MyBatis-Plus's
 * ServiceImpl. The two list methods build a main-table query and a detail query from the
 * pagination filters. They turn detail matches into parent ids that narrow the main query, add
 * ordering, and then either store one page on the pagination object or return every match.
 * Single-record methods wrap the inherited id lookup, save, update and remove.
 * updateEnableMarkById pushes a workflow status to a review and all its details, and for status 2
 * also updates linked seal tasks, sales contracts or procurement records, saving the details
 * before the main row.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkProcureManageService;
import com.zenrelix.oa.entity.OaContractReviewDetailEntity;
import com.zenrelix.oa.entity.OaContractReviewEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.mapper.OaContractReviewMapper;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewPagination;
import com.zenrelix.oa.service.OaContractReviewDetailService;
import com.zenrelix.oa.service.OaContractReviewService;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同评审流程表
 */
@Service
public class OaContractReviewServiceImpl extends ServiceImpl<OaContractReviewMapper, OaContractReviewEntity> implements OaContractReviewService {

    /**
     * Current login context; the list methods read the user id and the administrator flag from it.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a wrapper, menu id and table name into a permission-scoped wrapper for the list
     * methods' permission branches.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Holds the detail rows of a review, each linked to its main row through its parent id.
     */
    @Autowired
    private OaContractReviewDetailService oaContractReviewDetailService;
    /**
     * Holds seal tasks, found by business id and type and marked checked when a review flow ends
     * with status 2.
     */
    @Autowired
    private OaSealNeedDoneService oaSealNeedDoneService;
    /**
     * Holds sales contracts, updated for finished details whose business type is market.
     */
    @Autowired
    private RkContractService rkContractService;
    /**
     * Holds procurement records, whose archive time is updated for finished details whose business
     * type is purchase.
     */
    @Autowired
    private RkProcureManageService rkProcureManageService;

    /**
     * Filters main rows by creator and creation time, and by detail contract code or name. It then
     * sorts them and returns one page, storing records and total on the pagination object through
     * setData.
     */
    @Override
    public List<OaContractReviewEntity> getList (OaContractReviewPagination oaContractReviewPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //主表
        int oaContractReviewNum = 0;
        // Holds the main-table conditions. It may be replaced by a permission wrapper, then
        // receives the filters, the parent-id restriction and the ordering, in that order.
        QueryWrapper<OaContractReviewEntity> oaContractReviewQueryWrapper = new QueryWrapper<>();
        //子表
        int oaContractReviewDetailNum = 0;
        // Holds the detail conditions. The detail table is queried only when the detail counter
        // shows at least one condition was added.
        QueryWrapper<OaContractReviewDetailEntity> oaContractReviewDetailQueryWrapper = new QueryWrapper<>();

        //pc权限配置
        boolean pcPermission = false;
        //app权限配置
        boolean appPermission = false;
        //是否为PC端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断端设置对应权限
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The permission service takes the current wrapper and returns the one to use. An
            // empty result ends the call with an empty list before any filter is applied.
            Object oaContractReviewObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review"));
            if(ObjectUtil.isEmpty(oaContractReviewObj)) return new ArrayList<>();
            oaContractReviewQueryWrapper = (QueryWrapper<OaContractReviewEntity>) oaContractReviewObj;
            oaContractReviewNum++;
            // Does the same for the detail table, so both wrappers are permission-scoped before
            // filters are added to them.
            Object oaContractReviewDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewDetailQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review_detail"));
            if(ObjectUtil.isEmpty(oaContractReviewDetailObj)) return new ArrayList<>();
            oaContractReviewDetailQueryWrapper = (QueryWrapper<OaContractReviewDetailEntity>) oaContractReviewDetailObj;
            oaContractReviewDetailNum++;
        }
        // Runs the same two permission lookups as above, taken when the request header is not pc.
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaContractReviewObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review"));
            if(ObjectUtil.isEmpty(oaContractReviewObj)) return new ArrayList<>();
            oaContractReviewQueryWrapper = (QueryWrapper<OaContractReviewEntity>) oaContractReviewObj;
            oaContractReviewNum++;
            Object oaContractReviewDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewDetailQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review_detail"));
            if(ObjectUtil.isEmpty(oaContractReviewDetailObj)) return new ArrayList<>();
            oaContractReviewDetailQueryWrapper = (QueryWrapper<OaContractReviewDetailEntity>) oaContractReviewDetailObj;
            oaContractReviewDetailNum++;
        }
        // Matches the creator exactly, on the main table.
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getCreatorUserId())) {
            oaContractReviewNum++;
            oaContractReviewQueryWrapper.lambda().eq(OaContractReviewEntity::getCreatorUserId, oaContractReviewPagination.getCreatorUserId());
        }
        // Expects a list whose first two entries are the start and end. Both bounds are inclusive,
        // so entries a and b become creator_time >= a and creator_time <= b. A list with one entry
        // throws IndexOutOfBoundsException.
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getCreatorTime())) {
            oaContractReviewNum++;
            List<String> CreatorTimeList = oaContractReviewPagination.getCreatorTime();
            String fir = CreatorTimeList.get(0);
            String sec = CreatorTimeList.get(1);
            oaContractReviewQueryWrapper.lambda().ge(OaContractReviewEntity::getCreatorTime, fir).le(OaContractReviewEntity::getCreatorTime, sec);
        }
        // Filters detail rows, not main rows, on contract code and name. They match business code
        // and business name exactly, and both may apply together.
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getContractCode())) {
            oaContractReviewDetailNum++;
            oaContractReviewDetailQueryWrapper.lambda().eq(OaContractReviewDetailEntity::getBusinessCode, oaContractReviewPagination.getContractCode());
        }
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getContractName())) {
            oaContractReviewDetailNum++;
            oaContractReviewDetailQueryWrapper.lambda().eq(OaContractReviewDetailEntity::getBusinessName, oaContractReviewPagination.getContractName());
        }
        // Maps matching details to their parent ids. If none match, an empty page with total 0 is
        // returned and the main table is not queried. Otherwise main rows are limited to those
        // parents, and duplicate ids from several matching details still yield each main row once.
        if(oaContractReviewDetailNum > 0){
            List<OaContractReviewDetailEntity> detailList = oaContractReviewDetailService.list(oaContractReviewDetailQueryWrapper);
            List<String> idList = detailList.stream().map(OaContractReviewDetailEntity::getParentId).collect(Collectors.toList());
            if (idList.isEmpty()) {
                return oaContractReviewPagination.setData(new ArrayList<>(), 0);
            }
            oaContractReviewQueryWrapper.lambda().in(OaContractReviewEntity::getId,idList);
        }
        if(AllIdList.size() > 0) {
            oaContractReviewQueryWrapper.lambda().in(OaContractReviewEntity::getId, AllIdList);
        }

        // With no sort field, the newest rows come first.
        if (StringUtils.isEmpty(oaContractReviewPagination.getSidx())) {
            oaContractReviewQueryWrapper.lambda().orderByDesc(OaContractReviewEntity::getCreatorTime);
        } else {
            // The sort field names a Java field of the entity, and reflection reads the column
            // name from its TableField annotation. Sorting is ascending only when sort lowercases
            // to asc, otherwise descending. For example, a field annotated with column x and sort
            // ASC give ORDER BY x ASC. A field without the annotation, or a null sort, raises
            // NullPointerException and reaches the catch.
            try {
                String sidx = oaContractReviewPagination.getSidx();
                OaContractReviewEntity oaContractReviewEntity = new OaContractReviewEntity();
                Field declaredField = oaContractReviewEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaContractReviewQueryWrapper = "asc".equals(oaContractReviewPagination.getSort().toLowerCase()) ? oaContractReviewQueryWrapper.orderByAsc(value) : oaContractReviewQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // If the field name is unknown, the exception is printed. The query then falls back
                // to the default creator time order.
                e.printStackTrace();
                oaContractReviewQueryWrapper.lambda().orderByDesc(OaContractReviewEntity::getCreatorTime);
            }
        }
        if((total > 0  && AllIdList.size() > 0) || total == 0 ) {
            // The page number and size come from the pagination object. page() runs a count and a
            // limited select, and setData stores both the records and the total before the method
            // returns its result.
            Page<OaContractReviewEntity> page = new Page<>(oaContractReviewPagination.getCurrentPage(), oaContractReviewPagination.getPageSize());
            IPage<OaContractReviewEntity> userIPage = this.page(page, oaContractReviewQueryWrapper);
            return oaContractReviewPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<OaContractReviewEntity> list = new ArrayList<>();
            return oaContractReviewPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same filters, parent-id restriction and ordering as getList. A dataType of "0"
     * returns one page with the total stored on the pagination object. Any other value, null
     * included, returns every matching row without paging.
     */
    @Override
    public List<OaContractReviewEntity> getTypeList(OaContractReviewPagination oaContractReviewPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //主表
        int oaContractReviewNum = 0;
        QueryWrapper<OaContractReviewEntity> oaContractReviewQueryWrapper = new QueryWrapper<>();
        //子表
        int oaContractReviewDetailNum = 0;
        QueryWrapper<OaContractReviewDetailEntity> oaContractReviewDetailQueryWrapper = new QueryWrapper<>();

        //pc权限配置
        boolean pcPermission = false;
        //app权限配置
        boolean appPermission = false;
        //是否为PC端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断端设置对应权限
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // Replaces the main wrapper with the permission-scoped one, or returns an empty list
            // when the service gives nothing back.
            Object oaContractReviewObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review"));
            if(ObjectUtil.isEmpty(oaContractReviewObj)) return new ArrayList<>();
            oaContractReviewQueryWrapper = (QueryWrapper<OaContractReviewEntity>) oaContractReviewObj;
            oaContractReviewNum++;
            Object oaContractReviewDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewDetailQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review_detail"));
            if(ObjectUtil.isEmpty(oaContractReviewDetailObj)) return new ArrayList<>();
            oaContractReviewDetailQueryWrapper = (QueryWrapper<OaContractReviewDetailEntity>) oaContractReviewDetailObj;
            oaContractReviewDetailNum++;
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaContractReviewObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review"));
            if(ObjectUtil.isEmpty(oaContractReviewObj)) return new ArrayList<>();
            oaContractReviewQueryWrapper = (QueryWrapper<OaContractReviewEntity>) oaContractReviewObj;
            oaContractReviewNum++;
            Object oaContractReviewDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaContractReviewDetailQueryWrapper, oaContractReviewPagination.getMenuId(), "oa_contract_review_detail"));
            if(ObjectUtil.isEmpty(oaContractReviewDetailObj)) return new ArrayList<>();
            oaContractReviewDetailQueryWrapper = (QueryWrapper<OaContractReviewDetailEntity>) oaContractReviewDetailObj;
            oaContractReviewDetailNum++;
        }
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getCreatorUserId())) {
            oaContractReviewNum++;
            oaContractReviewQueryWrapper.lambda().eq(OaContractReviewEntity::getCreatorUserId, oaContractReviewPagination.getCreatorUserId());
        }
        // Uses the same inclusive range as getList; the list needs at least two entries.
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getCreatorTime())) {
            oaContractReviewNum++;
            List<String> CreatorTimeList = oaContractReviewPagination.getCreatorTime();
            String fir = CreatorTimeList.get(0);
            String sec = CreatorTimeList.get(1);
            oaContractReviewQueryWrapper.lambda().ge(OaContractReviewEntity::getCreatorTime, fir).le(OaContractReviewEntity::getCreatorTime, sec);
        }
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getContractCode())) {
            oaContractReviewDetailNum++;
            oaContractReviewDetailQueryWrapper.lambda().eq(OaContractReviewDetailEntity::getBusinessCode, oaContractReviewPagination.getContractCode());
        }
        if (StringUtils.isNotEmpty(oaContractReviewPagination.getContractName())) {
            oaContractReviewDetailNum++;
            oaContractReviewDetailQueryWrapper.lambda().eq(OaContractReviewDetailEntity::getBusinessName, oaContractReviewPagination.getContractName());
        }
        // Restricts main rows to the parents of matching details, or returns an empty page with
        // total 0 when no detail matches.
        if(oaContractReviewDetailNum > 0){
            List<OaContractReviewDetailEntity> detailList = oaContractReviewDetailService.list(oaContractReviewDetailQueryWrapper);
            List<String> idList = detailList.stream().map(OaContractReviewDetailEntity::getParentId).collect(Collectors.toList());
            if (idList.isEmpty()) {
                return oaContractReviewPagination.setData(new ArrayList<>(), 0);
            }
            oaContractReviewQueryWrapper.lambda().in(OaContractReviewEntity::getId,idList);
        }
        if(AllIdList.size() > 0) {
            oaContractReviewQueryWrapper.lambda().in(OaContractReviewEntity::getId, AllIdList);
        }

        if (StringUtils.isEmpty(oaContractReviewPagination.getSidx())) {
            oaContractReviewQueryWrapper.lambda().orderByDesc(OaContractReviewEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaContractReviewPagination.getSidx();
                OaContractReviewEntity oaContractReviewEntity = new OaContractReviewEntity();
                // Resolves the column name from the field's TableField annotation. An unknown
                // field or a missing annotation falls back to newest first in the catch.
                Field declaredField = oaContractReviewEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaContractReviewQueryWrapper = "asc".equals(oaContractReviewPagination.getSort().toLowerCase()) ? oaContractReviewQueryWrapper.orderByAsc(value) : oaContractReviewQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaContractReviewQueryWrapper.lambda().orderByDesc(OaContractReviewEntity::getCreatorTime);
            }
        }
        // A dataType of "0" is compared with equals on the literal, so a null dataType takes the
        // unpaged branch.
        if("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaContractReviewEntity> page = new Page<>(oaContractReviewPagination.getCurrentPage(), oaContractReviewPagination.getPageSize());
                IPage<OaContractReviewEntity> userIPage = this.page(page, oaContractReviewQueryWrapper);
                return oaContractReviewPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaContractReviewEntity> list = new ArrayList<>();
                return oaContractReviewPagination.setData(list, list.size());
            }
        }
        else{
            // On the unpaged path the ordering still applies, but setData is not called, so the
            // pagination object keeps no records or total.
            return this.list(oaContractReviewQueryWrapper);
        }
    }

    /**
     * Finds one row by id with getOne, returning null when no row matches.
     */
    @Override
    public OaContractReviewEntity getInfo(String id) {
        QueryWrapper<OaContractReviewEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractReviewEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts only the main row through the inherited save; detail rows are not touched here.
     */
    @Override
    public void create(OaContractReviewEntity entity) {
        this.save(entity);
    }

    /**
     * The given id overwrites any id in the entity, so the update targets that row. Returns
     * whether updateById reported success.
     */
    @Override
    public boolean update(String id, OaContractReviewEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Ignores a null entity. Otherwise it removes only the main row by its id and leaves its
     * detail rows in place.
     */
    @Override
    public void delete(OaContractReviewEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns all detail rows whose parent id equals the given review id, with no ordering added.
     */
    @Override
    public List<OaContractReviewDetailEntity> getOaContractReviewDetailList(String id) {
        QueryWrapper<OaContractReviewDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractReviewDetailEntity::getParentId, id);
        return oaContractReviewDetailService.list(queryWrapper);
    }

    /**
     * Applies a workflow status to a review and all its details and returns the main row's update
     * result. The status is stored as a string, so 2 becomes "2".
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // The main row must exist, because it is changed in memory here. Its new mark is saved
        // only in the last step.
        OaContractReviewEntity oaContractReview = this.getInfo(id);
        oaContractReview.setEnabledMark(enableMark+"");
        List<OaContractReviewDetailEntity> list = this.getOaContractReviewDetailList(id);
        // Gives every detail the new mark; the rest of the loop body runs only when the status is
        // 2.
        for (OaContractReviewDetailEntity entity : list) {
            entity.setEnabledMark(enableMark + "");
            if (enableMark !=2) continue;// 2流程结束
            // Marks each seal task with this detail's business id and type as checked with "1",
            // saving each one separately.
            List<OaSealNeedDoneEntity> oaSealNeedDoneList = oaSealNeedDoneService.getListByBusiness(entity.getBusinessId(), entity.getBusinessType());
            oaSealNeedDoneList.forEach(oaSealNeedDone -> {
                oaSealNeedDone.setCheckEnabledMark("1");
                oaSealNeedDoneService.updateById(oaSealNeedDone);
            });

            //流程结束，做其他业务处理
            if (StringUtils.isNotEmpty(entity.getBusinessType()) && "market".equals(entity.getBusinessType())) {
                // Looks up the sales contract by business id first, then by business code within
                // the review's company when the id finds nothing.
                RkContractEntity rkContractEntity = rkContractService.getInfo(entity.getBusinessId());
                if(ObjectUtil.isEmpty(rkContractEntity)){
                    rkContractEntity = rkContractService.getInfoByCode(entity.getBusinessCode(), oaContractReview.getCompanyId());
                }
                // Copies the contract's current sign and archive dates onto the detail as its
                // before values, so the detail keeps the old dates. The contract then takes the
                // detail's sign date and back date, the archived flag 1, the review creator as
                // archiver, and the copy count. An empty review count gives 0, and non-numeric
                // text throws NumberFormatException before this contract, the details or the main
                // row is saved.
                if(ObjectUtil.isNotEmpty(rkContractEntity)){
                    //合同原签约时间
                    if(ObjectUtil.isNotEmpty(rkContractEntity.getSignDate())) entity.setBeforeSignDate( DateUtil.formatDate(rkContractEntity.getSignDate()));
                    //更新合同签订时间
                    rkContractEntity.setSignDate(entity.getSignDate());
                    //合同原归档时间
                    if(ObjectUtil.isNotEmpty(rkContractEntity.getArchivedTime())) entity.setBeforeBackDate( DateUtil.formatDate(rkContractEntity.getArchivedTime()));
                    //更新合同归档时间
                    rkContractEntity.setArchivedTime(entity.getBackDate());
                    //合同归档
                    rkContractEntity.setIsArchived(1);
                    //合同份数
                    rkContractEntity.setContractNumber(Integer.parseInt(StrUtil.isNotEmpty(entity.getReviewCount()) ? entity.getReviewCount() : "0"));
                    //合同归档人
                    rkContractEntity.setArchivedBy(oaContractReview.getCreatorUserId());

                    rkContractService.updateById(rkContractEntity);
                }
            } else if (StringUtils.isNotEmpty(entity.getBusinessType()) && "purchase".equals(entity.getBusinessType())) {
                // Looks up procurement records only by business id. Only their archive time
                // changes, and the old value is kept on the detail as its before back date.
                RkProcureManageEntity rkProcureManageEntity = rkProcureManageService.getInfo(entity.getBusinessId());
                if(ObjectUtil.isNotEmpty(rkProcureManageEntity)){
                    //合同原归档时间
                    if(ObjectUtil.isNotEmpty(rkProcureManageEntity.getArchivedTime())) entity.setBeforeBackDate( DateUtil.formatDate(rkProcureManageEntity.getArchivedTime()));
                    //更新合同归档时间
                    rkProcureManageEntity.setArchivedTime(entity.getBackDate());

                    rkProcureManageService.updateById(rkProcureManageEntity);
                }
            }
        }
        // Saves the details after the loop, so the new marks and the before dates written in it
        // are stored together. The main row is saved last, and its result is returned.
        oaContractReviewDetailService.updateBatchById(list);
        return this.updateById(oaContractReview);
    }
}
