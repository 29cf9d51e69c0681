/*
 * Keeps fee statements (费用登记表) and drives the contract settlement figures that depend on them.
 * getList and getTypeList build one QueryWrapper from a data-permission condition, the pagination
 * filters and a sort, then either page it or list it. saveSettlementRecord and
 * updateSettlementRecord store a statement's child rows: contract records, and type rows tagged
 * "serviceFee" or "returnPayment". updateEnableMarkById later reads those records back by
 * statement id, so they must be saved before a status change. For each record it then adds to,
 * moves or rolls back amounts on the contract's settlement row and sets the contract's status
 * fields.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractSettlementEntity;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractSettlementService;
import com.zenrelix.oa.entity.OaFeeStatementEntity;
import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.zenrelix.oa.mapper.OaFeeStatementMapper;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementCrForm;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementPagination;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementUpForm;
import com.zenrelix.oa.service.OaFeeStatementRecordService;
import com.zenrelix.oa.service.OaFeeStatementService;
import com.zenrelix.oa.service.OaFeeStatementTypeService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 费用登记表
 *
 */
@Service
public class OaFeeStatementServiceImpl extends ServiceImpl<OaFeeStatementMapper, OaFeeStatementEntity> implements OaFeeStatementService {

    /**
     * Supplies the current user: the admin check in both list methods and the creator id stamped
     * on every saved child row.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Gives non-admins a permission-conditioned query wrapper for a menu and table; an empty
     * result means the user may see nothing.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Stores contract settlement records linked to a statement by statementId;
     * updateEnableMarkById reads them back by that id.
     */
    @Autowired
    private OaFeeStatementRecordService oaFeeStatementRecordService;
    /**
     * Stores type rows for a statement; choseType ("serviceFee" or "returnPayment") lets each kind
     * be deleted and reinserted on its own.
     */
    @Autowired
    private OaFeeStatementTypeService oaFeeStatementTypeService;
    /**
     * Holds the settlement row of a contract, fetched by contract id as a single entity, which
     * updateEnableMarkById creates or changes.
     */
    @Autowired
    private RkContractSettlementService rkContractSettlementService;
    /**
     * Reads contracts for their company id and writes back their settlementStatus and
     * returnSettlementStatus.
     */
    @Autowired
    private RkContractService rkContractService;

