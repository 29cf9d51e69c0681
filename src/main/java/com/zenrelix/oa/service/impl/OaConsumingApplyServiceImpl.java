/*
 * Serves consumption applications: filtered list queries, plain CRUD by id, detail lookups by
 * apply id, and a status-change hook driven by a workflow model. getList and getTypeList build the
 * same QueryWrapper from optional filters and a sort column. They then either page through
 * MyBatis-Plus or return the full list. updateEnableMarkById first saves the new enabled mark, and
 * then acts on its value. It either subtracts applied counts from purchase plans, or copies the
 * application and its detail rows into the ERP tables and advances each linked purchase plan's
 * actual count and execution status.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.erp.entity.ErpConsumingApplyEntity;
import com.zenrelix.erp.entity.ErpConsumingDetailEntity;
import com.zenrelix.erp.service.ErpConsumingApplyService;
import com.zenrelix.erp.service.ErpConsumingDetailService;
import com.zenrelix.oa.entity.OaConsumingApplyEntity;
import com.zenrelix.oa.entity.OaConsumingDetailEntity;
import com.zenrelix.oa.mapper.OaConsumingApplyMapper;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyPagination;
import com.zenrelix.oa.service.OaConsumingApplyService;
import com.zenrelix.oa.service.OaConsumingDetailService;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;
import com.zenrelix.purchase.model.oaPurchasePlan.OaPurchasePlanUpCountVO;
import com.zenrelix.purchase.service.OaPurchasePlanService;
import com.zenrelix.system.base.service.DblinkService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.visit.utils.UserRelationUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaConsumingApplyServiceImpl extends ServiceImpl<OaConsumingApplyMapper, OaConsumingApplyEntity> implements OaConsumingApplyService {
    @Autowired
    private DblinkService dblinkService;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private OaConsumingDetailService oaConsumingDetailService;
    @Autowired
    private ErpConsumingApplyService erpConsumingApplyService;
    @Autowired
    private ErpConsumingDetailService erpConsumingDetailService;
    @Autowired
    private UserRelationUtil userRelationUtil;
    @Autowired
    private OaPurchasePlanService oaPurchasePlanService;

    /**
     * Returns one page of applications, newest apply date first unless a sort column is given.
     */
    @Override
    public List<OaConsumingApplyEntity> getList(OaConsumingApplyPagination oaConsumingApplyPagination) {
        UserInfo userInfo = userProvider.get();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaConsumingApplyNum = 0;
        QueryWrapper<OaConsumingApplyEntity> oaConsumingApplyQueryWrapper = new QueryWrapper<>();
        int oaConsumingDetailNum = 0;
        QueryWrapper<OaConsumingApplyEntity> queryMax = new QueryWrapper<>();

        // The query is always scoped to the caller: companyId must equal the organizeId of the
        // user that UserProvider returns.
        oaConsumingApplyQueryWrapper.lambda().eq(OaConsumingApplyEntity::getCompanyId, userInfo.getOrganizeId());
        // contractId and projectId match as substrings through LIKE, while applyPerson must match
        // exactly; an empty or null filter adds no condition.
        if(StringUtil.isNotEmpty(oaConsumingApplyPagination.getContractId())){
            oaConsumingApplyNum++;
            oaConsumingApplyQueryWrapper.lambda().like(OaConsumingApplyEntity::getContractId,oaConsumingApplyPagination.getContractId());
        }
        if(StringUtil.isNotEmpty(oaConsumingApplyPagination.getProjectId())){
            oaConsumingApplyNum++;
            oaConsumingApplyQueryWrapper.lambda().like(OaConsumingApplyEntity::getProjectId,oaConsumingApplyPagination.getProjectId());
        }
        if(StringUtil.isNotEmpty(oaConsumingApplyPagination.getApplyPerson())){
            oaConsumingApplyNum++;
            oaConsumingApplyQueryWrapper.lambda().eq(OaConsumingApplyEntity::getApplyPerson,oaConsumingApplyPagination.getApplyPerson());
        }
        // applyDate must hold two epoch-millisecond strings, start then end; fewer than two
        // elements, or text that is not a number, throws before any query runs.
        if (ObjectUtil.isNotEmpty(oaConsumingApplyPagination.getApplyDate())) {
            oaConsumingApplyNum++;
            List<String> ApplyDateList = oaConsumingApplyPagination.getApplyDate();
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            // The lower bound is the exact start instant, but the upper bound is the end value's
            // day, formatted by DateUtil, with 23:59:59 appended. So a range whose start and end
            // are both the same day's midnight still includes rows from that whole day.
            oaConsumingApplyQueryWrapper.lambda().ge(OaConsumingApplyEntity::getApplyDate, new Date(fir)).
                    le(OaConsumingApplyEntity::getApplyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (AllIdList.size() > 0) {
            oaConsumingApplyQueryWrapper.lambda().in(OaConsumingApplyEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(oaConsumingApplyPagination.getSidx())) {
            oaConsumingApplyQueryWrapper.lambda().orderByDesc(OaConsumingApplyEntity::getApplyDate);
        } else {
            // sidx must name a declared field of OaConsumingApplyEntity. The column comes from that
            // field's TableField value, so only mapped columns reach ORDER BY. An unknown name is
            // logged, and the query then falls back to the default order.
            try {
                String sidx = oaConsumingApplyPagination.getSidx();
                OaConsumingApplyEntity oaConsumingApplyEntity = new OaConsumingApplyEntity();
                Field declaredField = oaConsumingApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without a TableField annotation yields null here, so the next line
                // throws a NullPointerException and lands in the catch below; a null sort string
                // ends up there the same way.
                TableField decaredAnnotation = declaredField.getAnnotation(TableField.class);
                String value = decaredAnnotation.value();
                //排序列名取自实体字段的注解，不直接使用请求参数
                oaConsumingApplyQueryWrapper = "asc".equals(oaConsumingApplyPagination.getSort().toLowerCase())? oaConsumingApplyQueryWrapper.orderByAsc(value) : oaConsumingApplyQueryWrapper.orderByDesc(value);
            }catch(NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaConsumingApplyQueryWrapper.lambda().orderByDesc(OaConsumingApplyEntity::getApplyDate);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            //根据IDList查询完整数据
            Page<OaConsumingApplyEntity> page = new Page<>(oaConsumingApplyPagination.getCurrentPage(), oaConsumingApplyPagination.getPageSize());
            // currentPage and pageSize go straight into the MyBatis-Plus Page; the page's records
            // and the total row count it reports are passed to setData, whose return value becomes
            // the result.
            IPage<OaConsumingApplyEntity> userIPage = this.page(page, oaConsumingApplyQueryWrapper);
            return oaConsumingApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            //都没有就不查了
            List<OaConsumingApplyEntity> list = new ArrayList<>();
            return oaConsumingApplyPagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same filters and sort as getList but adds no companyId condition, so matches are
     * not limited to the caller's organization. dataType "0" returns one page, as getList does.
     * Any other value, null included, returns every matching row in one unpaged list with the same
     * ordering.
     */
    @Override
    public List<OaConsumingApplyEntity> getTypeList(OaConsumingApplyPagination oaConsumingApplyPagination, String dataType) {
        UserInfo userInfo = userProvider.get();
        String userID = userInfo.getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaConsumingApplyNum = 0;
        QueryWrapper<OaConsumingApplyEntity> oaConsumingApplyQueryWrapper = new QueryWrapper<>();
        int oaConsumingDetailNum = 0;
        QueryWrapper<OaConsumingApplyEntity> queryMax = new QueryWrapper<>();

        if(StringUtil.isNotEmpty(oaConsumingApplyPagination.getContractId())){
            oaConsumingApplyNum++;
            oaConsumingApplyQueryWrapper.lambda().like(OaConsumingApplyEntity::getContractId,oaConsumingApplyPagination.getContractId());
        }
        if(StringUtil.isNotEmpty(oaConsumingApplyPagination.getProjectId())){
            oaConsumingApplyNum++;
            oaConsumingApplyQueryWrapper.lambda().like(OaConsumingApplyEntity::getProjectId,oaConsumingApplyPagination.getProjectId());
        }
        if(StringUtil.isNotEmpty(oaConsumingApplyPagination.getApplyPerson())){
            oaConsumingApplyNum++;
            oaConsumingApplyQueryWrapper.lambda().eq(OaConsumingApplyEntity::getApplyPerson,oaConsumingApplyPagination.getApplyPerson());
        }
        if (ObjectUtil.isNotEmpty(oaConsumingApplyPagination.getApplyDate())) {
            oaConsumingApplyNum++;
            List<String> ApplyDateList = oaConsumingApplyPagination.getApplyDate();
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            oaConsumingApplyQueryWrapper.lambda().ge(OaConsumingApplyEntity::getApplyDate, new Date(fir)).
                    le(OaConsumingApplyEntity::getApplyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (AllIdList.size() > 0) {
            oaConsumingApplyQueryWrapper.lambda().in(OaConsumingApplyEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(oaConsumingApplyPagination.getSidx())) {
            oaConsumingApplyQueryWrapper.lambda().orderByDesc(OaConsumingApplyEntity::getApplyDate);
        } else {
            // The column lookup works as in getList: an undeclared field, a field without
            // TableField, or a null sort all fall back to apply date descending.
            try {
                String sidx = oaConsumingApplyPagination.getSidx();
                OaConsumingApplyEntity oaConsumingApplyEntity = new OaConsumingApplyEntity();
                Field declaredField = oaConsumingApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField decaredAnnotation = declaredField.getAnnotation(TableField.class);
                String value = decaredAnnotation.value();
                //排序列名取自实体字段的注解，不直接使用请求参数
                oaConsumingApplyQueryWrapper = "asc".equals(oaConsumingApplyPagination.getSort().toLowerCase())? oaConsumingApplyQueryWrapper.orderByAsc(value) : oaConsumingApplyQueryWrapper.orderByDesc(value);
            }catch(NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaConsumingApplyQueryWrapper.lambda().orderByDesc(OaConsumingApplyEntity::getApplyDate);
            }
        }
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                //根据IDList查询完整数据
                Page<OaConsumingApplyEntity> page = new Page<>(oaConsumingApplyPagination.getCurrentPage(), oaConsumingApplyPagination.getPageSize());
                IPage<OaConsumingApplyEntity> userIPage = this.page(page, oaConsumingApplyQueryWrapper);
                return oaConsumingApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                //都没有就不查了
                List<OaConsumingApplyEntity> list = new ArrayList<>();
                return oaConsumingApplyPagination.setData(list, list.size());
            }
        }
        else {
            return this.list(oaConsumingApplyQueryWrapper);
        }
    }

    /**
     * Looks up a single application by primary key; the result is null when no row matches.
     */
    @Override
    public OaConsumingApplyEntity getInfo(String id) {
        QueryWrapper<OaConsumingApplyEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaConsumingApplyEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaConsumingApplyEntity entity) {
        this.save(entity);
    }

    /**
     * Writes the id onto the passed entity before updating, so the caller's object carries the
     * target id afterwards; the boolean is the updateById result.
     */
    @Override
    public boolean update(String id, OaConsumingApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Removes only the application row by its id; a null entity is ignored, and detail rows are
     * not touched here.
     */
    @Override
    public void delete(OaConsumingApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Runs the same query as OaConsumingDetailService.getListByApplyId: every detail row whose
     * applyId equals the given id.
     */
    @Override
    public List<OaConsumingDetailEntity> GetOaConsumingDetailList(String id) {
        QueryWrapper<OaConsumingDetailEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaConsumingDetailEntity::getApplyId,id);
        return oaConsumingDetailService.list(queryWrapper);
    }

    /**
     * Always returns true. The new mark is saved before the follow-up steps, which read this
     * application and its detail rows by the same id.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OaConsumingApplyEntity applyEntity = getInfo(id);
        applyEntity.setEnabledMark(enableMark);
        this.update(id,applyEntity);

        // Mark 3, or mark 5 when the model's rejectAgreeStep is "0", hands back the counts this
        // application had claimed. Each detail row is copied by matching property names into
        // OaPurchasePlanUpCountVO and passed to the plan service in "subtract" mode.
        if ((enableMark == 5 && model.getRejectAgreeStep().equals("0")) || enableMark==3) {
            //撤回时，数据对应的已申请数量相应的减少
            List<OaConsumingDetailEntity> listByApplyId = oaConsumingDetailService.getListByApplyId(id);
            List<OaPurchasePlanUpCountVO> planList = JsonUtil.getJsonToList(listByApplyId,OaPurchasePlanUpCountVO.class);
            oaPurchasePlanService.updateAppliedCount(planList,"subtract");
        }
        if(enableMark.intValue()==2){
            //审核通过，接下来将审核通过的数据插入到业务表对应的数据(先插入主表，再插入附表)
            //插入主表
            ErpConsumingApplyEntity erpConsumingApplyEntity = JsonUtil.getJsonToBean(applyEntity, ErpConsumingApplyEntity.class);
            erpConsumingApplyEntity.setEnabledMark(0);
            erpConsumingApplyEntity.setStatus("waitOut");
            erpConsumingApplyService.save(erpConsumingApplyEntity);
            //插入附表
            List<OaConsumingDetailEntity> listByApplyId = oaConsumingDetailService.getListByApplyId(id);
            // Each copied detail starts with nothing issued: aleardyOut is 0 and notOut equals its
            // amount, so an amount of 5 gives notOut 5.
            List<ErpConsumingDetailEntity> detailEntities = JsonUtil.getJsonToList(listByApplyId, ErpConsumingDetailEntity.class);
            for (ErpConsumingDetailEntity detailEntity : detailEntities) {
                detailEntity.setAleardyOut(0);
                detailEntity.setNotOut(detailEntity.getAmount());
            }
            // saveBatch receives the detail count as its batch size, so all rows go in one batch;
            // this guard keeps an empty list from reaching it.
            if (!detailEntities.isEmpty()) {
                erpConsumingDetailService.saveBatch(detailEntities,listByApplyId.size());
            }
            System.out.println("审核通过，开始将数据插入业务表。");
            // For each detail, the amount is added to its plan's actualCount, and a blank
            // actualCount or purchaseCount counts as 0. Example: actualCount "3", purchaseCount
            // "10" and amount 7 give "10", which reaches the target, so the status becomes
            // purchaseOver; amount 6 would give "9" and purchaseing.
            for (OaConsumingDetailEntity e : listByApplyId) {
                OaPurchasePlanEntity plan = oaPurchasePlanService.getById(e.getPlanId());
                // A detail whose planId finds no plan is skipped, so its amount is counted
                // nowhere.
                if (ObjectUtil.isNotEmpty(plan)) {
                    BigDecimal executeNum = new BigDecimal(StrUtil.isNotEmpty(plan.getActualCount())?plan.getActualCount():"0");
                    BigDecimal purchaseCount = new BigDecimal(StrUtil.isNotEmpty(plan.getPurchaseCount())?plan.getPurchaseCount():"0");
                    // intValue drops any fractional part of the amount before it is added.
                    BigDecimal amount = new BigDecimal(e.getAmount().intValue());
                    BigDecimal actualCount = executeNum.add(amount);//加执行
                    plan.setActualCount(actualCount.toString());
                    if(actualCount.compareTo(purchaseCount) >= 0){//达标
                        plan.setExecutionStatus("purchaseOver");
                    }else {
                        plan.setExecutionStatus("purchaseing");
                    }
                    oaPurchasePlanService.updateById(plan);
                }
            }
        }
        return true;
    }
}
