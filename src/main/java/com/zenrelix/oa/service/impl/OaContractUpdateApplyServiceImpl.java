/*
 * Manages contract change applications: it lists them with filters taken from a pagination object,
 * saves edits together with their payment, product and attachment rows, and applies an approved
 * change to the live contract. List queries go through appendWrapper, which returns null when the
 * filters already prove that no row can match, and getList turns that null into an empty page.
 * update and updateForm replace a change's products and contract-type attachments wholesale and
 * reconcile its payment rows by id. execute copies the application and its child apply rows into a
 * contract update form and passes it to the contract service. updateEnableMarkById records the
 * approval state on both the application and the live contract, and files a record subitem when
 * the state is 2.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.extra.pinyin.PinyinUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.OaContractCustomerEntity;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractPaymentEntity;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyPagination;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyUpForm;
import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.model.rkcontract.RkContractPaymentVO;
import com.zenrelix.contract.model.rkcontract.RkContractUpForm;
import com.zenrelix.contract.model.rkcontractcollectionrecord.RkContractCollectionRecordPagination;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductUpForm;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxUpForm;
import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.contract.service.OaFileCrmServic;
import com.zenrelix.contract.service.OaFileService;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractChangeService;
import com.zenrelix.contract.service.RkContractCollectionRecordService;
import com.zenrelix.contract.service.RkContractDelService;
import com.zenrelix.contract.service.RkContractInvoiceDetailService;
import com.zenrelix.contract.service.RkContractInvoiceService;
import com.zenrelix.contract.service.RkContractPaymentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.contract.service.RkContractSendRecordService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractTaxService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.MathUtils;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.oa.entity.OaContractTaxApplyEntity;
import com.zenrelix.oa.entity.OaContractUpdateApplyEntity;
import com.zenrelix.oa.mapper.OaContractUpdateApplyMapper;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaContractPaymentApplyService;
import com.zenrelix.oa.service.OaContractProductApplyService;
import com.zenrelix.oa.service.OaContractTaxApplyService;
import com.zenrelix.oa.service.OaContractUpdateAppyService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.base.service.ProvinceService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同变更申请
 *
 */
@Service
public class OaContractUpdateApplyServiceImpl extends ServiceImpl<OaContractUpdateApplyMapper, OaContractUpdateApplyEntity> implements OaContractUpdateAppyService {

    /**
     * Supplies the current user's session info; updateEnableMarkById reads the user's organization
     * id from it.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private RkContractProductService contractProductService;
    @Autowired
    private RkAttachmentService attachmentService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private RkContractChangeService contractChangeService;
    @Autowired
    private RkAgentService agentService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private RkContractPaymentService contractPaymentService;
    @Autowired
    private RkContractReturnPlanService contractReturnPlanService;
    @Autowired
    private RkContractDelService contractDelService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    @Autowired
    private UserService userService;
    @Autowired
    private UserRelationService userRelationService;
    @Autowired
    private ProvinceService provinceService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private RkContractTaxService contractTaxService;
    /**
     * Live contract service: execute and updateEnableMarkById read the contract an application
     * targets through it, and execute hands the rebuilt form to its updateContract.
     */
    @Autowired
    private RkContractService contractService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    @Autowired
    private RkContractVerifyService rkContractVerifyService;

    @Autowired
    private OaFileCrmServic oaFileCrmServic;
    @Autowired
    private OaFileService oaFileService;

    @Autowired
    private RkContractCollectionRecordService contractCollectionRecordService;
    @Autowired
    private RkContractSendRecordService contractSendRecordService;
    @Autowired
    private RkContractInvoiceService contractInvoiceService;
    @Autowired
    private RkContractInvoiceDetailService contractInvoiceDetailService;
    /**
     * The apply services below hold the proposed payment, product, tax, attachment and customer
     * rows of a change application; execute reads all of them by the application id.
     */
    @Autowired
    private OaContractPaymentApplyService oaContractPaymentApplyService;
    @Autowired
    private OaContractProductApplyService oaContractProductApplyService;
    @Autowired
    private OaContractTaxApplyService oaContractTaxApplyService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private OaContractCustomerService oaContractCustomerService;

