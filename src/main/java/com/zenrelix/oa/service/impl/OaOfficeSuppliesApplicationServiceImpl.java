/*
 * Manages office-supply application records: filtered, sorted, paged queries; single-record CRUD;
 * loading detail lines; and a workflow callback that moves stock when an application is approved.
 * The two list methods run the same pipeline. First a permission condition for non-administrators,
 * then the year, quarter and type filters, then the sort order, and finally paging. When the
 * workflow reports a status, the callback writes it to the detail lines and the header. It adjusts
 * category stock and average price only when the status is 2.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.mapper.OaOfficeSuppliesApplicationMapper;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationPagination;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationDetailService;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationService;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 办公用品申请
 */
@Service
public class OaOfficeSuppliesApplicationServiceImpl extends ServiceImpl<OaOfficeSuppliesApplicationMapper, OaOfficeSuppliesApplicationEntity> implements OaOfficeSuppliesApplicationService {




    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Detail-line service, used both to read an application's lines by parent id and to write each
     * line's status back during the workflow callback.
     */
    @Autowired
    private OaOfficeSuppliesApplicationDetailService oa_officeSuppliesApplicationDetailService;

    /**
     * Category service holding each supply's stock count and unit price, which the workflow
     * callback reads and batch-updates.
     */
    @Autowired
    private OaOfficeSuppliesCategoryService oaOfficeSuppliesCategoryService;

    /**
     * Builds one query wrapper step by step and returns the current page of matching applications,
     * as handed back by the pagination's setData with the page records and the total count.
     */
    @Override
    public List<OaOfficeSuppliesApplicationEntity> getList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

                int oaOfficeSuppliesApplicationNum = 0;
        QueryWrapper<OaOfficeSuppliesApplicationEntity> oaOfficeSuppliesApplicationQueryWrapper = new QueryWrapper<>();
                int oaOfficeSuppliesApplicationDetailNum = 0;
        QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> oaOfficeSuppliesApplicationDetailQueryWrapper = new QueryWrapper<>();

        /**权限过滤*/

