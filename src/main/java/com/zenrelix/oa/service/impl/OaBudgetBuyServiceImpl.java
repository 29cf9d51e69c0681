/*
 * Serves purchase application records: permission-scoped, filtered and paged listing, plain
 * create/update/delete, and fetching the child change, detail and goods rows that point to a
 * record through parentId. The workflow engine calls updateEnableMarkById with a new status and
 * the submitted form data. On approval it branches on the form's self-purchase and sign-contract
 * flags to issue a procurement code and create procurement-management, contract-procurement or
 * attachment records. It then writes one purchase-apply detail row per goods line. The code is
 * stored on the loaded record before those helpers run, because each of them reads it from there.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.entity.RkpurchaseapplydetaillistEntity;
import com.zenrelix.contract.model.rkcontractprocure.OaRecordSubitemCrCrmForm;
import com.zenrelix.contract.service.CrmErpEnterService;
import com.zenrelix.contract.service.OaFileCrmServic;
import com.zenrelix.contract.service.PurchaseGoodsListService;
import com.zenrelix.contract.service.RkContractProcureService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkMaterialService;
import com.zenrelix.contract.service.RkProcureManageService;
import com.zenrelix.contract.service.RkPurchaseApplyListService;
import com.zenrelix.contract.service.RkpurchaseapplydetaillistService;
import com.zenrelix.erp.entity.ErpMaterialEntity;
import com.zenrelix.erp.model.enter.ErpEnterCrForm;
import com.zenrelix.erp.service.ErpEnterService;
import com.zenrelix.erp.service.ErpMaterialService;
import com.zenrelix.erp.service.ErpMaterialTypeService;
import com.zenrelix.oa.entity.OaBudgetBuyEntity;
import com.zenrelix.oa.entity.OaBudgetChangeEntity;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.oa.mapper.OaBudgetBuyMapper;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyCrForm;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyPagination;
import com.zenrelix.oa.service.OaBudgetBuyService;
import com.zenrelix.oa.service.OaBudgetChangeService;
import com.zenrelix.oa.service.OaBuyDetailService;
import com.zenrelix.oa.service.OaBuyGoodsService;
import com.zenrelix.oa.service.OaManageBudgetService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购
 *
 */
@Service
public class OaBudgetBuyServiceImpl extends ServiceImpl<OaBudgetBuyMapper, OaBudgetBuyEntity> implements OaBudgetBuyService {

    /**
     * Supplies the current user; its user id, administrator flag and organize id drive list
     * scoping, the company on detail rows and the organize prefix of bill numbers.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns the data-permission condition for a menu and the oa_budget_buy table; an empty
     * result makes the lists fall back to the caller's own records.
     */
    @Autowired
    private AuthorizeService authorizeService;

    @Autowired
    private OaBudgetChangeService oaBudgetChangeService;
    @Autowired
    private OaBuyDetailService oaBuyDetailService;

    @Autowired
    private OaManageBudgetService oaManageBudgetService;

    @Autowired
    private OaBuyGoodsService oaBuyGoodsService;

    @Autowired
    private PurchaseGoodsListService purchaseGoodsListService;

    @Autowired
    private RkPurchaseApplyListService rkPurchaseApplyListService;

    @Autowired
    private RkMaterialService rkMaterialService;

    @Autowired
    private DictionaryDataService dictionaryDataService;
    /**
     * Issues bill numbers and resolves department display names and seal-type dictionary names.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private ErpMaterialService erpMaterialService;

    @Autowired
    private ErpMaterialTypeService erpMaterialTypeService;

    /**
     * Receives the purchase-apply detail rows that insertGoogds builds from goods lines.
     */
    @Autowired
    private RkpurchaseapplydetaillistService rkpurchaseapplydetaillistService;

    @Autowired
    private OaFileCrmServic oaFileCrmServic;

    @Autowired
    private RkProcureManageService rkProcureManageService;

    @Autowired
    private RkContractProcureService rkContractProcureService;

    @Autowired
    private CrmErpEnterService crmErpEnterService;

    /**
     * Looked up for the yearly project whose id and code are attached to detail rows and
     * procurement records.
     */
    @Autowired
    private RkContractProjectService rkContractProjectService;

    @Autowired
    private OrganizeService organizeService;

    @Autowired
    private ErpEnterService erpEnterService;