    /**
     * Filters, sorts and pages statements, then hands the page records and the full match count to
     * the pagination object through setData and returns what setData returns.
     */
    @Override
    public List<OaFeeStatementEntity> getList(OaFeeStatementPagination oaFeeStatementPagination) {

        // 数据权限设置
        UserInfo userInfo=userProvider.get();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int oaFeeStatementNum=0;
        //定义变量判断是否需要使用修改条件
        QueryWrapper<OaFeeStatementEntity> oaFeeStatementQueryWrapper = new QueryWrapper<>();
        // Administrators skip data permission and start from an empty wrapper; everyone else
        // starts from the wrapper returned for the menu and the "oa_fee_statement" table.
        if(!userProvider.get().getIsAdministrator()){
            //非管理员按菜单数据权限过滤
            Object oaFeeStatementObj=authorizeService.getCondition(new AuthorizeConditionModel(oaFeeStatementQueryWrapper, oaFeeStatementPagination.getMenuId(), "oa_fee_statement"));
            // No condition means no visible data: an empty list comes back at once and the
            // pagination total is left unset.
            if(ObjectUtil.isEmpty(oaFeeStatementObj)) return new ArrayList<>();
            // The returned wrapper replaces the local one, so every filter below is ANDed onto the
            // permission condition.
            oaFeeStatementQueryWrapper= (QueryWrapper<OaFeeStatementEntity>) oaFeeStatementObj;
            oaFeeStatementNum++;
        }
        //客户
        if(StringUtils.isNotEmpty(oaFeeStatementPagination.getCustomer())){
            oaFeeStatementNum++;
            // Customer, company and statement type each add an exact-match condition only when
            // given; blank values add nothing.
            oaFeeStatementQueryWrapper.lambda().eq(OaFeeStatementEntity::getCustomer,oaFeeStatementPagination.getCustomer());
        }
        //所属公司
        if(StringUtils.isNotEmpty(oaFeeStatementPagination.getBCompany())){
            oaFeeStatementNum++;
            oaFeeStatementQueryWrapper.lambda().eq(OaFeeStatementEntity::getBCompany,oaFeeStatementPagination.getBCompany());
        }
        //费用类型
        if(StringUtils.isNotEmpty(oaFeeStatementPagination.getStatementType())){
            oaFeeStatementNum++;
            oaFeeStatementQueryWrapper.lambda().eq(OaFeeStatementEntity::getStatementType,oaFeeStatementPagination.getStatementType());
        }
        if(ObjectUtil.isNotEmpty(oaFeeStatementPagination.getCompanyIdList())){
            oaFeeStatementNum++;
            // companyIdList matches the contract's company (contractCompanyId), not the
            // statement's own companyId.
            oaFeeStatementQueryWrapper.lambda().in(OaFeeStatementEntity::getContractCompanyId,oaFeeStatementPagination.getCompanyIdList());
        }
        if(ObjectUtil.isNotEmpty(oaFeeStatementPagination.getSalerCompanyIdList())){
            // salerCompanyIdList matches the statement's own companyId; with both lists given, a
            // row must satisfy both.
            oaFeeStatementQueryWrapper.lambda().in(OaFeeStatementEntity::getCompanyId,oaFeeStatementPagination.getSalerCompanyIdList());
        }
        if(ObjectUtil.isNotEmpty(oaFeeStatementPagination.getCreateTime())){
            // createTime is read as a two-element list [start, end] and BETWEEN includes both
            // ends; a list with one element throws IndexOutOfBoundsException at get(1).
            oaFeeStatementQueryWrapper.lambda().between(OaFeeStatementEntity::getCreatorTime, oaFeeStatementPagination.getCreateTime().get(0), oaFeeStatementPagination.getCreateTime().get(1));
        }
        if(AllIdList.size()>0){
            // AllIdList is created empty in this method, so this id filter is not added here.
            oaFeeStatementQueryWrapper.lambda().in(OaFeeStatementEntity::getId,AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFeeStatementPagination.getSidx())){
            // With no sidx given, rows come newest first by creator time.
            oaFeeStatementQueryWrapper.lambda().orderByDesc(OaFeeStatementEntity::getCreatorTime);
        }else {
            try {
                String sidx = oaFeeStatementPagination.getSidx();
                OaFeeStatementEntity oaFeeStatementEntity = new OaFeeStatementEntity();
                // sidx must name a declared field of OaFeeStatementEntity. An unknown name is
                // caught below and falls back to the default order. The sort column is taken from
                // the @TableField value, not from sidx itself.
                Field declaredField = oaFeeStatementEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField, such as the id, falls back to the default order too.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A missing sort falls back to the default order as well. Any value other than
                // "asc", in any case, sorts descending.
                oaFeeStatementQueryWrapper = "asc".equals(oaFeeStatementPagination.getSort().toLowerCase())?oaFeeStatementQueryWrapper.orderByAsc(value):oaFeeStatementQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown field name or a null annotation or sort lands here; the exception is
                // printed and the query still runs.
                e.printStackTrace();
                // The fallback order is added only in this branch, so a valid sidx sorts on that
                // single column with no creator-time tie-break.
                oaFeeStatementQueryWrapper.lambda().orderByDesc(OaFeeStatementEntity::getCreatorTime);
            }

        }
        // total is 0 here, which selects the paging branch; the else branch returns an empty page
        // with total 0.
        if((total>0 && AllIdList.size()>0) || total==0){
            // MyBatis-Plus runs a count query and a limited select on the same wrapper; e.g.
            // currentPage 3, pageSize 20 returns rows 41 to 60.
            Page<OaFeeStatementEntity> page = new Page<>(oaFeeStatementPagination.getCurrentPage(), oaFeeStatementPagination.getPageSize());
            IPage<OaFeeStatementEntity> userIPage = this.page(page, oaFeeStatementQueryWrapper);
            // The total is the whole match count, not the page size: 45 matches at pageSize 20,
            // page 3 gives 5 records and total 45.
            return oaFeeStatementPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaFeeStatementEntity> list=new ArrayList<>();
            return oaFeeStatementPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same permission, filters and sort as getList; dataType then chooses between one
     * page and every matching row.
     */
    @Override
    public List<OaFeeStatementEntity> getTypeList(OaFeeStatementPagination oaFeeStatementPagination, String dataType) {
        // 数据权限设置
        UserInfo userInfo=userProvider.get();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int oaFeeStatementNum=0;
        //定义变量判断是否需要使用修改条件
        QueryWrapper<OaFeeStatementEntity> oaFeeStatementQueryWrapper = new QueryWrapper<>();
        // Same rule as getList: non-admins get the menu's permission wrapper, and an empty
        // condition returns an empty list.
        if(!userProvider.get().getIsAdministrator()){
            //非管理员按菜单数据权限过滤
            Object oaFeeStatementObj=authorizeService.getCondition(new AuthorizeConditionModel(oaFeeStatementQueryWrapper, oaFeeStatementPagination.getMenuId(), "oa_fee_statement"));
            if(ObjectUtil.isEmpty(oaFeeStatementObj)) return new ArrayList<>();
            oaFeeStatementQueryWrapper= (QueryWrapper<OaFeeStatementEntity>) oaFeeStatementObj;
            oaFeeStatementNum++;
        }
        //客户
        if(StringUtils.isNotEmpty(oaFeeStatementPagination.getCustomer())){
            oaFeeStatementNum++;
            oaFeeStatementQueryWrapper.lambda().eq(OaFeeStatementEntity::getCustomer,oaFeeStatementPagination.getCustomer());
        }
        //所属公司
        if(StringUtils.isNotEmpty(oaFeeStatementPagination.getBCompany())){
            oaFeeStatementNum++;
            oaFeeStatementQueryWrapper.lambda().eq(OaFeeStatementEntity::getBCompany,oaFeeStatementPagination.getBCompany());
        }
        //费用类型
        if(StringUtils.isNotEmpty(oaFeeStatementPagination.getStatementType())){
            oaFeeStatementNum++;
            oaFeeStatementQueryWrapper.lambda().eq(OaFeeStatementEntity::getStatementType,oaFeeStatementPagination.getStatementType());
        }
        if(ObjectUtil.isNotEmpty(oaFeeStatementPagination.getCompanyIdList())){
            oaFeeStatementNum++;
            // As in getList, companyIdList filters contractCompanyId and salerCompanyIdList
            // filters companyId.
            oaFeeStatementQueryWrapper.lambda().in(OaFeeStatementEntity::getContractCompanyId,oaFeeStatementPagination.getCompanyIdList());
        }
        if(ObjectUtil.isNotEmpty(oaFeeStatementPagination.getSalerCompanyIdList())){
            oaFeeStatementQueryWrapper.lambda().in(OaFeeStatementEntity::getCompanyId,oaFeeStatementPagination.getSalerCompanyIdList());
        }
        if(ObjectUtil.isNotEmpty(oaFeeStatementPagination.getCreateTime())){
            // Both ends of the creator-time range are inclusive; the list must hold at least two
            // elements.
            oaFeeStatementQueryWrapper.lambda().between(OaFeeStatementEntity::getCreatorTime, oaFeeStatementPagination.getCreateTime().get(0), oaFeeStatementPagination.getCreateTime().get(1));
        }
        if(AllIdList.size()>0){
            oaFeeStatementQueryWrapper.lambda().in(OaFeeStatementEntity::getId,AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFeeStatementPagination.getSidx())){
            // Default order is newest first; a sidx/sort pair is resolved through the entity
            // field's @TableField column, as in getList.
            oaFeeStatementQueryWrapper.lambda().orderByDesc(OaFeeStatementEntity::getCreatorTime);
        }else {
            try {
                String sidx = oaFeeStatementPagination.getSidx();
                OaFeeStatementEntity oaFeeStatementEntity = new OaFeeStatementEntity();
                Field declaredField = oaFeeStatementEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaFeeStatementQueryWrapper = "asc".equals(oaFeeStatementPagination.getSort().toLowerCase())?oaFeeStatementQueryWrapper.orderByAsc(value):oaFeeStatementQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // A bad sidx or a missing sort or annotation falls back to newest first instead of
                // failing the request.
                e.printStackTrace();
                oaFeeStatementQueryWrapper.lambda().orderByDesc(OaFeeStatementEntity::getCreatorTime);
            }

        }
        // Only the exact string "0" pages; any other value, null included, takes the unpaged
        // branch.
        if("0".equals(dataType)){
            if((total>0 && AllIdList.size()>0) || total==0){
                Page<OaFeeStatementEntity> page = new Page<>(oaFeeStatementPagination.getCurrentPage(), oaFeeStatementPagination.getPageSize());
                IPage<OaFeeStatementEntity> userIPage = this.page(page, oaFeeStatementQueryWrapper);
                // The paged branch writes records and total into the pagination, just as getList
                // does.
                return oaFeeStatementPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<OaFeeStatementEntity> list=new ArrayList<>();
                return oaFeeStatementPagination.setData(list,list.size());
            }
        }else{
            // Returns every matching row with no limit and leaves the pagination's data and total
            // untouched.
            return this.list(oaFeeStatementQueryWrapper);
        }
    }

    /**
     * Looks up one statement by primary key; returns null when no row has that id.
     */
    @Override
    public OaFeeStatementEntity getInfo(String id) {
        QueryWrapper<OaFeeStatementEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given; child rows are saved separately by saveSettlementRecord.
     */
    @Override
    public void create(OaFeeStatementEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaFeeStatementEntity entity) {
        // The id argument overwrites any id in the entity, so the caller's id decides which row
        // updateById changes.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Inserts a statement's child rows. Each incoming item gets a new id, the statement id, the
     * creator and the time, and then each list is saved in one batch.
     */
    @Override
    public void saveSettlementRecord(String id, OaFeeStatementCrForm oaFeeStatementCrForm) {
        // One user read is shared by all three lists, so every row gets the same creator.
        UserInfo userInfo = userProvider.get();
        List<OaFeeStatementRecordEntity> recordList = oaFeeStatementCrForm.getRecordList();
        recordList.stream().forEach(
                record -> {
                    // 判断是在新建合同中新建还是已有合同
                    if(ObjectUtil.isEmpty(record.getContractId())){
                        record.setContractId(record.getId());
                        RkContractEntity rkContractEntity = rkContractService.getById(record.getContractId());
                        record.setContractCompanyId(rkContractEntity.getCompanyId());
                    }
                    // The new uuid is set only after the old id may have been copied into
                    // contractId; reversing these steps would store the uuid as the contract id.
                    record.setId(RandomUtil.uuId());
                    record.setStatementId(id);

                    // A blank current settlement rate defaults to the sum return rate;
                    // updateEnableMarkById compares this rate with 100 later.
                    if(ObjectUtil.isEmpty(record.getCurrentSettlementRate())){
                        record.setCurrentSettlementRate(record.getSumReturnRate());
                    }

                    record.setCreatorUserId(userInfo.getUserId());
                    record.setCreatorTime(new Date());
                });
        // All records go in one batch; a null recordList would already have thrown at stream().
        oaFeeStatementRecordService.saveBatch(recordList);
        List<OaFeeStatementTypeEntity> serviceFeelList = oaFeeStatementCrForm.getServiceFeelList();
        serviceFeelList.stream().forEach(
                serviceFeel -> {
                    // Unlike records, every service-fee item's incoming id is always copied into
                    // contractId before the new uuid replaces it.
                    serviceFeel.setContractId(serviceFeel.getId());
                    serviceFeel.setId(RandomUtil.uuId());
                    serviceFeel.setStatementId(id);
                    // The "serviceFee" tag is what deleteByStatementId(id,"serviceFee") matches
                    // when the statement is edited.
                    serviceFeel.setChoseType("serviceFee");

                    serviceFeel.setCreatorUserId(userInfo.getUserId());
                    serviceFeel.setCreatorTime(new Date());
                }
        );
        oaFeeStatementTypeService.saveBatch(serviceFeelList);
        List<OaFeeStatementTypeEntity> returnPaymentList = oaFeeStatementCrForm.getReturnPaymentList();
        returnPaymentList.stream().forEach(
                returnPayment -> {
                    // Return-payment items keep whatever contractId they came with; only the id,
                    // statement link and "returnPayment" tag are set.
                    returnPayment.setId(RandomUtil.uuId());
                    returnPayment.setStatementId(id);
                    returnPayment.setChoseType("returnPayment");

                    returnPayment.setCreatorUserId(userInfo.getUserId());
                    returnPayment.setCreatorTime(new Date());
                }
        );
        // Three batch inserts run one after another; the two type lists share a table and differ
        // only in choseType.
        oaFeeStatementTypeService.saveBatch(returnPaymentList);
    }

    /**
     * Replaces the child rows instead of merging them: each kind is deleted by statement id and
     * then reinserted from the form, so rows left out of the form are gone afterwards.
     */
    @Override
    public void updateSettlementRecord(String id, OaFeeStatementUpForm oaFeeStatementUpForm) {
        // The old records are deleted before the new ones are stamped and saved; the new rows get
        // fresh uuids, not the ids of the deleted ones.
        oaFeeStatementRecordService.deleteByStatementId(id);
        UserInfo userInfo = userProvider.get();
        List<OaFeeStatementRecordEntity> recordList = oaFeeStatementUpForm.getRecordList();
        recordList.stream().forEach(
                record -> {
                    // 判断是在新建合同中新建还是已有合同
                    if(ObjectUtil.isEmpty(record.getContractId())){
                        record.setContractId(record.getId());
                        RkContractEntity rkContractEntity = rkContractService.getById(record.getContractId());
                        record.setContractCompanyId(rkContractEntity.getCompanyId());
                    }
                    record.setId(RandomUtil.uuId());
                    record.setStatementId(id);

                    // A blank current rate again falls back to sumReturnRate, so the approval step
                    // below has a rate to compare.
                    if(ObjectUtil.isEmpty(record.getCurrentSettlementRate())){
                        record.setCurrentSettlementRate(record.getSumReturnRate());
                    }

                    record.setCreatorUserId(userInfo.getUserId());
                    record.setCreatorTime(new Date());
                });
        oaFeeStatementRecordService.saveBatch(recordList);
        // Only "serviceFee" rows are deleted here, so the "returnPayment" rows stay until their
        // own delete further down.
        oaFeeStatementTypeService.deleteByStatementId(id,"serviceFee");
        List<OaFeeStatementTypeEntity> serviceFeelList = oaFeeStatementUpForm.getServiceFeelList();
        serviceFeelList.stream().forEach(
                serviceFeel -> {
                    serviceFeel.setContractId(serviceFeel.getId());
                    serviceFeel.setId(RandomUtil.uuId());
                    serviceFeel.setStatementId(id);
                    serviceFeel.setChoseType("serviceFee");

                    serviceFeel.setCreatorUserId(userInfo.getUserId());
                    serviceFeel.setCreatorTime(new Date());
                }
        );
        oaFeeStatementTypeService.saveBatch(serviceFeelList);
        // The return-payment delete comes after the service-fee insert; both kinds are back in
        // place by the end.
        oaFeeStatementTypeService.deleteByStatementId(id,"returnPayment");
        List<OaFeeStatementTypeEntity> returnPaymentList = oaFeeStatementUpForm.getReturnPaymentList();
        returnPaymentList.stream().forEach(
                returnPayment -> {
                    returnPayment.setId(RandomUtil.uuId());
                    returnPayment.setStatementId(id);
                    returnPayment.setChoseType("returnPayment");

                    returnPayment.setCreatorUserId(userInfo.getUserId());
                    returnPayment.setCreatorTime(new Date());
                }
        );
        oaFeeStatementTypeService.saveBatch(returnPaymentList);
    }

    /**
     * Sets the statement's enableMark and changes settlement data by its value: 1 adds to
     * in-settlement amounts, 2 moves them to settled, and 3, or 5 with reject step "0", rolls them
     * back. Other values only store the mark.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // A missing statement makes getInfo return null, and the next line then throws
        // NullPointerException.
        OaFeeStatementEntity entity = this.getInfo(id);
        entity.setEnableMark(String.valueOf(enableMark));
        // Branch 1: for each record of the statement, create or add to the contract's settlement
        // row and mark the contract as in settlement.
        if(enableMark==1){
            // 累计结算中金额，合同置为结算中状态

            List<OaFeeStatementRecordEntity> recordList = oaFeeStatementRecordService.getInfoByStatementId(id);
            recordList.stream().forEach(
                    record -> {
                        RkContractEntity contractEntity = rkContractService.getById(record.getContractId());
                        RkContractSettlementEntity infoByContractId = rkContractSettlementService.getInfoByContractId(record.getContractId());
                        // No settlement row yet: the record's fields are copied by JSON into a new
                        // settlement entity, matched by property name.
                        if(ObjectUtil.isEmpty(infoByContractId)){
                            RkContractSettlementEntity settlementEntity = JsonUtil.getJsonToBean(record, RkContractSettlementEntity.class);
                            // The new row is filled and saved only when the copy has no settlement
                            // count; with a count, nothing is saved but the contract status is
                            // still set below.
                            if(ObjectUtil.isEmpty(settlementEntity.getSettlementCount())){
                                if(ObjectUtil.isNotEmpty(settlementEntity.getThisBaseAmount())){
                                    // The in-settlement amount starts at this record's base amount
                                    // and is taken off the unsettled amount: notSettlement 1000
                                    // and base 300 give in-settlement 300 and notSettlement 700.
                                    settlementEntity.setSettlementInAmount(settlementEntity.getThisBaseAmount());
                                    if(ObjectUtil.isNotEmpty(settlementEntity.getSettlementInAmount()) && ObjectUtil.isNotEmpty(settlementEntity.getNotSettlementAmount())){
                                        settlementEntity.setNotSettlementAmount(settlementEntity.getNotSettlementAmount().subtract(settlementEntity.getSettlementInAmount()));
                                    }
                                }
                                if(ObjectUtil.isNotEmpty(settlementEntity.getReturnSettlementAmount())){
                                    // A first return settlement sets the count to 1 and the
                                    // in-settlement return amount to the record's return
                                    // settlement amount.
                                    int count = 0;
                                    settlementEntity.setSettlementCount(count+1);
                                    settlementEntity.setReturnSettlementInAmount(record.getReturnSettlementAmount());
                                    // compareTo, not equals, so a rate of 100.00 also counts as
                                    // 100; condition 1 means the full rate, anything else gets
                                    // 0.9; a null rate throws NullPointerException.
                                    if(settlementEntity.getCurrentSettlementRate().compareTo(BigDecimal.valueOf(100))==0){
                                        settlementEntity.setSettlementCondition(BigDecimal.valueOf(1));
                                    }else{
                                        settlementEntity.setSettlementCondition(BigDecimal.valueOf(0.9));
                                    }
                                }
                                rkContractSettlementService.save(settlementEntity);
                            }
                            // The contract's statuses follow the new row: a base amount gives
                            // "settlement" and a return amount gives "inSettlement".
                            if(ObjectUtil.isNotEmpty(settlementEntity.getSettlementInAmount())){
                                contractEntity.setSettlementStatus("settlement");
                            }
                            if(ObjectUtil.isNotEmpty(settlementEntity.getReturnSettlementInAmount())){
                                contractEntity.setReturnSettlementStatus("inSettlement");
                            }
                            rkContractService.updateById(contractEntity);
                        }else if(ObjectUtil.isNotEmpty(infoByContractId)){
                            // An existing row that has neither a base amount nor a return amount
                            // is replaced by a copy of the record's fields, keeping its own id,
                            // before the amounts are added.
                            if(ObjectUtil.isEmpty(infoByContractId.getThisBaseAmount()) && ObjectUtil.isEmpty(infoByContractId.getReturnSettlementAmount())){
                                String settlementId = infoByContractId.getId();
                                infoByContractId = JsonUtil.getJsonToBean(record, RkContractSettlementEntity.class);
                                infoByContractId.setId(settlementId);
                            }
                            // Amounts add up across statements: an existing in-settlement 200 plus
                            // base 300 gives 500; with none yet, the base amount itself is used.
                            infoByContractId.setSettlementInAmount(ObjectUtil.isNotEmpty(infoByContractId.getSettlementInAmount())?
                                    infoByContractId.getSettlementInAmount().add(record.getThisBaseAmount()) : record.getThisBaseAmount());
                            // The unsettled amount shrinks by the same base amount, but only when
                            // the row already has one.
                            if(ObjectUtil.isNotEmpty(infoByContractId.getNotSettlementAmount())){
                                infoByContractId.setNotSettlementAmount(infoByContractId.getNotSettlementAmount().subtract(record.getThisBaseAmount()));
                            }
                            // The return settlement total grows only when the row already has one;
                            // the JSON copy above can provide it.
                            if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementAmount())){
                                infoByContractId.setReturnSettlementAmount(infoByContractId.getReturnSettlementAmount().add(record.getReturnSettlementAmount()));
                            }
                            // The in-settlement return amount adds up the same way: an existing
                            // value plus the record's, or the record's alone.
                            infoByContractId.setReturnSettlementInAmount(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementInAmount())?
                                    infoByContractId.getReturnSettlementInAmount().add(record.getReturnSettlementAmount()) : record.getReturnSettlementAmount());
                            // The count goes up once per approved statement that carries a return
                            // amount, e.g. from 1 to 2.
                            if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementAmount())){
                                int count = infoByContractId.getSettlementCount();
                                infoByContractId.setSettlementCount(count+1);
                            }
                            // The settlement condition depends on the contract's current return
                            // status: "partSettled" gives 0.1, and "notSettled" with a return
                            // amount gives 1 at rate 100, else 0.9; other statuses keep the old
                            // condition.
                            if(ObjectUtil.isNotEmpty(contractEntity.getReturnSettlementStatus())){
                                if(contractEntity.getReturnSettlementStatus().equals("partSettled")){
                                    infoByContractId.setSettlementCondition(BigDecimal.valueOf(0.1));
                                }else if(contractEntity.getReturnSettlementStatus().equals("notSettled")){
                                    if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementInAmount())){
                                        if(infoByContractId.getCurrentSettlementRate().compareTo(BigDecimal.valueOf(100))==0){
                                            infoByContractId.setSettlementCondition(BigDecimal.valueOf(1));
                                        }else{
                                            infoByContractId.setSettlementCondition(BigDecimal.valueOf(0.9));
                                        }
                                    }
                                }
                            }
                            // 修改订单回款状态
                            rkContractSettlementService.updateById(infoByContractId);
                            // After the row is saved, the contract gets the same in-settlement
                            // statuses as in the new-row branch.
                            if(ObjectUtil.isNotEmpty(infoByContractId.getSettlementInAmount())){
                                contractEntity.setSettlementStatus("settlement");
                            }
                            if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementInAmount())){
                                contractEntity.setReturnSettlementStatus("inSettlement");
                            }
                            rkContractService.updateById(contractEntity);
                        }
                    });

        }else if((enableMark==5 && model.getRejectAgreeStep().equals("0")) || enableMark==3){
            // 回退结算中金额、结算次数，合同置为未结算状态
            List<OaFeeStatementRecordEntity> recordList = oaFeeStatementRecordService.getInfoByStatementId(id);
            recordList.stream().forEach(
                    record -> {
                        RkContractSettlementEntity infoByContractId = rkContractSettlementService.getInfoByContractId(record.getContractId());
                        // Records whose contract has no settlement row are skipped without error.
                        if(ObjectUtil.isNotEmpty(infoByContractId)){
                            if(ObjectUtil.isNotEmpty(infoByContractId.getSettlementInAmount())){
                                // Subtracts this record's base amount from the in-settlement
                                // amount: 500 minus 300 gives 200.
                                infoByContractId.setSettlementInAmount(infoByContractId.getSettlementInAmount().subtract(record.getThisBaseAmount()));
                            }
                            if(ObjectUtil.isNotEmpty(infoByContractId.getThisBaseAmount())){
                                // The guard checks the row's base amount but adds to
                                // notSettlementAmount, which must therefore be non-null when the
                                // base amount is set.
                                infoByContractId.setNotSettlementAmount(infoByContractId.getNotSettlementAmount().add(record.getThisBaseAmount()));
                            }
                            if(ObjectUtil.isNotEmpty(infoByContractId.getSettlementCount())){
                                // One statement's count is taken back, e.g. 2 becomes 1.
                                infoByContractId.setSettlementCount(infoByContractId.getSettlementCount()-1);
                            }
                            if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementInAmount())){
                                infoByContractId.setReturnSettlementInAmount(infoByContractId.getReturnSettlementInAmount().subtract(record.getReturnSettlementAmount()));
                            }
                            // The contract is loaded only after the amounts are rolled back, and
                            // its statuses return to "notSettled" for each kind of amount the row
                            // holds.
                            RkContractEntity contractEntity = rkContractService.getById(record.getContractId());
                            if(ObjectUtil.isNotEmpty(infoByContractId.getThisBaseAmount())){
                                contractEntity.setSettlementStatus("notSettled");
                            }
                            if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementAmount())){
                                contractEntity.setReturnSettlementStatus("notSettled");
                            }
                            // The contract is updated before its settlement row, and the two
                            // writes are separate calls.
                            rkContractService.updateById(contractEntity);
                            rkContractSettlementService.updateById(infoByContractId);
                        }
                    }
            );
        }else if(enableMark==2){
            // 结算中金额转入已结算金额，更新合同结算状态
            List<OaFeeStatementRecordEntity> recordList = oaFeeStatementRecordService.getInfoByStatementId(id);
            // Branch 2 moves each record's amounts from in settlement to settled; a contract with
            // no settlement row throws NullPointerException at the first setter.
            recordList.stream().forEach(
                    record -> {
                        RkContractEntity contractEntity = rkContractService.getById(record.getContractId());
                        RkContractSettlementEntity infoByContractId = rkContractSettlementService.getInfoByContractId(record.getContractId());

                        // The settled amount grows by the base amount: settled 500 and base 300
                        // give 800, while in-settlement 300 drops to 0 below.
                        infoByContractId.setSettlementAmount(ObjectUtil.isNotEmpty(infoByContractId.getSettlementAmount())?
                                infoByContractId.getSettlementAmount().add(record.getThisBaseAmount()):record.getThisBaseAmount());

                        if(ObjectUtil.isNotEmpty(infoByContractId.getSettlementInAmount())){
                            infoByContractId.setSettlementInAmount(infoByContractId.getSettlementInAmount().subtract(record.getThisBaseAmount()));
                        }

                        // The in-settlement return amount gives back this record's return amount,
                        // which now counts as settled.
                        if(ObjectUtil.isNotEmpty(infoByContractId.getReturnSettlementInAmount())){
                            infoByContractId.setReturnSettlementInAmount(infoByContractId.getReturnSettlementInAmount().subtract(record.getReturnSettlementAmount()));
                        }

                        // The settled return total grows by the record's return settlement amount,
                        // not by its base amount.
                        infoByContractId.setSumSettlementAmount(ObjectUtil.isNotEmpty(infoByContractId.getSumSettlementAmount())?
                                infoByContractId.getSumSettlementAmount().add(record.getReturnSettlementAmount()):record.getReturnSettlementAmount());

                        infoByContractId.setNewSettlementDate(new Date());

                        // Once a settled amount exists, the contract's settlementStatus becomes
                        // "settled".
                        if(ObjectUtil.isNotEmpty(infoByContractId.getSettlementAmount())){
                            contractEntity.setSettlementStatus("settled");
                        }

                        // With a count of 1, the return status is "settled" only at a current rate
                        // of exactly 100, else "partSettled"; a count above 1 is "settled"; 0 or
                        // less leaves it unchanged.
                        if(ObjectUtil.isNotEmpty(infoByContractId.getSettlementCount())){
                            if(infoByContractId.getSettlementCount()==1){
                                if(infoByContractId.getCurrentSettlementRate().compareTo(BigDecimal.valueOf(100))==0){
                                    contractEntity.setReturnSettlementStatus("settled");
                                }else{
                                    contractEntity.setReturnSettlementStatus("partSettled");
                                }
                            }else if(infoByContractId.getSettlementCount()>1){
                                contractEntity.setReturnSettlementStatus("settled");
                            }

                        }

                        // Contract and settlement row are written separately, the contract first.
                        rkContractService.updateById(contractEntity);
                        rkContractSettlementService.updateById(infoByContractId);
                    }
            );
        }
        // The statement's new enableMark is saved only after every record has been processed, and
        // this call's result is returned.
        return this.updateById(entity);
    }

    /**
     * Deletes the statement row by the entity's id; a null entity is ignored, and child records
     * and type rows are not removed here.
     */
    @Override
    public void delete(OaFeeStatementEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