        boolean pcPermission = true;
        boolean appPermission = true;
        // The jsbos-origin header picks the permission branch: the value "pc" takes the first
        // branch and any other value takes the second. Both ask the same authorization call for
        // the same table.
        boolean isPc=ServletUtils.getHeader("jsbos-origin").equals("pc")?true:false;
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            // For non-administrators the authorization service returns the wrapper carrying their
            // data-permission condition. An empty result means no visible rows, so an empty list
            // returns before any database query.
            Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper, oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
            if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                return new ArrayList<>();
            }
            // The wrapper is replaced, not merged. The search filters below must therefore come
            // after this step so that they land on the permission-bearing wrapper.
            oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
            oaOfficeSuppliesApplicationNum++;
        }
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper, oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
            if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                return new ArrayList<>();
            }
            oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
            oaOfficeSuppliesApplicationNum++;
        }
                // Year and type use a LIKE match, so applyYear "202" matches any year containing
                // that text, while quarter must match exactly. Empty strings and nulls add no
                // condition.
                if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyYear())) {
                    oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().like(OaOfficeSuppliesApplicationEntity::getApplyYear, oaOfficeSuppliesApplicationPagination.getApplyYear());
        }
                if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyQuarter())) {
                    oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationEntity::getApplyQuarter, oaOfficeSuppliesApplicationPagination.getApplyQuarter());
        }
                if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyType())) {
                    oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().like(OaOfficeSuppliesApplicationEntity::getApplyType, oaOfficeSuppliesApplicationPagination.getApplyType());
        }

        /*------------------------下面为条件后的数据过滤--------------------------------*/
        if (AllIdList.size() > 0) {
            oaOfficeSuppliesApplicationQueryWrapper.lambda().in(OaOfficeSuppliesApplicationEntity::getId, AllIdList);
        }
        // Without a sort field, the newest records come first by creation time.
        if (oaOfficeSuppliesApplicationPagination.getSidx() == null || "".equals(oaOfficeSuppliesApplicationPagination.getSidx())) {
            oaOfficeSuppliesApplicationQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationEntity::getCreatorTime);
        } else {
            try {
                String sdix = oaOfficeSuppliesApplicationPagination.getSidx();
                OaOfficeSuppliesApplicationEntity oa = new OaOfficeSuppliesApplicationEntity();
                // The sort field is a Java field name; reflection looks up its @TableField value
                // to get the column name passed to orderByAsc or orderByDesc. For example, sidx
                // "applyYear" sorts by whatever column that field's annotation names.
                Field declaredField = oa.getClass().getDeclaredField(sdix);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                sdix = annotation.value();
                // Only "asc" in any letter case sorts ascending. Any other sort value sorts
                // descending.
                if ("asc".equals(oaOfficeSuppliesApplicationPagination.getSort().toLowerCase())) {
                    oaOfficeSuppliesApplicationQueryWrapper = oaOfficeSuppliesApplicationQueryWrapper.orderByAsc(sdix);
                } else {
                    oaOfficeSuppliesApplicationQueryWrapper = oaOfficeSuppliesApplicationQueryWrapper.orderByDesc(sdix);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeSuppliesApplicationQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationEntity::getCreatorTime);
            }
        }

        // total is still 0 here, so the condition holds and the paged query runs. The page number
        // and size come from the pagination object.
        if ((total>0&& AllIdList.size()>0)||total==0) {
            Page<OaOfficeSuppliesApplicationEntity> page=new Page<>(oaOfficeSuppliesApplicationPagination.getCurrentPage(),oaOfficeSuppliesApplicationPagination.getPageSize());
            IPage<OaOfficeSuppliesApplicationEntity> userIPage= this.page(page,oaOfficeSuppliesApplicationQueryWrapper);
            return oaOfficeSuppliesApplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<OaOfficeSuppliesApplicationEntity> list=new ArrayList<>();
            return oaOfficeSuppliesApplicationPagination.setData(list,list.size());
        }
    }

    @Override
    public List<OaOfficeSuppliesApplicationEntity> getTypeList(OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination,String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

                int oaOfficeSuppliesApplicationNum = 0;
        QueryWrapper<OaOfficeSuppliesApplicationEntity> oaOfficeSuppliesApplicationQueryWrapper = new QueryWrapper<>();
                int oaOfficeSuppliesApplicationDetailNum = 0;
        QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> oaOfficeSuppliesApplicationDetailQueryWrapper = new QueryWrapper<>();

        /**权限过滤*/

        boolean pcPermission = true;
        boolean appPermission = true;
        // Same header check as in getList: "pc" selects the PC permission branch and any other
        // value selects the app branch.
        boolean isPc=ServletUtils.getHeader("jsbos-origin").equals("pc")?true:false;
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper, oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
            if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                return new ArrayList<>();
            }
            // As in getList, this wrapper replaces the original, so the search filters must be
            // added after it.
            oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
            oaOfficeSuppliesApplicationNum++;
        }
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object oaOfficeSuppliesApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaOfficeSuppliesApplicationQueryWrapper, oaOfficeSuppliesApplicationPagination.getMenuId(), "oa_office_supplies_application"));
            if (ObjectUtil.isEmpty(oaOfficeSuppliesApplicationObj)) {
                return new ArrayList<>();
            }
            oaOfficeSuppliesApplicationQueryWrapper = (QueryWrapper<OaOfficeSuppliesApplicationEntity>) oaOfficeSuppliesApplicationObj;
            oaOfficeSuppliesApplicationNum++;
        }
                if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyYear())) {
                    oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().like(OaOfficeSuppliesApplicationEntity::getApplyYear, oaOfficeSuppliesApplicationPagination.getApplyYear());
        }
                if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyQuarter())) {
                    oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationEntity::getApplyQuarter, oaOfficeSuppliesApplicationPagination.getApplyQuarter());
        }
                if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationPagination.getApplyType())) {
                    oaOfficeSuppliesApplicationNum++;
            oaOfficeSuppliesApplicationQueryWrapper.lambda().like(OaOfficeSuppliesApplicationEntity::getApplyType, oaOfficeSuppliesApplicationPagination.getApplyType());
        }

        /*------------------------下面为条件后的数据过滤--------------------------------*/
        if (AllIdList.size() > 0) {
            oaOfficeSuppliesApplicationQueryWrapper.lambda().in(OaOfficeSuppliesApplicationEntity::getId, AllIdList);
        }
        // Same sort rules as getList: no field means newest first, and a bad field or null sort
        // falls back to that order.
        if (oaOfficeSuppliesApplicationPagination.getSidx() == null || "".equals(oaOfficeSuppliesApplicationPagination.getSidx())) {
            oaOfficeSuppliesApplicationQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationEntity::getCreatorTime);
        } else {
            try {
                String sdix = oaOfficeSuppliesApplicationPagination.getSidx();
                OaOfficeSuppliesApplicationEntity oa = new OaOfficeSuppliesApplicationEntity();
                Field declaredField = oa.getClass().getDeclaredField(sdix);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                sdix = annotation.value();
                if ("asc".equals(oaOfficeSuppliesApplicationPagination.getSort().toLowerCase())) {
                    oaOfficeSuppliesApplicationQueryWrapper = oaOfficeSuppliesApplicationQueryWrapper.orderByAsc(sdix);
                } else {
                    oaOfficeSuppliesApplicationQueryWrapper = oaOfficeSuppliesApplicationQueryWrapper.orderByDesc(sdix);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaOfficeSuppliesApplicationQueryWrapper.lambda().orderByDesc(OaOfficeSuppliesApplicationEntity::getCreatorTime);
            }
        }

        // dataType "0" returns one page, with its total passed to setData. Any other value,
        // including null, returns every matching row in the chosen order without paging.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaOfficeSuppliesApplicationEntity> page = new Page<>(oaOfficeSuppliesApplicationPagination.getCurrentPage(), oaOfficeSuppliesApplicationPagination.getPageSize());
                IPage<OaOfficeSuppliesApplicationEntity> userIPage = this.page(page, oaOfficeSuppliesApplicationQueryWrapper);
                return oaOfficeSuppliesApplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaOfficeSuppliesApplicationEntity> list = new ArrayList<>();
                return oaOfficeSuppliesApplicationPagination.setData(list, list.size());
            }
        } else {
            return this.list(oaOfficeSuppliesApplicationQueryWrapper);
        }
    }

    @Override
    public OaOfficeSuppliesApplicationEntity getInfo(String id){
        QueryWrapper<OaOfficeSuppliesApplicationEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaOfficeSuppliesApplicationEntity::getId,id);
        return this.getOne(queryWrapper);
    }



    @Override
    public void create(OaOfficeSuppliesApplicationEntity entity) {
        this.save(entity);
    }

    @Override
        public boolean update(String id, OaOfficeSuppliesApplicationEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaOfficeSuppliesApplicationEntity entity) {
        // A null entity is ignored, so deleting a record that was not found does nothing.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }
        @Override
        public List<OaOfficeSuppliesApplicationDetailEntity> GetOa_office_supplies_application_detailList(String id){
            QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getParentId,id);
            return oa_officeSuppliesApplicationDetailService.list(queryWrapper);
        }

    @Override
    @FlowCallBackMethod(fullName = "办公用品")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OaOfficeSuppliesApplicationEntity entity = getInfo(id);
        entity.setEnableMark(String.valueOf(enableMark));
        List<OaOfficeSuppliesApplicationDetailEntity> list = GetOa_office_supplies_application_detailList(id);
        // Each detail line is updated one at a time before any stock change, so the lines carry
        // the new status even when the application type matches neither stock branch.
        for (OaOfficeSuppliesApplicationDetailEntity detail : list) {
            detail.setEnableMark(String.valueOf(enableMark));
            oa_officeSuppliesApplicationDetailService.updateById(detail);
        }
        //申领 领用 减
        if(enableMark == 2){
            if(StrUtil.equals(entity.getApplyTypeName(),"领用")){

                List<OaOfficeSuppliesCategoryEntity> categoryEntityList = new ArrayList<>();
                for (OaOfficeSuppliesApplicationDetailEntity detail : list) {
                    // Lines whose officeId has no category are skipped. A missing stock count is
                    // treated as zero.
                    OaOfficeSuppliesCategoryEntity category = oaOfficeSuppliesCategoryService.getInfo(detail.getOfficeId());
                    if(category != null){
                        BigDecimal warehouseCount = ObjectUtil.isEmpty(category.getWarehouseCount())?new BigDecimal(0):category.getWarehouseCount();
                        BigDecimal applyCount = detail.getReceiveCount();
                        // Lines with no receive count change nothing and are left out of the
                        // batch. For example, a stock of 10 with a receive count of 3 becomes 7.
                        if(ObjectUtil.isNotEmpty(applyCount)){
                            category.setWarehouseCount(warehouseCount.subtract(applyCount));
                            categoryEntityList.add(category);
                        }
                    }
                }
                // Only categories that actually changed are in this list, so untouched categories
                // are not written.
                oaOfficeSuppliesCategoryService.updateBatchById(categoryEntityList);
            }else if(StrUtil.equals(entity.getApplyTypeName(),"入库")){
                List<OaOfficeSuppliesCategoryEntity> categoryEntityList = new ArrayList<>();
                for (OaOfficeSuppliesApplicationDetailEntity detail : list) {
                    OaOfficeSuppliesCategoryEntity category = oaOfficeSuppliesCategoryService.getInfo(detail.getOfficeId());
                    if(category != null){
                        BigDecimal warehouseCount = ObjectUtil.isEmpty(category.getWarehouseCount())?new BigDecimal(0):category.getWarehouseCount();
                        // A missing in-count counts as zero, so that line adds nothing to stock.
                        // The category is still put in the batch.
                        BigDecimal applyCount = ObjectUtil.isEmpty(detail.getInCount())?new BigDecimal(BigInteger.ZERO):detail.getInCount();
                        BigDecimal resCount = warehouseCount.add(applyCount);
                        BigDecimal warehousePrice = ObjectUtil.isEmpty(category.getWarehousePrice())?new BigDecimal(0):category.getWarehousePrice();
                        BigDecimal applyPrice = new BigDecimal(ObjectUtil.isEmpty(detail.getApplyPrice())?"0":detail.getApplyPrice());
                        // The old stock value is its count times its price, and this line's value
                        // is its count times applyPrice. A missing applyPrice is parsed as "0".
                        BigDecimal total = warehouseCount.multiply(warehousePrice);
                        BigDecimal thisTotal = applyPrice.multiply(applyCount);
                        category.setWarehouseCount(resCount);
                        // The new price is a weighted average rounded HALF_UP to 2 places, and it
                        // is computed only when applyPrice is given and the new count is non-zero.
                        // For example, 10 at 5.00 plus 5 at "8" gives (50+40)/15 = 6.00.
                        if (StringUtils.isNotEmpty(detail.getApplyPrice()) && resCount.compareTo(BigDecimal.ZERO) != 0) {
                            category.setWarehousePrice(total.add(thisTotal).divide(resCount,2, RoundingMode.HALF_UP));
                        }
                        categoryEntityList.add(category);
                    }
                }
                // The categories updated by this branch are written together in one batch call.
                oaOfficeSuppliesCategoryService.updateBatchById(categoryEntityList);
            }
        }

        // The header, now carrying the new enableMark, is saved after the detail and stock
        // updates. Its result becomes the callback's return value.
        return updateById(entity);
    }

}
