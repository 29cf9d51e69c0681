/*
 * Returns one page of purchase goods rows, filtered by data permissions, by many optional search
 * fields and by conditions on their parent budget-purchase records. Two query wrappers are built
 * side by side, one on the goods table and one on the parent table. The parent wrapper is only run
 * when it received a condition, and the ids it matches then limit the goods by parentId.
 * Non-administrators on requests whose origin header is pc get either the authorization service's
 * permission condition or, if there is none, a restriction to parents they created.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaBudgetBuyEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.oa.mapper.OaBuyGoodsMapper;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailPagination;
import com.zenrelix.oa.service.OaBudgetBuyService;
import com.zenrelix.oa.service.OaBuyGoodsService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaBuyGoodsServiceImpl extends ServiceImpl<OaBuyGoodsMapper, OaBuyGoodsEntity> implements OaBuyGoodsService {

    /**
     * Supplies the current user, whose id and administrator flag drive the permission branch.
     */
    @Autowired
    private  UserProvider userProvider;
    /**
     * Builds the data-permission condition for a menu and a table.
     */
    @Autowired
    private  AuthorizeService  authorizeService;
    /**
     * Queried for the parent budget-purchase records whenever a parent condition is set.
     */
    @Autowired
    private OaBudgetBuyService oaBudgetBuyService;

    @Override
    public List<OaBuyGoodsEntity> getList(OaBuyDetailPagination oaBuyDetailPagination) {

        // Read once up front; it is used when the permission service returns no condition for a
        // non-administrator.
        String userId = userProvider.get().getUserId();

        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaBuyDetailNum=0;
        // Counts the conditions put on the parent wrapper; a value above zero later triggers the
        // parent lookup, so every new parent condition must also increment it.
        int budgetBuyEntityNum=0;
        QueryWrapper<OaBuyGoodsEntity> oaBuyDetailQueryWrapper = new QueryWrapper<>();
        QueryWrapper<OaBudgetBuyEntity> oaBudgetBuyEntityQueryWrapper = new QueryWrapper<>();

        //是否开启数据权限
        boolean pcPermission = true;
        boolean appPermission=false;

        //判断是app还是pc true pc , false app
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //判断是否开启权限
        if ((isPc && pcPermission)){
            // Administrators see every row, so no permission condition is added for them.
            if (!userProvider.get().getIsAdministrator()) {
//                1.获取权限的sql并获取设置表的查询条件
                Object oaBuyDetailObj = authorizeService.getCondition(new AuthorizeConditionModel(oaBuyDetailQueryWrapper, oaBuyDetailPagination.getMenuId(), "oa_budget_buy"));
                if (ObjectUtil.isEmpty(oaBuyDetailObj)){
//          2.没有权限sql获取主表查询条件
                    oaBudgetBuyEntityQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, userId);
                    budgetBuyEntityNum++;
                }else {
//          3.用有权限对象
                    oaBuyDetailQueryWrapper = (QueryWrapper<OaBuyGoodsEntity>) oaBuyDetailObj;
                    oaBuyDetailNum++;
                }
            }
        }
                //描述
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getDescription())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getDescription,oaBuyDetailPagination.getDescription());
            }
                //父级ID
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getParentId())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getParentId,oaBuyDetailPagination.getParentId());
            }
                //预算ID
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetId())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBudgetId,oaBuyDetailPagination.getBudgetId());
            }
                //采购清单名称
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyName())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBuyName,oaBuyDetailPagination.getBuyName());
            }
                //采购品牌
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyBrand())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBuyBrand,oaBuyDetailPagination.getBuyBrand());
            }
                //物料代码
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getMaterialCode())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getMaterialCode,oaBuyDetailPagination.getMaterialCode());
            }
                //物料ID
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getMaterialId())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getMaterialId,oaBuyDetailPagination.getMaterialId());
            }
                //物料数量
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyCount())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBuyCount,oaBuyDetailPagination.getBuyCount());
            }
                //价格
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyPrice())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBuyPrice,oaBuyDetailPagination.getBuyPrice());
            }
                //联系人
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContacts())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getContacts,oaBuyDetailPagination.getContacts());
            }
                //联系方式
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContactsTel())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getContactsTel,oaBuyDetailPagination.getContactsTel());
            }
                //供应商
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierName())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getSupplierName,oaBuyDetailPagination.getSupplierName());
            }
                //供应商联系人
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierContacts())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getSupplierContacts,oaBuyDetailPagination.getSupplierContacts());
            }
                //供应商电话
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getSupplierTel())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getSupplierTel,oaBuyDetailPagination.getSupplierTel());
            }
                //税率
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getTaxRate())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getTaxRate,oaBuyDetailPagination.getTaxRate());
            }
                //采购人
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBuyer())) {
                // Buyer is compared with eq, an exact match, unlike the like filters around it.
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getBuyer,oaBuyDetailPagination.getBuyer());
            }
                //资产备注
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsRemarks())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getAssetsRemarks,oaBuyDetailPagination.getAssetsRemarks());
            }

                //资产等级
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsLevel())) {
                // This level filter, and the have, exceed, budget-have and type filters further
                // down, use eq, so their values must match exactly.
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getAssetsLevel,oaBuyDetailPagination.getAssetsLevel());
            }
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsHave())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getAssetsHave,oaBuyDetailPagination.getAssetsHave());
            }
                //合同号
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContractId())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getContractId,oaBuyDetailPagination.getContractId());
            }
                //超的部分资产
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAssetsExceed())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getAssetsExceed,oaBuyDetailPagination.getAssetsExceed());
            }
                //后续合同创建状态
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getContractState())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getContractState,oaBuyDetailPagination.getContractState());
            }
                //超出预算
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetHave())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getBudgetHave,oaBuyDetailPagination.getBudgetHave());
            }
                //超预算物料名称
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetDescription())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBudgetDescription,oaBuyDetailPagination.getBudgetDescription());
            }
                //超出预算金额
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetMount())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBudgetMount,oaBuyDetailPagination.getBudgetMount());
            }
                //预算供应商
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetSupplier())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getBudgetSupplier,oaBuyDetailPagination.getBudgetSupplier());
            }
                //预算清单类型
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getBudgetType())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getBudgetType,oaBuyDetailPagination.getBudgetType());
            }
                //增加预算物料金额
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetMount())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getAddBudgetMount,oaBuyDetailPagination.getAddBudgetMount());
            }
                //物料名称
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetDescription())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getAddBudgetDescription,oaBuyDetailPagination.getAddBudgetDescription());
            }
                //物料供应商
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetSupplier())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().like(OaBuyGoodsEntity::getAddBudgetSupplier,oaBuyDetailPagination.getAddBudgetSupplier());
            }
                //物料预算类型
                if (StringUtils.isNotEmpty(oaBuyDetailPagination.getAddBudgetType())) {
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().eq(OaBuyGoodsEntity::getAddBudgetType,oaBuyDetailPagination.getAddBudgetType());
            }
            //有效标志
            if (ObjectUtil.isNotEmpty(oaBuyDetailPagination.getEnabledMark())){
                oaBuyDetailNum++;
                oaBuyDetailQueryWrapper.lambda().in(OaBuyGoodsEntity::getEnabledMark,oaBuyDetailPagination.getEnabledMark());
            }

            //创建者
            if (ObjectUtil.isNotEmpty(oaBuyDetailPagination.getCreatorUserId())){
                budgetBuyEntityNum++;
                oaBudgetBuyEntityQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId,oaBuyDetailPagination.getCreatorUserId());
            }

        if(budgetBuyEntityNum>0){
            // All matching parents are loaded without paging; their ids form the IN list for the
            // goods' parentId.
            List<OaBudgetBuyEntity> parentList = oaBudgetBuyService.list(oaBudgetBuyEntityQueryWrapper);
            if (CollectionUtil.isNotEmpty(parentList)) {
                List<String> ids = parentList.stream().map(OaBudgetBuyEntity::getId).collect(Collectors.toList());
                oaBuyDetailQueryWrapper.lambda().in(OaBuyGoodsEntity::getParentId, ids);
            }else {
                // No matching parent means no goods can match, so an empty list is returned at
                // once, before sorting and paging and without calling setData on the pagination.
                return new ArrayList<>();
            }
        }

        if(AllIdList.size() >0){
            oaBuyDetailQueryWrapper.lambda().in(OaBuyGoodsEntity::getId,AllIdList);
        }
        // With no sort field the highest ids come first.
        if(StringUtils.isEmpty(oaBuyDetailPagination.getSidx())){
            oaBuyDetailQueryWrapper.lambda().orderByDesc(OaBuyGoodsEntity::getId);
        }else{//根据单据详情的字段排序
            try {
                String sidx = oaBuyDetailPagination.getSidx();
                OaBuyGoodsEntity oaBuyGoodsEntity=new OaBuyGoodsEntity();
                // sidx must be a field name declared on the goods entity class itself; an unknown
                // name throws NoSuchFieldException, and a field without @TableField gives a null
                // annotation and a NullPointerException.
                Field declaredField = oaBuyGoodsEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc", in any letter case, sorts ascending by the annotated column; any
                // other text sorts descending, and a null sort throws before any order is added.
                oaBuyDetailQueryWrapper = ("asc".equals(oaBuyDetailPagination.getSort().toLowerCase()))?oaBuyDetailQueryWrapper.orderByAsc(value):oaBuyDetailQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Any failed sort lookup falls back to id descending, so the query still runs.
                oaBuyDetailQueryWrapper.lambda().orderByDesc(OaBuyGoodsEntity::getId);
            }
        }
        if((total>0 && AllIdList.size() >0) || total==0){
            // Page numbers start at one: currentPage 2 with pageSize 10 reads rows 11 to 20 of the
            // ordered result.
            Page<OaBuyGoodsEntity> page = new Page<>(oaBuyDetailPagination.getCurrentPage(), oaBuyDetailPagination.getPageSize());
            IPage<OaBuyGoodsEntity> userIPage = this.page(page, oaBuyDetailQueryWrapper);
            // The page's records and its total count of matching rows go to the pagination object,
            // and setData's result is returned.
            return oaBuyDetailPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<OaBuyGoodsEntity>  list= new ArrayList<>();
            return oaBuyDetailPagination.setData(list, list.size());
        }
    }

}