    /**
     * Pages change applications that match the pagination filters. The base conditions come from
     * appendWrapper, then name, type, special type and creator are added, then the sort; the
     * page's records and total go back through the pagination's setData, and the list it returns
     * is the result.
     */
    @Override
    public List<OaContractUpdateApplyEntity> getList(RkContractVerifyPagination rkContractVerifyPagination) {
        QueryWrapper<OaContractUpdateApplyEntity> rkContractVerifyQueryWrapper = appendWrapper(rkContractVerifyPagination);
        // A null wrapper from appendWrapper means the filters cannot match any row, so an empty
        // list with total 0 is returned without querying.
        if (ObjectUtil.isEmpty(rkContractVerifyQueryWrapper)) {
            List<OaContractUpdateApplyEntity> list = new ArrayList<>();
            return rkContractVerifyPagination.setData(list, list.size());
        }
        userProvider.get().getUserId();
        //审批流程相关
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        //我的
        int rkContractVerifyNum = 0;
        //待审批 转审核
        int wformContractapprovalVerifyNum = 0;
        QueryWrapper<OaContractUpdateApplyEntity> wformContractapprovalVerifyQueryWrapper = new QueryWrapper<>();
        //待办已办
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                //数据权限
                Object rkContractVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "rkContractVerify"));
                if (ObjectUtil.isEmpty(rkContractVerifyObj)) {
                    return new ArrayList<>();
                }
                rkContractVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) rkContractVerifyObj;
                ++rkContractVerifyNum;
                Object wformContractapprovalVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(wformContractapprovalVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "wformContractapprovalVerify"));
                if (ObjectUtil.isEmpty(wformContractapprovalVerifyObj)) {
                    return new ArrayList<>();
                }
                wformContractapprovalVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) wformContractapprovalVerifyObj;
                ++wformContractapprovalVerifyNum;
            }
        }
        if (!isPc && appPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                //数据权限
                Object rkContractVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "rkContractVerify"));
                if (ObjectUtil.isEmpty(rkContractVerifyObj)) {
                    return new ArrayList<>();
                }
                rkContractVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) rkContractVerifyObj;
                ++rkContractVerifyNum;
                Object wformContractapprovalVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(wformContractapprovalVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "wformContractapprovalVerify"));
                if (ObjectUtil.isEmpty(wformContractapprovalVerifyObj)) {
                    return new ArrayList<>();
                }
                wformContractapprovalVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) wformContractapprovalVerifyObj;
                ++wformContractapprovalVerifyNum;
            }
        }
        
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractName())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().like(OaContractUpdateApplyEntity::getContractName, rkContractVerifyPagination.getContractName());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractType())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractType, rkContractVerifyPagination.getContractType());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSpecialType())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getSpecialType, rkContractVerifyPagination.getSpecialType());
        }
        // The creator filter exists only in this method and not in appendWrapper; it limits
        // results to applications created by the given user id.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getUserId())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getCreatorUserId, rkContractVerifyPagination.getUserId());
        }
        //审批流程
        if (AllIdList.size() > 0) {
            rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getId, AllIdList);
        }
        //排序
        if (ObjectUtil.isEmpty(rkContractVerifyPagination.getSidx())) {
            rkContractVerifyQueryWrapper.lambda().orderByDesc(OaContractUpdateApplyEntity::getId);
        } else {
            // A custom sort column is resolved by reflection: sidx must be the Java field name on
            // the entity, and the column comes from that field's TableField value, so a field
            // annotated TableField("x") sorts by column x.
            try {
                String sidx = rkContractVerifyPagination.getSidx();
                OaContractUpdateApplyEntity OaContractUpdateApplyEntity = new OaContractUpdateApplyEntity();
                Field declaredField = OaContractUpdateApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort is ascending only when sort equals asc in any letter case; any other
                // value sorts descending, and a null sort throws here and lands in the fallback
                // below.
                rkContractVerifyQueryWrapper = "asc".equals(rkContractVerifyPagination.getSort().toLowerCase()) ? rkContractVerifyQueryWrapper.orderByAsc(value) : rkContractVerifyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Unknown field names, fields without a TableField annotation and a null sort all
                // end here; every one of them throws before the ordering assignment, so no partial
                // ordering was added and the list falls back to newest id first.
                e.printStackTrace();
                rkContractVerifyQueryWrapper.lambda().orderByDesc(OaContractUpdateApplyEntity::getId);
            }
        }
        
        //条件通过 查询结果为空
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Page number and size come straight from the pagination; this.page fills both the
            // page's records and the total passed to setData.
            Page<OaContractUpdateApplyEntity> page = new Page<>(rkContractVerifyPagination.getCurrentPage(), rkContractVerifyPagination.getPageSize());
            IPage<OaContractUpdateApplyEntity> userIPage = this.page(page, rkContractVerifyQueryWrapper);
            return rkContractVerifyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaContractUpdateApplyEntity> list = new ArrayList<>();
            return rkContractVerifyPagination.setData(list, list.size());
        }
    }


    /**
     * Builds the base filter for application lists, or returns null when the filters already prove
     * that no row can match, which callers must treat as an empty result. Plain fields become eq,
     * like or between conditions; salesperson, product, customer, agent and overdue filters are
     * first narrowed through other services into id lists.
     */
    private QueryWrapper<OaContractUpdateApplyEntity> appendWrapper(RkContractVerifyPagination rkContractVerifyPagination) {
        // Each plain filter below is applied only when its value is non-empty per
        // ObjectUtil.isEmpty, so blank strings and empty lists add no condition.
        QueryWrapper<OaContractUpdateApplyEntity> rkContractVerifyQueryWrapper = new QueryWrapper<>();
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractType())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractType, rkContractVerifyPagination.getContractType());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getEnableMark())) {
            rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getEnableMark, rkContractVerifyPagination.getEnableMark());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractName())) {
            rkContractVerifyQueryWrapper.lambda().like(OaContractUpdateApplyEntity::getContractName, rkContractVerifyPagination.getContractName());
        }
        // Contract code, like contract name, uses a substring match, while archive, stamp, advance
        // payment and attachment flags require exact equality.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractCode())) {
            rkContractVerifyQueryWrapper.lambda().like(OaContractUpdateApplyEntity::getContractCode, rkContractVerifyPagination.getContractCode());
        }
        // signDate holds a range: its first two elements are the inclusive lower and upper bounds
        // of the between condition, so the list needs at least two entries.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSignDate())) {
            rkContractVerifyQueryWrapper.lambda().between(OaContractUpdateApplyEntity::getSignDate, rkContractVerifyPagination.getSignDate().get(0), rkContractVerifyPagination.getSignDate().get(1));
        }
        // signMonth is compared with sign_date formatted as year-month by a MySQL DATE_FORMAT
        // expression; the value is bound as a parameter through {0}, not spliced into the SQL.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSignMonth())) {
            rkContractVerifyQueryWrapper.lambda().apply("DATE_FORMAT(sign_date,'%Y-%m') = {0}", rkContractVerifyPagination.getSignMonth());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsArchived())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsArchived, rkContractVerifyPagination.getIsArchived());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSpecialType())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getSpecialType, rkContractVerifyPagination.getSpecialType());
        }

        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIndustryType())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIndustryType, rkContractVerifyPagination.getIndustryType());
        }

        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsNeedPayAdvance())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsNeedPayAdvance, rkContractVerifyPagination.getIsNeedPayAdvance());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsStamp())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsStamp, rkContractVerifyPagination.getIsStamp());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsStampType())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsStampType, rkContractVerifyPagination.getIsStampType());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsHaveAttachment())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsHaveAttachment, rkContractVerifyPagination.getIsHaveAttachment());
        }
        //业务员
        HashMap roleSearchMap = rkContractVerifyPagination.getRoleSearchMap();
        // roleSearchMap describes which salespeople the caller may see: isAll true means no
        // restriction, otherwise idList lists the allowed salesperson ids.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSalerId())) {
            String searchUserId = rkContractVerifyPagination.getSalerId();
            if (!ObjectUtil.isEmpty(roleSearchMap) && roleSearchMap.size() > 0) {
                Boolean isAll = (Boolean) roleSearchMap.get("isAll");
                if (!isAll) {
                    List<String> salerIdList = (List<String>) roleSearchMap.get("idList");
                    // A requested salesperson outside the allowed ids is blanked, which makes the
                    // method return null below and the list come back empty.
                    if (!salerIdList.contains(searchUserId)) {
                        searchUserId = "";
                    }
                }
            }
            if (!ObjectUtil.isEmpty(searchUserId)) {
                rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getSalerId, rkContractVerifyPagination.getSalerId());
            } else {
                return null;
            }
        } else {
            // With no explicit salesperson, a restricted caller is limited by an IN condition to
            // the allowed salesperson ids when that list has entries.
            if (!ObjectUtil.isEmpty(roleSearchMap) && roleSearchMap.size() > 0) {
                Boolean isAll = (Boolean) roleSearchMap.get("isAll");
                if (!isAll) {
                    List<String> salerIdList = (List<String>) roleSearchMap.get("idList");
                    if (!ObjectUtil.isEmpty(salerIdList)) {
                        rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getSalerId, salerIdList);
                    }
                }
            }
        }

        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsSupplement())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsSupplement, rkContractVerifyPagination.getIsSupplement());
        }

        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsNeedPayAdvance())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsNeedPayAdvance, rkContractVerifyPagination.getIsNeedPayAdvance());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsStamp())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getIsStamp, rkContractVerifyPagination.getIsStamp());
        }

        //关联公司
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getCompanyId())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getCompanyId, rkContractVerifyPagination.getCompanyId());
        }
        //客户区间
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSearchCustomerRegion())) {
            rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getCustomerRegion, rkContractVerifyPagination.getSearchCustomerRegion());
        }

        // flag collects the cases where a lookup filter matched nothing; it is checked once, after
        // the product, customer and agent lookups have all run, and then the method returns null.
        boolean flag = false;
        // contractIdList stays empty when no product filter is given; the overdue filter may
        // narrow it, and at the end it becomes an IN condition on contractId.
        List<String> contractIdList = CollectionUtil.list(false);
        //合同产品
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getProductId())) {
            // Product filter: collects the contract id of every product line with the given
            // product id; if there are none, no application can match.
            List<RkContractProductEntity> listByProductId = contractProductService.getListByProductId(rkContractVerifyPagination.getProductId());
            contractIdList = listByProductId.stream().map(RkContractProductEntity::getContractId).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(contractIdList)) {
                flag = true;
            }
        }

        //客户相关
        List<String> customerIdList = CollectionUtil.list(false);
        // Customer grade and customer creation date are resolved together into customer ids, and a
        // specific customerId must also be among them or nothing can match; for example, a lookup
        // that returns [c1, c2] with customerId c3 sets flag.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getGrade()) || !ObjectUtil.isEmpty(rkContractVerifyPagination.getCustomerCreateDate())) {
            List<CrmCustomerEntity> listByGrade = crmCustomerService.getListByGradeAndCreateDate(rkContractVerifyPagination.getGrade(),rkContractVerifyPagination.getCustomerCreateDate());
            customerIdList = listByGrade.stream().map(CrmCustomerEntity::getId).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(customerIdList)) {
                flag = true;
            }
            if(!ObjectUtil.isEmpty(rkContractVerifyPagination.getCustomerId())){
                if(!customerIdList.contains(rkContractVerifyPagination.getCustomerId())){
                    flag = true;
                }
            }
        }
        List<String> agentIdList = CollectionUtil.list(false);
        // Agent creation date works the same way as the customer lookup: it yields agent ids and
        // checks a specific agentId against them.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getAgentCreateDate())) {
            List<RkAgentEntity> listByCreateDate = agentService.getListByCreateDate(rkContractVerifyPagination.getAgentCreateDate());
            agentIdList = listByCreateDate.stream().map(RkAgentEntity::getId).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(agentIdList)) {
                flag = true;
            }
            if(!ObjectUtil.isEmpty(rkContractVerifyPagination.getAgentId())){
                if(!agentIdList.contains(rkContractVerifyPagination.getAgentId())){
                    flag = true;
                }
            }
        }

        if(flag){
            return null;
        }

        // An explicit agentId takes precedence over the id list, having already been checked to
        // lie inside it; the list is used only when no single agent was requested.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getAgentId())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getAgentId, rkContractVerifyPagination.getAgentId());
        } else {
            if(!ObjectUtil.isEmpty(agentIdList)){
                rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getAgentId, agentIdList);
            }
        }

        // Same precedence for customers: the single id if one is given, otherwise the ids from the
        // grade and creation-date lookup.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getCustomerId())) {
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getCustomerId, rkContractVerifyPagination.getCustomerId());
        }else{
            if(!ObjectUtil.isEmpty(customerIdList)){
                rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getCustomerId, customerIdList);
            }
        }

        // isOverdue 1 keeps only contracts that have an overdue return plan, and any other value
        // excludes them; with no overdue plans at all, keep mode returns null and exclude mode
        // adds nothing.
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getIsOverdue())) {
            List<RkContractReturnPlanEntity> listOverdueType = contractReturnPlanService.getListOverdueType();
            if(rkContractVerifyPagination.getIsOverdue() == 1){
                if(CollectionUtil.isEmpty(listOverdueType)){
                    return null;
                }
                // Keep mode intersects with the product-derived ids when there are any. For
                // example, products give [A, B] and overdue plans give [B, C], so contractIdList
                // becomes [B]; with no product filter it becomes [B, C].
                List<String> collect = listOverdueType.stream().map(RkContractReturnPlanEntity::getContractId).collect(Collectors.toList());
                if(!ObjectUtil.isEmpty(contractIdList)){
                    List<String> intersection = contractIdList.stream().filter(item -> collect.contains(item)).collect(Collectors.toList());
                    if(CollectionUtil.isEmpty(intersection)){
                        return null;
                    }
                    contractIdList = intersection;
                }else{
                    contractIdList = collect;
                }
            }else{
                // Exclude mode removes overdue contracts from the product-derived ids, so [A, B]
                // minus [B, C] leaves [A], and an empty remainder returns null; without product
                // ids, a NOT IN over the overdue contract ids is added instead.
                if(!ObjectUtil.isEmpty(listOverdueType)){
                    List<String> collect = listOverdueType.stream().map(RkContractReturnPlanEntity::getContractId).collect(Collectors.toList());
                    if(!ObjectUtil.isEmpty(contractIdList)){
                        contractIdList = contractIdList.stream().filter(x -> !collect.contains(x)).collect(Collectors.toList());
                        if(CollectionUtil.isEmpty(contractIdList)){
                            return null;
                        }
                    }else{
                        rkContractVerifyQueryWrapper.lambda().notIn(OaContractUpdateApplyEntity::getContractId, collect);
                    }
                }
            }
        }
        
        // An empty contractIdList adds no condition here, meaning no contract restriction rather
        // than an empty match; every empty-match case has already returned null above.
        if(!ObjectUtil.isEmpty(contractIdList)){
            rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getContractId, contractIdList);
        }
        
        // The returned wrapper carries no ordering; getList adds more conditions and its own sort
        // after this.
        return rkContractVerifyQueryWrapper;
    }

    /**
     * 查询合同
     */
    @Override
    public List<OaContractUpdateApplyEntity> getListBy(RkContractCollectionRecordPagination rkContractCollectionRecordPagination) {
        // Unpaged lookup by company, customer, income type, contract type, agent and a partial
        // contract code; each condition is added only when its value is non-empty, so an all-empty
        // pagination returns every application.
        LambdaQueryWrapper<OaContractUpdateApplyEntity> queryWrapper = new LambdaQueryWrapper<>();
        if (!ObjectUtil.isEmpty(rkContractCollectionRecordPagination.getCompanyId())) {
            queryWrapper.eq(OaContractUpdateApplyEntity::getCompanyId, rkContractCollectionRecordPagination.getCompanyId());
        }
        if (!ObjectUtil.isEmpty(rkContractCollectionRecordPagination.getCustomerId())) {
            queryWrapper.eq(OaContractUpdateApplyEntity::getCustomerId, rkContractCollectionRecordPagination.getCustomerId());
        }
        if (!ObjectUtil.isEmpty(rkContractCollectionRecordPagination.getIncomeType())) {
            queryWrapper.eq(OaContractUpdateApplyEntity::getIncomeType, rkContractCollectionRecordPagination.getIncomeType());
        }
        if (!ObjectUtil.isEmpty(rkContractCollectionRecordPagination.getContractType())) {
            queryWrapper.eq(OaContractUpdateApplyEntity::getContractType, rkContractCollectionRecordPagination.getContractType());
        }
        // An agent filter also requires isAgent to be 1, so applications that name the agent but
        // are not flagged as agent deals are left out.
        if (!ObjectUtil.isEmpty(rkContractCollectionRecordPagination.getAgentId())) {
            queryWrapper.eq(OaContractUpdateApplyEntity::getIsAgent, 1);
            queryWrapper.eq(OaContractUpdateApplyEntity::getAgentId, rkContractCollectionRecordPagination.getAgentId());
        }
        if (!ObjectUtil.isEmpty(rkContractCollectionRecordPagination.getContractCode())) {
            queryWrapper.like(OaContractUpdateApplyEntity::getContractCode, rkContractCollectionRecordPagination.getContractCode());
        }
        // Returns all matches, unsorted and unpaged.
        return this.list(queryWrapper);
    }

    /**
     * Uses the same ordering as getList but none of appendWrapper's conditions: only name,
     * contract type and special type narrow the rows. dataType "0" returns one page through the
     * pagination, and any other value returns every matching row.
     */
    @Override
    public List<OaContractUpdateApplyEntity> getTypeList(RkContractVerifyPagination rkContractVerifyPagination, String dataType) {
        userProvider.get().getUserId();
        //审批流程相关
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        //我的
        int rkContractVerifyNum = 0;
        QueryWrapper<OaContractUpdateApplyEntity> rkContractVerifyQueryWrapper = new QueryWrapper<>();
        //待审批 转审核
        int wformContractapprovalVerifyNum = 0;
        QueryWrapper<OaContractUpdateApplyEntity> wformContractapprovalVerifyQueryWrapper = new QueryWrapper<>();

        //待办已办
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                //数据权限
                Object rkContractVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "rkContractVerify"));
                if (ObjectUtil.isEmpty(rkContractVerifyObj)) {
                    return new ArrayList<>();
                }
                rkContractVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) rkContractVerifyObj;
                ++rkContractVerifyNum;
                Object wformContractapprovalVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(wformContractapprovalVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "wformContractapprovalVerify"));
                if (ObjectUtil.isEmpty(wformContractapprovalVerifyObj)) {
                    return new ArrayList<>();
                }
                wformContractapprovalVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) wformContractapprovalVerifyObj;
                ++wformContractapprovalVerifyNum;
            }
        }
        if (!isPc && appPermission) {
            if (!userProvider.get().getIsAdministrator()) {
                //数据权限
                Object rkContractVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "rkContractVerify"));
                if (ObjectUtil.isEmpty(rkContractVerifyObj)) {
                    return new ArrayList<>();
                }
                rkContractVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) rkContractVerifyObj;
                ++rkContractVerifyNum;
                Object wformContractapprovalVerifyObj = authorizeService.getCondition(new AuthorizeConditionModel(wformContractapprovalVerifyQueryWrapper, rkContractVerifyPagination.getMenuId(), "wformContractapprovalVerify"));
                if (ObjectUtil.isEmpty(wformContractapprovalVerifyObj)) {
                    return new ArrayList<>();
                }
                wformContractapprovalVerifyQueryWrapper = (QueryWrapper<OaContractUpdateApplyEntity>) wformContractapprovalVerifyObj;
                ++wformContractapprovalVerifyNum;
            }
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractName())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().like(OaContractUpdateApplyEntity::getContractName, rkContractVerifyPagination.getContractName());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getContractType())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractType, rkContractVerifyPagination.getContractType());
        }
        if (!ObjectUtil.isEmpty(rkContractVerifyPagination.getSpecialType())) {
            ++rkContractVerifyNum;
            rkContractVerifyQueryWrapper.lambda().eq(OaContractUpdateApplyEntity::getSpecialType, rkContractVerifyPagination.getSpecialType());
        }

        //审批流程
        if (AllIdList.size() > 0) {
            rkContractVerifyQueryWrapper.lambda().in(OaContractUpdateApplyEntity::getId, AllIdList);
        }
        //排序
        if (ObjectUtil.isEmpty(rkContractVerifyPagination.getSidx())) {
            rkContractVerifyQueryWrapper.lambda().orderByDesc(OaContractUpdateApplyEntity::getId);
        } else {
            try {
                String sidx = rkContractVerifyPagination.getSidx();
                OaContractUpdateApplyEntity OaContractUpdateApplyEntity = new OaContractUpdateApplyEntity();
                Field declaredField = OaContractUpdateApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                rkContractVerifyQueryWrapper = "asc".equals(rkContractVerifyPagination.getSort().toLowerCase()) ? rkContractVerifyQueryWrapper.orderByAsc(value) : rkContractVerifyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkContractVerifyQueryWrapper.lambda().orderByDesc(OaContractUpdateApplyEntity::getId);
            }
        }
        // Only the string "0" selects paging; null or any other value takes the full-list branch.
        if ("0".equals(dataType)) {
            //条件通过 查询结果为空
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OaContractUpdateApplyEntity> page = new Page<>(rkContractVerifyPagination.getCurrentPage(), rkContractVerifyPagination.getPageSize());
                IPage<OaContractUpdateApplyEntity> userIPage = this.page(page, rkContractVerifyQueryWrapper);
                return rkContractVerifyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaContractUpdateApplyEntity> list = new ArrayList<>();
                return rkContractVerifyPagination.setData(list, list.size());
            }
        } else {
            // Unpaged path: the pagination's page data and total are not set.
            return this.list(rkContractVerifyQueryWrapper);
        }
    }

    /**
     * Fetches one application by id through getOne; it returns null when no row has that id.
     */
    @Override
    public OaContractUpdateApplyEntity getInfo(String id) {
        QueryWrapper<OaContractUpdateApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractUpdateApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts only the application row; no payment, product or attachment rows are written here.
     */
    @Override
    public void create(OaContractUpdateApplyEntity entity) {
        this.save(entity);
    }

    /**
     * Saves an edited application together with its child rows, all keyed by the given id.
     * Payments are reconciled by id, products and contract-type attachments are replaced
     * wholesale, and customer, salesperson, region and department display names are filled in
     * before the row itself is updated.
     */
    @Override
    public boolean update(String id, OaContractUpdateApplyEntity entity) {
        // The path id replaces any id on the entity, and it also keys the payment, product and
        // attachment rows written below.
        entity.setId(id);
        // The entity is converted to the update form through JSON so that its payment, product and
        // attachment lists can be read.
        RkContractVerifyUpForm rkContractVerifyUpForm = JsonUtil.getJsonToBean(entity, RkContractVerifyUpForm.class);
        // Payment rows are reconciled only when a payment list is sent; an empty or missing list
        // leaves the stored payment rows as they are.
        if (!ObjectUtil.isEmpty(rkContractVerifyUpForm.getPaymentList())) {
            List<RkContractPaymentVO> paymentList = rkContractVerifyUpForm.getPaymentList();
            paymentList.stream().forEach(payment -> {
                // A named payment without a type gets the upper-case first letters of its name's
                // pinyin as its type, so a name read as shou fu kuan yields SFK; a type that is
                // already set is kept.
                if (!ObjectUtil.isEmpty(payment.getPaymentName())) {
                    if (ObjectUtil.isEmpty(payment.getPaymentType())) {
                        payment.setPaymentType(PinyinUtil.getFirstLetter(payment.getPaymentName(), "").toUpperCase());
                    }
                }
            });
            // The completed list is also stored on the entity as JSON, so the row holds the same
            // payments as the child table.
            String objectToString = JsonUtil.getObjectToString(paymentList);
            entity.setPaymentJson(objectToString);
            // 收款计划
            // 从数据库拿出收款计划  获取收款计划id
            List<RkContractPaymentEntity> listByContractId = contractPaymentService.getListByContractId(id);
            // Reconciliation: stored ids missing from the incoming list are deleted, incoming rows
            // with an id are updated, and rows without one are inserted under a new UUID. For
            // example, stored [p1, p2, p3] with incoming [p1, new] removes p2 and p3, updates p1
            // and inserts the new row.
            List<String> oldIdList = listByContractId.stream().map(RkContractPaymentEntity::getId).collect(Collectors.toList());
            // 获取新来的收款计划id
            List<String> newIdList = paymentList.stream().filter(x -> !ObjectUtil.isEmpty(x.getId())).map(RkContractPaymentVO::getId).collect(Collectors.toList());
            // 拿到需要删除的
            List<String> needRemoveIdList = oldIdList.stream().filter(x -> !newIdList.contains(x)).collect(Collectors.toList());
            contractPaymentService.removeBatchByIds(needRemoveIdList);

            // 重复新增
            List<RkContractPaymentEntity> jsonToList = JsonUtil.getJsonToList(paymentList, RkContractPaymentEntity.class);
            // Each incoming row is bound to this id and given an id before saving, so each has a
            // key when saveOrUpdateBatch runs.
            jsonToList.stream().forEach(x -> {
                x.setContractId(id);
                if (ObjectUtil.isEmpty(x.getId())) {
                    x.setId(RandomUtil.uuId());
                }
            });
            // saveOrUpdateBatch updates each row whose id already exists and inserts the others.
            contractPaymentService.saveOrUpdateBatch(jsonToList);
        }

        // 合同产品
        contractProductService.deleteByContractId(id);
        // Products are replaced wholesale: all rows for this id were deleted just above and the
        // incoming list is inserted, so the product list must not be null.
        List<RkContractProductUpForm> productList = rkContractVerifyUpForm.getProductList();
        productList.stream().forEach(product -> product.setContractId(id));
        List<RkContractProductEntity> productEntityList = JsonUtil.getJsonToList(productList, RkContractProductEntity.class);
        contractProductService.saveBatch(productEntityList);

        // 附件
        attachmentService.deleteByContractId(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
        // Only contract-type attachments are deleted and rewritten, and attachments of other types
        // under the same id stay; each incoming attachment is stamped with this id and the
        // contract type before insert. The attachment list must not be null.
        List<RkAttachmentUpForm> attachmentList = rkContractVerifyUpForm.getAttachmentList();
        attachmentList.stream().forEach(attach -> {
            attach.setContractId(id);
            attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
        });
        List<RkAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        attachmentService.saveBatch(attachmentEntityList);

        // Customer address fields are copied from the CRM customer. The address is an array-like
        // string: quotes and brackets are stripped, the rest is split on commas, and the first
        // three parts become region, province and city, each with a display name from
        // provinceData. For example, ["r","p","c"] gives region r, province p and city c.
        if (!ObjectUtil.isEmpty(entity.getCustomerId())) {
            CrmCustomerEntity byId = crmCustomerService.getById(entity.getCustomerId());
            entity.setCustomerAddress(byId.getAddress());
            entity.setCustomerAddressName(baseDataUtil.provinceData(entity.getCustomerAddress()));
            // An empty address yields no parts, so region, province and city keep their incoming
            // values; a two-part address likewise leaves the city fields untouched.
            String[] split = ObjectUtil.isEmpty(byId.getAddress()) ? new String[0] : byId.getAddress().replace("\"", "").replace("[", "").replace("]", "").split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    entity.setCustomerRegion(split[0]);
                    entity.setCustomerRegionName(baseDataUtil.provinceData(entity.getCustomerRegion()));
                }
                if (i == 1) {
                    entity.setCustomerProv(split[1]);
                    entity.setCustomerProvName(baseDataUtil.provinceData(entity.getCustomerProv()));
                }
                if (i == 2) {
                    entity.setCustomerCity(split[2]);
                    entity.setCustomerCityName(baseDataUtil.provinceData(entity.getCustomerCity()));
                }
            }
        }
        // Salesperson and region display names are looked up from their ids; an empty id leaves
        // the name as it was sent.
        if (!ObjectUtil.isEmpty(entity.getSalerId())) {
            entity.setSalerName(baseDataUtil.userSelectValueNoAccount(entity.getSalerId()));
        }
        if (!ObjectUtil.isEmpty(entity.getRegion())) {
            entity.setRegionName(baseDataUtil.provinceData(entity.getRegion()));
        }
        // The department tree is an array-like string of department ids from top to bottom. The
        // first id becomes departmentOne and the last becomes department, so ["d1","d2","d3"]
        // gives d1 and d3, and a single id fills both.
        if (!ObjectUtil.isEmpty(entity.getDepartmentTree())) {
            String[] split = entity.getDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
            if (split.length > 0) {
                // comSelectValues is given the whole tree string to build the tree name, and
                // single ids for the first and last levels.
                entity.setDepartmentTreeName(baseDataUtil.comSelectValues(entity.getDepartmentTree()));

                entity.setDepartmentOne(split[0]);
                entity.setDepartmentOneName(baseDataUtil.comSelectValues(entity.getDepartmentOne()));
                entity.setDepartment(split[split.length - 1]);
                entity.setDepartmentName(baseDataUtil.comSelectValues(entity.getDepartment()));
            }
        }
        return this.updateById(entity);
    }

    /**
     * Form-based variant of update: payments, products and attachments are handled the same way,
     * but the row written is converted from the form. Presence checks on payment fields use
     * isNull, so an empty-string name, type or id counts as present, and an empty id is kept
     * rather than replaced by a UUID. No customer, salesperson, region or department names are
     * filled in here.
     */
    @Override
    public boolean updateForm(String id, RkContractVerifyUpForm rkContractVerifyUpForm) {
        // As in update, stored payments are left untouched when the form sends no payment list.
        if (CollectionUtil.isNotEmpty(rkContractVerifyUpForm.getPaymentList())) {
            List<RkContractPaymentVO> paymentList = rkContractVerifyUpForm.getPaymentList();
            paymentList.stream().forEach(payment -> {
                if (!ObjectUtil.isNull(payment.getPaymentName())) {
                    if (ObjectUtil.isNull(payment.getPaymentType())) {
                        payment.setPaymentType(PinyinUtil.getFirstLetter(payment.getPaymentName(), "").toUpperCase());
                    }
                }
            });
            String objectToString = JsonUtil.getObjectToString(paymentList);
            rkContractVerifyUpForm.setPaymentJson(objectToString);
            // 收款计划
            // 从数据库拿出收款计划  获取收款计划id
            List<RkContractPaymentEntity> listByContractId = contractPaymentService.getListByContractId(id);
            List<String> oldIdList = listByContractId.stream().map(RkContractPaymentEntity::getId).collect(Collectors.toList());
            // 获取新来的收款计划id
            List<String> newIdList = paymentList.stream().filter(x -> !ObjectUtil.isNull(x.getId())).map(RkContractPaymentVO::getId).collect(Collectors.toList());
            // 拿到需要删除的
            List<String> needRemoveIdList = oldIdList.stream().filter(x -> !newIdList.contains(x)).collect(Collectors.toList());
            contractPaymentService.removeBatchByIds(needRemoveIdList);

            // 重复新增
            List<RkContractPaymentEntity> jsonToList = JsonUtil.getJsonToList(paymentList, RkContractPaymentEntity.class);
            jsonToList.stream().forEach(x -> {
                x.setContractId(id);
                if (ObjectUtil.isNull(x.getId())) {
                    x.setId(RandomUtil.uuId());
                }
            });
            contractPaymentService.saveOrUpdateBatch(jsonToList);
        }

        // 合同产品
        contractProductService.deleteByContractId(id);
        // Products and contract-type attachments are replaced wholesale under the id parameter,
        // exactly as in update; both lists must be non-null.
        List<RkContractProductUpForm> productList = rkContractVerifyUpForm.getProductList();
        productList.stream().forEach(product -> product.setContractId(id));
        List<RkContractProductEntity> productEntityList = JsonUtil.getJsonToList(productList, RkContractProductEntity.class);
        contractProductService.saveBatch(productEntityList);

        // 附件
        attachmentService.deleteByContractId(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
        List<RkAttachmentUpForm> attachmentList = rkContractVerifyUpForm.getAttachmentList();
        attachmentList.stream().forEach(attach -> {
            attach.setContractId(id);
            attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
        });
        List<RkAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        attachmentService.saveBatch(attachmentEntityList);

        // The application row is built from the form, so the row updated is the one whose id the
        // form carries; the id parameter keys only the child rows written above.
        OaContractUpdateApplyEntity OaContractUpdateApplyEntity = JsonUtil.getJsonToBean(rkContractVerifyUpForm, OaContractUpdateApplyEntity.class);
        if (ObjectUtil.isNotNull(OaContractUpdateApplyEntity.getDepartmentTree())) {
            // Undoes double encoding of the department tree by removing backslashes and unwrapping
            // a quoted inner array, e.g. ["[\"d1\",\"d2\"]"] becomes ["d1","d2"].
            String replace = OaContractUpdateApplyEntity.getDepartmentTree().replace("\\", "").replace("[\"[", "[").replace("]\"]", "]");
            OaContractUpdateApplyEntity.setDepartmentTree(replace);
        }
        // The stamp type list is flattened to a comma-separated string by stripping brackets and
        // quotes, e.g. ["a","b"] becomes a,b.
        if (ObjectUtil.isNotNull(OaContractUpdateApplyEntity.getIsStampType())) {
            String replace = OaContractUpdateApplyEntity.getIsStampType().replace("[", "").replace("]", "").replace("\"", "");
            OaContractUpdateApplyEntity.setIsStampType(replace);
        }

        return this.updateById(OaContractUpdateApplyEntity);
    }

    private BigDecimal countContractTaxAmount(OaContractUpdateApplyEntity entity) {
        String dicName = baseDataUtil.getDictName(entity.getContractTaxRate(), "");
        dicName = dicName.replace("%","");
        return entity.getContractAmount().multiply(new BigDecimal(dicName)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    /**
     * Every application with exactly this contract code, across all companies.
     */
    @Override
    public List<OaContractUpdateApplyEntity> getListByCode(String code) {
        QueryWrapper<OaContractUpdateApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractCode, code);
        return this.list(queryWrapper);
    }

    /**
     * The same lookup limited to one company; both conditions must match.
     */
    @Override
    public List<OaContractUpdateApplyEntity> getListByCode(String code, String companyId) {
        QueryWrapper<OaContractUpdateApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractCode, code).eq(OaContractUpdateApplyEntity::getCompanyId, companyId);
        return this.list(queryWrapper);
    }

    /**
     * Every change application that targets the given live contract id.
     */
    @Override
    public List<OaContractUpdateApplyEntity> getByContractId(String contractId) {
        QueryWrapper<OaContractUpdateApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    /**
     * Counts the applications that target a contract without loading them.
     */
    @Override
    public long countByContractId(String contractId) {
        QueryWrapper<OaContractUpdateApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractUpdateApplyEntity::getContractId, contractId);
        return this.count(queryWrapper);
    }

    private void countContractTaxAmountNew(OaContractUpdateApplyEntity entity) {
        // 计算合同税额、计算不含税金额
        String dicName = baseDataUtil.getDictName(entity.getContractTaxRate(), "");
        dicName = dicName.replace("%", "");
        String add = MathUtils.add("1", MathUtils.divide(dicName, "100", 2));
        String amountExcludingTax = MathUtils.divide(entity.getContractAmount().toString(), add, 2);
        String contractTaxAmount = MathUtils.substract(entity.getContractAmount().toString(), amountExcludingTax);
        entity.setAmountExcludingTax(MathUtils.toBigDecimal(amountExcludingTax));
        entity.setContractTaxAmount(MathUtils.toBigDecimal(contractTaxAmount));

        // 计算质保金金额
        if (!ObjectUtil.isEmpty(entity.getRetentionMoneyRatio())) {
            String retentionRatio = MathUtils.divide(entity.getRetentionMoneyRatio().toString(), "100", 2);
            String multiply = MathUtils.multiply(entity.getContractAmount().toString(), retentionRatio);
            entity.setRetentionMoneyAmount(MathUtils.toBigDecimal(multiply));
        }
    }

    @Override
    @DSTransactional
    public HashMap execute(String id) throws DataException {
        OaContractUpdateApplyEntity entity = this.getInfo(id);
        // Loads the live contract by the application's contractId; the application must exist and
        // must reference an existing contract.
        RkContractEntity byId = contractService.getById(entity.getContractId());
        boolean changeAmount = true;
        // compareTo ignores scale, so 100.0 and 100.00 count as unchanged; only a real difference
        // in value marks the amount as changed.
        if (byId.getContractAmount().compareTo(entity.getContractAmount()) == 0) {
            changeAmount = false;
        }
        // The form starts as a JSON copy of the application's own fields, and its lists are then
        // overwritten from the apply tables below.
        RkContractUpForm jsonToBean = JsonUtil.getJsonToBean(entity, RkContractUpForm.class);
        // Child apply rows are looked up with the application id, so they store the application's
        // id in their contract reference. Payments pass through RkContractPaymentListVO before
        // becoming RkContractPaymentVO.
        List<OaContractPaymentApplyEntity> listByContractId = oaContractPaymentApplyService.getListByContractId(id);
        List<RkContractPaymentListVO> jsonToList = JsonUtil.getJsonToList(listByContractId, RkContractPaymentListVO.class);
        jsonToBean.setPaymentList(JsonUtil.getJsonToList(jsonToList, RkContractPaymentVO.class));
        // Contract attachments and double-signed attachments are read separately by type and
        // placed in their own lists on the form.
        List<OaAttachmentEntity> contract = oaAttachmentService.getListByContractIdAndFileType(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
        jsonToBean.setAttachmentList(JsonUtil.getJsonToList(contract, RkAttachmentUpForm.class));
        List<OaAttachmentEntity> doubleSignedAttachmentList = oaAttachmentService.getListByContractIdAndFileType(id, AttachmentTypeEnum.DOUBLE_SIGNED_CONTRACT_TYPE.getType());
        jsonToBean.setDoubleSignedAttachmentList(JsonUtil.getJsonToList(doubleSignedAttachmentList, RkAttachmentUpForm.class));
        List<OaContractProductApplyEntity> productApplyEntities = oaContractProductApplyService.getListByContractId(id);
        jsonToBean.setProductList(JsonUtil.getJsonToList(productApplyEntities, RkContractProductUpForm.class));
        List<OaContractTaxApplyEntity> oaContractTaxApplyEntities = oaContractTaxApplyService.listByContractId(id);
        jsonToBean.setTaxList(JsonUtil.getJsonToList(oaContractTaxApplyEntities, RkContractTaxUpForm.class));
        // Multiple customers are sent as one comma-joined id string, so c1 and c2 become c1,c2;
        // with none, customerIds stays as copied from the application.
        List<OaContractCustomerEntity> contractCustomerList = oaContractCustomerService.getListByContractId(id);
        if(CollectionUtil.isNotEmpty(contractCustomerList)){
            String collect = contractCustomerList.stream().map(OaContractCustomerEntity::getCustomerId).collect(Collectors.joining(","));
            jsonToBean.setCustomerIds(collect);
        }
        // The stored array-like department tree is split into a list of ids for the form, so
        // ["d1","d2"] becomes the list d1, d2.
        if (!ObjectUtil.isEmpty(entity.getDepartmentTree())) {
            String[] split = entity.getDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
            jsonToBean.setDepartmentTree(CollectionUtil.list(false, split));
        }
        jsonToBean.setIsChangeAmout(changeAmount);
        // The change amount is computed by MathUtils.substract from the application amount and the
        // current contract amount, and is passed as a string.
        jsonToBean.setChangeAmout(MathUtils.substract(entity.getContractAmount(), byId.getContractAmount()).toString());
        // The contract keeps its own enable mark rather than taking the application's approval
        // state.
        jsonToBean.setEnableMark(byId.getEnableMark());
        // The form id switches from the application id, copied in above, to the live contract id.
        jsonToBean.setId(entity.getContractId());
        jsonToBean.setChangeFlow(true);
        // The contract service's result map is returned unchanged.
        return contractService.updateContract(entity.getContractId(), jsonToBean);
    }


    @Override
    @DSTransactional
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws JsonProcessingException {
        OaContractUpdateApplyEntity oaContractUpdateApplyEntity = this.getInfo(id);
        // The state is stored as its decimal string, so 2 becomes "2"; enableMark must be non-null
        // because the check below unboxes it.
        oaContractUpdateApplyEntity.setEnableMark(String.valueOf(enableMark));
        UserInfo userInfo = userProvider.get();
        // The company is overwritten with the current user's organization on every state change.
        oaContractUpdateApplyEntity.setCompanyId(userInfo.getOrganizeId());

        // The customer name is blank when no customer is set, otherwise it is the CRM customer's
        // name.
        oaContractUpdateApplyEntity.setCustomerName(ObjectUtil.isEmpty(oaContractUpdateApplyEntity.getCustomerId()) ? "" : crmCustomerService.getById(oaContractUpdateApplyEntity.getCustomerId()).getName());
        if (!ObjectUtil.isEmpty(oaContractUpdateApplyEntity.getSalerId())) {
            oaContractUpdateApplyEntity.setSalerName(baseDataUtil.userSelectValueNoAccount(oaContractUpdateApplyEntity.getSalerId()));
        }
        if (!ObjectUtil.isEmpty(oaContractUpdateApplyEntity.getRegion())) {
            oaContractUpdateApplyEntity.setRegionName(baseDataUtil.provinceData(oaContractUpdateApplyEntity.getRegion()));
        }
        // Same address breakdown as in update: the first three array parts become region, province
        // and city, each with a display name.
        if (!ObjectUtil.isEmpty(oaContractUpdateApplyEntity.getCustomerId())) {
            CrmCustomerEntity byId = crmCustomerService.getById(oaContractUpdateApplyEntity.getCustomerId());
            oaContractUpdateApplyEntity.setCustomerAddress(byId.getAddress());
            oaContractUpdateApplyEntity.setCustomerAddressName(baseDataUtil.provinceData(oaContractUpdateApplyEntity.getCustomerAddress()));
            String[] split = ObjectUtil.isEmpty(byId.getAddress()) ? new String[0] : byId.getAddress().replace("\"", "").replace("[", "").replace("]", "").split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    oaContractUpdateApplyEntity.setCustomerRegion(split[0]);
                    oaContractUpdateApplyEntity.setCustomerRegionName(baseDataUtil.provinceData(oaContractUpdateApplyEntity.getCustomerRegion()));
                }
                if (i == 1) {
                    oaContractUpdateApplyEntity.setCustomerProv(split[1]);
                    oaContractUpdateApplyEntity.setCustomerProvName(baseDataUtil.provinceData(oaContractUpdateApplyEntity.getCustomerProv()));
                }
                if (i == 2) {
                    oaContractUpdateApplyEntity.setCustomerCity(split[2]);
                    oaContractUpdateApplyEntity.setCustomerCityName(baseDataUtil.provinceData(oaContractUpdateApplyEntity.getCustomerCity()));
                }
            }
        }
        // The live contract records which change application is in progress and its state, and is
        // saved before the application itself.
        RkContractEntity byId = contractService.getById(oaContractUpdateApplyEntity.getContractId());
        byId.setChangeTaskId(id);
        byId.setChangeTaskEnable(enableMark);
        contractService.updateById(byId);
        // Only state 2 files a business record subitem; other states only update the contract and
        // the application.
        if (enableMark == 2) {
            // 新增业务备案子项
            OaRecordSubitemCrForm oaRecordSubitemCrForm = new OaRecordSubitemCrForm();
            // The remark joins contract name, contract code and customer name, and the business id
            // ties the subitem back to this application, recorded as one paper item of one page.
            oaRecordSubitemCrForm.setRemark("合同名称：" + oaContractUpdateApplyEntity.getContractName() + "，合同编码：" + oaContractUpdateApplyEntity.getContractCode() + "，客户名称：" + oaContractUpdateApplyEntity.getCustomerName());
            oaRecordSubitemCrForm.setBusinessId(oaContractUpdateApplyEntity.getId());
            oaRecordSubitemCrForm.setBusinessType("alterMarket");
            oaRecordSubitemCrForm.setRecordSubitemName(oaContractUpdateApplyEntity.getContractName());
            oaRecordSubitemCrForm.setSubitemType("paper");
            oaRecordSubitemCrForm.setNumber(1);
            oaRecordSubitemCrForm.setPages(1);
            // The conversion to a contract entity only supplies the id for the attachment lookup,
            // so attachments are read by the application id.
            RkContractEntity entity = JsonUtil.getJsonToBean(oaContractUpdateApplyEntity, RkContractEntity.class);
            List<RkAttachmentEntity> attachmentList = attachmentService.getListByContractId(entity.getId());
            if(CollectionUtil.isNotEmpty(attachmentList)){
                // Attachments are serialized with a plain Jackson ObjectMapper, and the accessory
                // stays unset when there are none; a JsonProcessingException from this step
                // propagates to the caller.
                ObjectMapper mapper = new ObjectMapper();
                String jsonString = mapper.writeValueAsString(attachmentList);
                oaRecordSubitemCrForm.setAccessory(jsonString);
            }
            // The subitem is credited to the application's creator and company, the company having
            // just been set to the current user's organization.
            oaRecordSubitemCrForm.setCreatorUserId(oaContractUpdateApplyEntity.getCreatorUserId());
            oaRecordSubitemCrForm.setCompanyId(oaContractUpdateApplyEntity.getCompanyId());
            oaRecordSubitemService.businessRecordSonAdd(oaRecordSubitemCrForm);
        }
        // The application row is written last, after the contract and any subitem.
        return this.updateById(oaContractUpdateApplyEntity);
    }

    /**
     * Removes only the application row; a null entity is ignored, and child apply rows stay in
     * place.
     */
    @Override
    public void delete(OaContractUpdateApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

}