    /**
     * Builds one query in a fixed order (permission scope, then filters, then ordering) and pages
     * it; the page is also stored on the pagination object through setData. The order matters
     * because the permission step can replace the wrapper object, and conditions added before that
     * replacement would be lost.
     */
    @Override
    public List<OaBudgetBuyEntity> getList(OaBudgetBuyPagination oabudgetbuyPagination) {
        // Used as the fallback scope when a non-administrator has no permission condition.
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oabudgetbuyNum = 0;
        QueryWrapper<OaBudgetBuyEntity> oabudgetbuyQueryWrapper = new QueryWrapper<>();
        int oabudgetchangeNum = 0;
        QueryWrapper<OaBudgetChangeEntity> oabudgetchangeQueryWrapper = new QueryWrapper<>();
        int oabuydetailNum = 0;
        QueryWrapper<OaBuyDetailEntity> oabuydetailQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        // The jsbos-origin header picks the PC or the app branch below; since both flags are true
        // and isPc and !isPc exclude each other, exactly one block runs for a non-administrator
        // and neither runs for an administrator.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The condition is looked up against the current wrapper for this menu and table. If
            // nothing comes back, the caller sees only records they created; otherwise the
            // returned object replaces the wrapper and every later filter is added to it.
            Object oabudgetbuyObj = authorizeService.getCondition(new AuthorizeConditionModel(oabudgetbuyQueryWrapper, oabudgetbuyPagination.getMenuId(), "oa_budget_buy"));
            if (ObjectUtil.isEmpty(oabudgetbuyObj)) {
                oabudgetbuyQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, userId);
            } else {
                oabudgetbuyQueryWrapper = (QueryWrapper<OaBudgetBuyEntity>) oabudgetbuyObj;
                oabudgetbuyNum++;
            }
        }
        // App requests get the same scoping.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oabudgetbuyObj = authorizeService.getCondition(new AuthorizeConditionModel(oabudgetbuyQueryWrapper, oabudgetbuyPagination.getMenuId(), "oa_budget_buy"));
            if (ObjectUtil.isEmpty(oabudgetbuyObj)) {
                oabudgetbuyQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, userId);
            } else {
                oabudgetbuyQueryWrapper = (QueryWrapper<OaBudgetBuyEntity>) oabudgetbuyObj;
                oabudgetbuyNum++;
            }
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getApplyTitle())){
            oabudgetbuyNum++;
            // Title, description and apply type match as substrings through SQL LIKE, while the
            // creator user id filter below must match exactly.
            oabudgetbuyQueryWrapper.lambda().like(OaBudgetBuyEntity::getApplyTitle, oabudgetbuyPagination.getApplyTitle());
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getDescription())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().like(OaBudgetBuyEntity::getDescription, oabudgetbuyPagination.getDescription());
        }
        if(ObjectUtil.isNotEmpty(oabudgetbuyPagination.getCreatorTime())){
            oabudgetbuyNum++;
            // CreatorTime holds two epoch-millisecond strings. The first is an inclusive lower
            // bound at that exact instant; the second is reduced to its day and bounded at
            // 23:59:59, so records from anywhere in that last day match. Fewer than two entries
            // throws IndexOutOfBoundsException and a non-numeric entry throws
            // NumberFormatException.
            List<String> CreatorTimeList = oabudgetbuyPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oabudgetbuyQueryWrapper.lambda().ge(OaBudgetBuyEntity::getCreatorTime,new Date(fir));
            oabudgetbuyQueryWrapper.lambda().le(OaBudgetBuyEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getCreatorUserId())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, oabudgetbuyPagination.getCreatorUserId());
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getApplyType())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().like(OaBudgetBuyEntity::getApplyType, oabudgetbuyPagination.getApplyType());
        }
        if(CollectionUtil.isNotEmpty(oabudgetbuyPagination.getCompanyId())){
            // Each selected company id is tested with MySQL find_in_set against the
            // comma-separated company_id column, and the tests are OR-ed together; the group is
            // then OR-ed with an exact IN match. For ids A and B this gives (find_in_set(A) or
            // find_in_set(B)) or company_id in (A, B), nested in one AND group so it narrows the
            // earlier conditions instead of loosening them.
            oabudgetbuyQueryWrapper.lambda().and(wrapper -> wrapper.and(w1 -> {
                w1.apply("find_in_set({0},company_id)", oabudgetbuyPagination.getCompanyId().get(0));
                for ( int i = 1; i < oabudgetbuyPagination.getCompanyId().size(); i++ ) {
                    w1.or().apply("find_in_set({0},company_id)", oabudgetbuyPagination.getCompanyId().get(i));
                }
            }).or(w2 -> w2.in(OaBudgetBuyEntity::getCompanyId,oabudgetbuyPagination.getCompanyId())));
        }


        if (AllIdList.size() > 0) {
            oabudgetbuyQueryWrapper.lambda().in(OaBudgetBuyEntity::getId, AllIdList);
        }
        // sidx must name a declared field of OaBudgetBuyEntity. Its @TableField value is used as
        // the column. An unknown name prints the stack trace and falls back to the default order. A
        // field without @TableField, or a null sort, does the same. Only
        // "asc", in any case, sorts ascending; anything else sorts descending.
        if (StringUtils.isEmpty(oabudgetbuyPagination.getSidx())) {
            oabudgetbuyQueryWrapper.lambda().orderByDesc(OaBudgetBuyEntity::getCreatorTime);
        } else {
            try {
                String sidx = oabudgetbuyPagination.getSidx();
                OaBudgetBuyEntity oabudgetbuyEntity = new OaBudgetBuyEntity();
                // getDeclaredField sees only fields declared on OaBudgetBuyEntity itself, so a
                // sidx naming an inherited field takes the NoSuchFieldException fallback.
                Field declaredField = oabudgetbuyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oabudgetbuyQueryWrapper =  "asc".equals(oabudgetbuyPagination.getSort().toLowerCase()) ? oabudgetbuyQueryWrapper.orderByAsc(value):oabudgetbuyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oabudgetbuyQueryWrapper.lambda().orderByDesc(OaBudgetBuyEntity::getCreatorTime);
            }
        }
        // With total at 0 the condition holds and the page query runs; Page takes the current page
        // and page size from the pagination, and setData receives the page records together with
        // the full matching count.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<OaBudgetBuyEntity> page = new Page<>(oabudgetbuyPagination.getCurrentPage(), oabudgetbuyPagination.getPageSize());
            IPage<OaBudgetBuyEntity> userIPage = this.page(page, oabudgetbuyQueryWrapper);
            return oabudgetbuyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        } else {
            List<OaBudgetBuyEntity> list = new ArrayList<>();
            return oabudgetbuyPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same permission, filter and order conditions as getList, but without the company
     * filter, and then picks the shape of the result by dataType. "0" returns one page and records
     * it on the pagination; any other value returns every matching row unpaged and leaves the
     * pagination untouched.
     */
    @Override
    public List<OaBudgetBuyEntity> getTypeList(OaBudgetBuyPagination oabudgetbuyPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oabudgetbuyNum = 0;
        QueryWrapper<OaBudgetBuyEntity> oabudgetbuyQueryWrapper = new QueryWrapper<>();
        int oabudgetchangeNum = 0;
        QueryWrapper<OaBudgetChangeEntity> oabudgetchangeQueryWrapper = new QueryWrapper<>();
        int oabuydetailNum = 0;
        QueryWrapper<OaBuyDetailEntity> oabuydetailQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        // Same header-driven permission scoping as getList; it runs before the filters for the
        // same reason, since the wrapper may be replaced here.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oabudgetbuyObj = authorizeService.getCondition(new AuthorizeConditionModel(oabudgetbuyQueryWrapper, oabudgetbuyPagination.getMenuId(), "oa_budget_buy"));
            if (ObjectUtil.isEmpty(oabudgetbuyObj)) {
                oabudgetbuyQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, userId);
            } else {
                oabudgetbuyQueryWrapper = (QueryWrapper<OaBudgetBuyEntity>) oabudgetbuyObj;
                oabudgetbuyNum++;
            }
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oabudgetbuyObj = authorizeService.getCondition(new AuthorizeConditionModel(oabudgetbuyQueryWrapper, oabudgetbuyPagination.getMenuId(), "oa_budget_buy"));
            if (ObjectUtil.isEmpty(oabudgetbuyObj)) {
                oabudgetbuyQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, userId);
            } else {
                oabudgetbuyQueryWrapper = (QueryWrapper<OaBudgetBuyEntity>) oabudgetbuyObj;
                oabudgetbuyNum++;
            }
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getApplyTitle())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().like(OaBudgetBuyEntity::getApplyTitle, oabudgetbuyPagination.getApplyTitle());
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getDescription())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().like(OaBudgetBuyEntity::getDescription, oabudgetbuyPagination.getDescription());
        }
        if(ObjectUtil.isNotEmpty(oabudgetbuyPagination.getCreatorTime())){
            oabudgetbuyNum++;
            List<String> CreatorTimeList = oabudgetbuyPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oabudgetbuyQueryWrapper.lambda().ge(OaBudgetBuyEntity::getCreatorTime,new Date(fir));
            oabudgetbuyQueryWrapper.lambda().le(OaBudgetBuyEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getCreatorUserId())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().eq(OaBudgetBuyEntity::getCreatorUserId, oabudgetbuyPagination.getCreatorUserId());
        }
        if(StringUtils.isNotEmpty(oabudgetbuyPagination.getApplyType())){
            oabudgetbuyNum++;
            oabudgetbuyQueryWrapper.lambda().like(OaBudgetBuyEntity::getApplyType, oabudgetbuyPagination.getApplyType());
        }
        if (AllIdList.size() > 0) {
            oabudgetbuyQueryWrapper.lambda().in(OaBudgetBuyEntity::getId, AllIdList);
        }
        // Sorting follows the same sidx and sort rules as getList, including the fallback to
        // creator time descending.
        if (StringUtils.isEmpty(oabudgetbuyPagination.getSidx())) {
            oabudgetbuyQueryWrapper.lambda().orderByDesc(OaBudgetBuyEntity::getCreatorTime);
        } else {
            try {
                String sidx = oabudgetbuyPagination.getSidx();
                OaBudgetBuyEntity oabudgetbuyEntity = new OaBudgetBuyEntity();
                Field declaredField = oabudgetbuyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oabudgetbuyQueryWrapper =  "asc".equals(oabudgetbuyPagination.getSort().toLowerCase()) ? oabudgetbuyQueryWrapper.orderByAsc(value):oabudgetbuyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oabudgetbuyQueryWrapper.lambda().orderByDesc(OaBudgetBuyEntity::getCreatorTime);
            }
        }

        // Calling equals on the literal means a null dataType takes the unpaged branch instead of
        // throwing.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaBudgetBuyEntity> page = new Page<>(oabudgetbuyPagination.getCurrentPage(), oabudgetbuyPagination.getPageSize());
                IPage<OaBudgetBuyEntity> userIPage = this.page(page, oabudgetbuyQueryWrapper);
                return oabudgetbuyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            } else {
                List<OaBudgetBuyEntity> list = new ArrayList<>();
                return oabudgetbuyPagination.setData(list, list.size());
            }
        } else {
            return this.list(oabudgetbuyQueryWrapper);
        }
    }

    /**
     * Looks a record up by primary key through getOne, which returns null when no row matches.
     */
    @Override
    public OaBudgetBuyEntity getInfo(String id) {
        QueryWrapper<OaBudgetBuyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBudgetBuyEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaBudgetBuyEntity entity){
        this.save(entity);
    }

    /**
     * Forces the given id onto the entity so updateById targets that row whatever id the body
     * carried; returns the update result.
     */
    @Override
    public boolean update(String id, OaBudgetBuyEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only its id is used for the delete.
     */
    @Override
    public void delete(OaBudgetBuyEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }
    /**
     * Child tables link to a purchase record through parentId; this method and the two similar Get
     * methods each read one child table by that link.
     */
    @Override
    public List<OaBudgetChangeEntity> GetOaBudgetChangeList(String id) {
        QueryWrapper<OaBudgetChangeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBudgetChangeEntity::getParentId,id);
        return oaBudgetChangeService.list(queryWrapper);
    }

    @Override
    public List<OaBuyDetailEntity> GetOaBuyDetailList(String id) {
        QueryWrapper<OaBuyDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBuyDetailEntity::getParentId,id);
        return oaBuyDetailService.list(queryWrapper);
    }

    /**
     * 流程引擎调用的保存方法
     *
     * @param id
     * @param enableMark
     * @return
     * @throws DataException
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws DataException {
        // The record must exist: getInfo returns null for an unknown id, and the next line would
        // then throw NullPointerException. The new status is set in memory here and written only
        // by the final updateById.
        OaBudgetBuyEntity oaBudgetBuyEntity = getInfo(id);
        oaBudgetBuyEntity.setEnabledMark(enableMark);
        userProvider.get();
        // The workflow's form data is parsed into the create form. It supplies the detail and
        // goods lines and the self-purchase and sign-contract flags, so these decisions follow the
        // submitted form, not the stored record.
        OaBudgetBuyCrForm oaBudgetBuyCrForm = JsonUtil.getJsonToBean(model.getFormData(), OaBudgetBuyCrForm.class);
        List<OaBuyGoodsEntity> oaBuyGoodsEntities = oaBudgetBuyCrForm.getOaBuyGoodsList();
        List<OaBuyDetailEntity> oaBuyDetailEntities = oaBudgetBuyCrForm.getOaBuyDetailList();
        // Each detail line gets the new status, and the lines are batch-updated by id, so only
        // lines whose ids match existing rows are changed.
        for (OaBuyDetailEntity entitys : oaBuyDetailEntities) {
            entitys.setEnabledMark(enableMark);
        }
        oaBuyDetailService.updateBatchById(oaBuyDetailEntities);
        List<OaBuyGoodsEntity> oaBuyGoodsEntities1 = oaBudgetBuyCrForm.getOaBuyGoodsList();
        // Goods lines are stamped with the new status and with this purchase id as their parent.
        for (OaBuyGoodsEntity entitys : oaBuyGoodsEntities1) {
            entitys.setEnabledMark(enableMark);
            entitys.setParentId(id);
        }
        oaBuyDetailService.updateBatchById(oaBuyDetailEntities);
        // The flags come from the form, while the creator comes from the stored record.
        String isBuySelf = oaBudgetBuyCrForm.getApplyBuySelf();
        String createUserId = oaBudgetBuyEntity.getCreatorUserId();
        String isSignContract = oaBudgetBuyCrForm.getIsSignContract();
        // enableMark is unboxed for this comparison, so a null status throws NullPointerException.
        // Status 4 copies the procurement amount, supplier name, bank, account and
        // ProcureAmountBig from the form onto the loaded record and also writes the whole form as
        // an entity with this id; the loaded record is written to the same row again at the end.
        if (enableMark == 4) {
            OaBudgetBuyEntity oaBudgetBuyFormEntity = JsonUtil.getJsonToBean(oaBudgetBuyCrForm, OaBudgetBuyEntity.class);
            oaBudgetBuyFormEntity.setId(id);
            oaBudgetBuyEntity.setProcureAmount(oaBudgetBuyFormEntity.getProcureAmount());
            oaBudgetBuyEntity.setProcureSupplierName(oaBudgetBuyFormEntity.getProcureSupplierName());
            oaBudgetBuyEntity.setSupplierBank(oaBudgetBuyFormEntity.getSupplierBank());
            oaBudgetBuyEntity.setSupplierAccount(oaBudgetBuyFormEntity.getSupplierAccount());
            oaBudgetBuyEntity.setProcureAmountBig(oaBudgetBuyFormEntity.getProcureAmountBig());
            updateById(oaBudgetBuyFormEntity);
        }
        // Routing on approval (status 2): applyBuySelf "0" without a signed contract issues a
        // no-contract code and creates procurement records; applyBuySelf "0" with isSignContract
        // "1" issues no code and writes only detail rows. Any other applyBuySelf, including empty,
        // takes the else branch, and any other status skips all of this.
        if (StringUtils.isNotEmpty(isBuySelf) && isBuySelf.equals("0")) { // 是否自行采购（0-否，1-是）
            if (enableMark == 2) { // 审核成功
                if (!(StrUtil.isNotEmpty(isSignContract) && StrUtil.equals(isSignContract, "1"))) { // 是否签订合同（0-否，1-是）
                    String organizeId = userProvider.get().getOrganizeId();
                    // The bill-number key is the current user's organize id followed by the rule
                    // name; organize O1 gives O1noContractProcureCode. The code is set on the
                    // entity first because updateProcureManager copies it across and insertGoogds
                    // passes it on as HTCode.
                    oaBudgetBuyEntity.setProcureCode(baseDataUtil.getBillNumber(organizeId + "noContractProcureCode", false));
                    updateProcureManager(oaBudgetBuyEntity);
                }
                // Runs after any code has been assigned; when procureCode is empty, the detail
                // rows keep htId "0".
                insertGoogds(id, oaBuyGoodsEntities, oaBudgetBuyEntity.getCgy(), oaBudgetBuyEntity.getCreatorUserId(), oaBudgetBuyEntity.getProcureCode(), oaBudgetBuyEntity.getId());
            }
        } else {
            if (enableMark == 2) { // 审核成功
                // Signing a contract issues a code under the procureCode rule and, through
                // insertRecordItem, files an attachment record plus procurement records; not
                // signing is handled like the no-contract branch above.
                if (StrUtil.isNotEmpty(isSignContract) && StrUtil.equals(isSignContract, "1")) { // 是否签订合同（0-否，1-是）
                    String organizeId = userProvider.get().getOrganizeId();
                    oaBudgetBuyEntity.setProcureCode(baseDataUtil.getBillNumber(organizeId + "procureCode", false));
                    insertRecordItem(oaBudgetBuyEntity);
                } else {
                    String organizeId = userProvider.get().getOrganizeId();
                    oaBudgetBuyEntity.setProcureCode(baseDataUtil.getBillNumber(organizeId + "noContractProcureCode", false));
                    updateProcureManager(oaBudgetBuyEntity);

                }
                insertGoogds(id, oaBuyGoodsEntities, oaBudgetBuyEntity.getCgy(), oaBudgetBuyEntity.getCreatorUserId(), oaBudgetBuyEntity.getProcureCode(), oaBudgetBuyEntity.getId());
            }
        }
        // Persists the new status and any procurement code assigned above, and returns the update
        // result.
        return this.updateById(oaBudgetBuyEntity);
    }

    @Override
    public List<OaBuyGoodsEntity> GetOaBuyGoodsList(String id) {
        QueryWrapper<OaBuyGoodsEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBuyGoodsEntity::getParentId, id);
        return oaBuyGoodsService.list(queryWrapper);
    }

    /**
     * Writes one purchase-apply detail row per goods line and saves the goods line itself. The
     * caller passes the purchase id as both id and HTID, and the procurement code, which may be
     * empty, as HTCode. The current user's organize id becomes the company of every row.
     */
    private void insertGoogds(String id, List<OaBuyGoodsEntity> oaBuyGoodsEntities, String cgy, String creatorUserId, String HTCode, String HTID) {
        Integer year = DateUtil.getNowYear();
        // An empty goods list writes nothing; the project lookup below is repeated for each line.
        for (OaBuyGoodsEntity entitys : oaBuyGoodsEntities) {
            RkpurchaseapplydetaillistEntity a = new RkpurchaseapplydetaillistEntity();
            a.setHtId("0");
            a.setCompany_id(userProvider.get().getOrganizeId());
            a.setParentId(id);
            a.setCreatorUserId(creatorUserId); // 申请人
            // Only isMaterial "1" counts as a material line; any other value, including empty, is
            // treated as a free-form line.
            if (StringUtils.isNotEmpty(entitys.getIsMaterial()) && "1".equals(entitys.getIsMaterial())) {
                //物料采购
                if (!StrUtil.isBlank(entitys.getMaterialCode())) {
                    // Catalogue fields come from the ERP material with this code when one is
                    // found. The category name, property name and code are always taken from the
                    // form line, so they are set even when the lookup finds nothing.
                    ErpMaterialEntity erpMaterial = erpMaterialService.getCodeInfo(entitys.getMaterialCode());
                    if (ObjectUtil.isNotEmpty(erpMaterial)) {
                        a.setMaterialId(erpMaterial.getId());
                        a.setMaterialName(erpMaterial.getFullName());
                        a.setMaterialCategory(erpMaterial.getMaterialTypeId());
                        a.setMaterialProperty(erpMaterial.getProperties());
                        a.setMaterialBrand(erpMaterial.getBrand());
                        a.setMeasureUnit(erpMaterial.getMatUnit());
                        a.setMaterialModel(erpMaterial.getModel());
                    }
                }
                a.setMaterialCategoryName(entitys.getMaterialType());
                a.setMaterialPropertyName(entitys.getMaterialProperties());
                a.setMaterialCode(entitys.getMaterialCode());
            } else {
                // 非物料采购
                a.setMeasureUnit(entitys.getBuyUnit());
                // Free-form lines carry the literal code 无, which is also joined into the apply
                // code below.
                a.setMaterialCode("无");
                a.setMaterialName(entitys.getBuyName());
                a.setMaterialPropertyName(entitys.getMaterialProperties());
                a.setMaterialCategoryName(entitys.getMaterialType()); // 分类
                a.setMaterialBrand(entitys.getBuyBrand());
                a.setMaterialModel(entitys.getModel());
            }

            a.setDescription(entitys.getDetail()); // 描述
            a.setApplyCount(entitys.getBuyCount()); // 采购数量
            a.setArrivalLocation(""); // 货物到达地点
            a.setArrivalDate(null); // 到货日期
            a.setArrivalContactPerson(entitys.getContacts()); // 货物到达联系人
            a.setArrivalContactTel(entitys.getContactsTel()); // 到货联系电话
            a.setApplyPrice(entitys.getBuyPrice()); // 申请价格
            a.setSupplierName(entitys.getSupplierName()); // 供应商名称
            a.setSupplierPerson(entitys.getSupplierContacts()); // 供应商联系人
            a.setSupplierTel(entitys.getSupplierTel()); // 供应商电话
            a.setApplyTaxRate(entitys.getTaxRate()); // 税率
            a.setApplyBuyer(cgy); // 采购员
            // applyUserId is copied from applyBuyer, that is the cgy argument, while creatorUserId
            // and xmjl hold the creatorUserId argument.
            a.setApplyUserId(a.getApplyBuyer()); // 申请人
            a.setApplyType(entitys.getBudgetType()); // 费用项目
            // Projects are fetched by code GL followed by the current year and then split by name
            // into those containing 可控 and those containing 资产. Only the first project of the
            // group chosen below is used, and that group must be non-empty or get(0) throws
            // IndexOutOfBoundsException.
            List<RkContractProjectEntity> contractprojectList = rkContractProjectService.getListByCode("GL" + year);
            List<RkContractProjectEntity> kk = contractprojectList.stream().filter(b -> b.getProjectName().contains("可控")).collect(Collectors.toList());
            List<RkContractProjectEntity> zc = contractprojectList.stream().filter(b -> b.getProjectName().contains("资产")).collect(Collectors.toList());
            // An empty budget type uses the first 可控 project and leaves projectType unset; "Z"
            // uses the first 资产 project with projectType Manager-assets; any other value uses the
            // 可控 project with Manager. maxApplyCode receives projectCode-materialCode, so project
            // P1 with a free-form line gives P1-无.
            if (StringUtils.isEmpty(entitys.getBudgetType())) {

                String applyCode = kk.get(0).getProjectCode() + "-" + a.getMaterialCode();
                a.setProjectId(kk.get(0).getId());
                a.setProjectName(kk.get(0).getProjectName());
                a.setApplyCode(rkPurchaseApplyListService.maxApplyCode(applyCode));
            } else {
                if (entitys.getBudgetType().equals("Z")) { // 资产
                    String applyCode = zc.get(0).getProjectCode() + "-" + a.getMaterialCode();
                    a.setProjectId(zc.get(0).getId());
                    a.setProjectName(zc.get(0).getProjectName());
                    a.setApplyCode(rkPurchaseApplyListService.maxApplyCode(applyCode));
                    a.setProjectType("Manager-assets");
                } else { // 费用
                    String applyCode = kk.get(0).getProjectCode() + "-" + a.getMaterialCode();
                    a.setProjectId(kk.get(0).getId());
                    a.setProjectName(kk.get(0).getProjectName());
                    a.setApplyCode(rkPurchaseApplyListService.maxApplyCode(applyCode));
                    a.setProjectType("Manager");
                }
            }
            a.setXmjl(creatorUserId);
            a.setMainFlowStatus("0");
            // A goods line without an id gets a fresh UUID, so saveOrUpdate stores it as a new row
            // under that id.
            if (StringUtils.isEmpty(entitys.getId())) {
                entitys.setId(RandomUtil.uuId());
            }
            // htId stays "0" unless a procurement code is present, in which case both that code
            // and HTID are recorded.
            if (StringUtils.isNotEmpty(HTCode)) {
                a.setHtCode(HTCode);
                a.setHtId(HTID);
            }
            // The original count, price and tax rate are snapshots of the values just set, taken
            // before saving.
            a.setOriginalApplyCount(a.getApplyCount());
            a.setOriginalApplyPrice(a.getApplyPrice());
            a.setOriginalApplyTaxRate(a.getApplyTaxRate());

            // The goods line is saved before its detail row; the detail row links to the purchase
            // through parentId, not to the goods line.
            oaBuyGoodsService.saveOrUpdate(entitys);

            rkpurchaseapplydetaillistService.save(a);
        }
    }

    /**
     * Creates the procurement-management record for an approved purchase without a contract, then
     * a contract-procurement record copied from it. The JSON copy first carries every same-named
     * property of the purchase, including procureCode, and the fixed values below then override
     * the status fields.
     */
    private void updateProcureManager(OaBudgetBuyEntity entity) {
        RkProcureManageEntity jsonToBean = JsonUtil.getJsonToBean(entity, RkProcureManageEntity.class);
        jsonToBean.setManagerType("Manager");
        // Records are created already complete, in execute status, with the archive time set to
        // now.
        jsonToBean.setEnableMark("complete");
        jsonToBean.setProcureStatus("execute");
        jsonToBean.setArchiveTime(new Date());
        jsonToBean.setProcureStatus("execute");
        jsonToBean.setProcureName(entity.getApplyTitle());
        jsonToBean.setSupplierName(entity.getProcureSupplierName());
        jsonToBean.setCreatorUserId(entity.getCreatorUserId());
        jsonToBean.setApplyDate(entity.getCreatorTime());
        jsonToBean.setApplyId(entity.getCreatorUserId());
        jsonToBean.setProcureType("0");
        jsonToBean.setApplyDepartment(entity.getDeptId());
        jsonToBean.setProcureAmount(entity.getProcureAmount());
        jsonToBean.setProcureAmountBig(entity.getProcureAmountBig());
        jsonToBean.setManagerApplyUser(entity.getCreatorUserId());
        jsonToBean.setSupplierBank(entity.getSupplierBank());
        jsonToBean.setSupplierAccount(entity.getSupplierAccount());
        OrganizeEntity organize = organizeService.getInfo(entity.getDeptId());
        // The department tree comes from the organize record for deptId, or "[]" when none is
        // found.
        jsonToBean.setApplyDepartmentTree(ObjectUtil.isNotEmpty(organize) ? organize.getOrganizeIdTree() : "[]");
        jsonToBean.setApplyDepartmentName(baseDataUtil.comSelectValues(jsonToBean.getApplyDepartment()));
        // The dictionary names for sealType are split on commas, and each name is matched by
        // fullName against a fixed dictionary list. Matching ids are joined with commas in the
        // same order, and unmatched names are dropped; for names X,Y where only Y matches id 7,
        // stampType is 7 while stampTypeName keeps X,Y.
        String stampName = baseDataUtil.getDictName(entity.getSealType(), "sealCertificatesType");
        List<DictionaryDataEntity> stampList = dictionaryDataService.getDicList("483989456987096965");
        String stampId = "";
        if (StringUtils.isNotEmpty(stampName)) {
            String[] stampType = stampName.split(",");
            for (String s : stampType) {
                List<DictionaryDataEntity> matchOne = stampList.stream().filter(m -> s.equals(m.getFullName())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(matchOne)) {
                    if (StringUtils.isNotEmpty(stampId)) {
                        stampId += "," + matchOne.get(0).getId();
                    } else {
                        stampId = matchOne.get(0).getId();
                    }
                }
            }
        }
        jsonToBean.setStampType(stampId);
        jsonToBean.setStampTypeName(stampName);
        // An applyType containing F links the first 可控 project found for the current year.
        // Anything else, including empty, links the first 资产 project and switches managerType to
        // Manager-assets. When no project is found, projectId stays as copied and managerType
        // stays Manager.
        if (StringUtils.isNotEmpty(entity.getApplyType()) && entity.getApplyType().contains("F")) { // 费用
            List<RkContractProjectEntity> feeProjectList = rkContractProjectService.getListByNameLike("可控", StrUtil.toString(Calendar.getInstance().get(Calendar.YEAR)));
            if (CollectionUtil.isNotEmpty(feeProjectList)) {
                RkContractProjectEntity p = feeProjectList.get(0);
                jsonToBean.setProjectId(p.getId());
            }
        } else { // 资产
            List<RkContractProjectEntity> assetsProjectList = rkContractProjectService.getListByNameLike("资产", StrUtil.toString(Calendar.getInstance().get(Calendar.YEAR)));
            if (CollectionUtil.isNotEmpty(assetsProjectList)) {
                RkContractProjectEntity p = assetsProjectList.get(0);
                jsonToBean.setProjectId(p.getId());
                jsonToBean.setManagerType("Manager-assets");
            }
        }
        // The contract-procurement record is a JSON copy of the management record, made after that
        // record is saved.
        rkProcureManageService.save(jsonToBean);
        RkContractProcureEntity applyEntity = JsonUtil.getJsonToBean(jsonToBean, RkContractProcureEntity.class);
        rkContractProcureService.save(applyEntity);
    }

    /**
     * 新增配套档号（不对接合同系统的是否签订合同=是，进行采购）
     *
     * @param entity
     */
    private void insertRecordItem(OaBudgetBuyEntity entity) {
        // First files a paper attachment record for the purchase, with the purchase id as business
        // id, business type purchase, one copy of one page and an empty accessory list "[]"; the
        // procurement code is added only when present.
        OaRecordSubitemCrCrmForm oaRecordSubitemCrForm = new OaRecordSubitemCrCrmForm();
        String procureFileRemark = "关联类型：采购合同，";
        // A null supplier name is joined into the remark as the text null.
        procureFileRemark += "供应商名称：" + entity.getProcureSupplierName();
        if (StringUtils.isNotEmpty(entity.getProcureCode())) {
            oaRecordSubitemCrForm.setProcureCode(entity.getProcureCode()); // 采购单编号
        }
        oaRecordSubitemCrForm.setRemark(procureFileRemark);// 备注
        oaRecordSubitemCrForm.setBusinessId(entity.getId()); // 业务id
        oaRecordSubitemCrForm.setBusinessType("purchase"); // 业务类型
        oaRecordSubitemCrForm.setRecordSubitemName(entity.getApplyTitle());// 配套附件名称
        oaRecordSubitemCrForm.setSubitemType("paper");// 类别
        oaRecordSubitemCrForm.setNumber(1);// 数量
        oaRecordSubitemCrForm.setPages(1);// 页数
        oaRecordSubitemCrForm.setAccessory("[]");
        //配套附件   新增数据
        oaRecordSubitemCrForm.setCreatorUserId(entity.getCreatorUserId()); // 用户id
        oaRecordSubitemCrForm.setBusinessCompanyId(entity.getCompanyId()); // 申请公司

        oaFileCrmServic.businessRecordSonAddCrm(oaRecordSubitemCrForm);


        // Then creates the same management and contract-procurement pair as updateProcureManager,
        // except that amounts, bank and account are only what the JSON copy carries, and the asset
        // branch keeps managerType Manager.
        RkProcureManageEntity jsonToBean = JsonUtil.getJsonToBean(entity, RkProcureManageEntity.class);
        jsonToBean.setManagerType("Manager");
        jsonToBean.setEnableMark("complete");
        jsonToBean.setProcureStatus("execute");
        jsonToBean.setArchiveTime(new Date());
        jsonToBean.setProcureStatus("execute");
        jsonToBean.setProcureName(entity.getApplyTitle());
        jsonToBean.setSupplierName(entity.getProcureSupplierName());
        jsonToBean.setCreatorUserId(entity.getCreatorUserId());
        jsonToBean.setApplyDate(entity.getCreatorTime());
        jsonToBean.setApplyId(entity.getCreatorUserId());
        jsonToBean.setProcureType("0");
        jsonToBean.setApplyDepartment(entity.getDeptId());
        OrganizeEntity organize = organizeService.getInfo(entity.getDeptId());
        jsonToBean.setApplyDepartmentTree(ObjectUtil.isNotEmpty(organize) ? organize.getOrganizeIdTree() : "[]");
        jsonToBean.setApplyDepartmentName(baseDataUtil.comSelectValues(jsonToBean.getApplyDepartment()));
        String stampName = baseDataUtil.getDictName(entity.getSealType(), "sealCertificatesType");
        List<DictionaryDataEntity> stampList = dictionaryDataService.getDicList("483989456987096965");
        String stampId = "";
        if (StringUtils.isNotEmpty(stampName)) {
            String[] stampType = stampName.split(",");
            for (String s : stampType) {
                List<DictionaryDataEntity> matchOne = stampList.stream().filter(m -> s.equals(m.getFullName())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(matchOne)) {
                    if (StringUtils.isNotEmpty(stampId)) {
                        stampId += "," + matchOne.get(0).getId();
                    } else {
                        stampId = matchOne.get(0).getId();
                    }
                }
            }
        }
        jsonToBean.setStampType(stampId);
        jsonToBean.setStampTypeName(stampName);
        if (StringUtils.isNotEmpty(entity.getApplyType()) && entity.getApplyType().contains("F")) { // 费用
            List<RkContractProjectEntity> feeProjectList = rkContractProjectService.getListByNameLike("可控", StrUtil.toString(Calendar.getInstance().get(Calendar.YEAR)));
            if (CollectionUtil.isNotEmpty(feeProjectList)) {
                RkContractProjectEntity p = feeProjectList.get(0);
                jsonToBean.setProjectId(p.getId());
            }
        } else { // 资产
            List<RkContractProjectEntity> assetsProjectList = rkContractProjectService.getListByNameLike("资产", StrUtil.toString(Calendar.getInstance().get(Calendar.YEAR)));
            if (CollectionUtil.isNotEmpty(assetsProjectList)) {
                RkContractProjectEntity p = assetsProjectList.get(0);
                jsonToBean.setProjectId(p.getId());
            }
        }
        rkProcureManageService.save(jsonToBean);
        RkContractProcureEntity applyEntity = JsonUtil.getJsonToBean(jsonToBean, RkContractProcureEntity.class);
        rkContractProcureService.save(applyEntity);
    }

    /**
     * Turns each goods line into an ERP stock-entry form, starting from a JSON copy of the line,
     * and creates them all in one call. Count and price are sent as strings, and a null buyCount
     * or buyPrice throws NullPointerException on toString; receiveNumber, checkNumber and
     * retreatNumber start at "0".
     */
    private void insertEnter(String id, List<OaBuyGoodsEntity> oaBuyGoodsEntities, String cgy, String creatorUserId, String HTCode, String HTID, String procureName) {
        ArrayList<ErpEnterCrForm> resList = new ArrayList<>();
        for (OaBuyGoodsEntity entitys : oaBuyGoodsEntities) {
            // 物料出入库
            ErpEnterCrForm erpenter = JsonUtil.getJsonToBean(entitys, ErpEnterCrForm.class);
            erpenter.setCode(entitys.getMaterialCode());
            erpenter.setApplyTaxRate(entitys.getTaxRate());
            erpenter.setFullName(entitys.getMaterialName());
            erpenter.setProperties(entitys.getMaterialProperties());
            erpenter.setBrand(entitys.getBuyBrand());
            erpenter.setModel(entitys.getModel());
            erpenter.setNumber(entitys.getBuyCount().toString());
            erpenter.setProcurename(procureName);
            erpenter.setProcurecode(HTCode);
            erpenter.setBuyer(cgy);
            erpenter.setReceiveNumber("0");
            erpenter.setCheckNumber("0");
            erpenter.setRetreatNumber("0");
            erpenter.setCreatorTime(DateUtil.getNow());
            erpenter.setPrice(entitys.getBuyPrice().toString());
            resList.add(erpenter);
        }
        // All forms go to create in one call, after the loop has built every one of them.
        erpEnterService.create(resList);
    }


}
